package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;

public class cendkasirbayar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public cimknumberedit _numsubtotal = null;
	public cimknumberedit _numtaxpercent = null;
	public cimknumberedit _numtaxamount = null;
	public cimknumberedit _numdiscountpercent = null;
	public cimknumberedit _numdiscountamount = null;
	public boolean _chgtextfocus = false;
	public main _main = null;
	public mappconfig _mappconfig = null;
	public mutils _mutils = null;
	public msecurity _msecurity = null;

	// Requests the bank codes from the server and refreshes the bank list
	public static class ResumableSub_LoadBank extends BA.ResumableSub {
		public ResumableSub_LoadBank(com.lorlaro.ipos5p.cendkasirbayar parent) {
			this.parent = parent;
		}
		com.lorlaro.ipos5p.cendkasirbayar parent;
		clocaldatabase _cl = null;
		httpjob _htjob = null;
		String _actdata = "";
		String _senddata = "";
		String _token = "";
		StringUtils _su = null;
		cjsonbuilder _jb = null;
		cimknetcommjob _netcom = null;
		cimknetcommjob _job = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_cl = new clocaldatabase();
						_cl._initialize(ba,parent._main._sqldb);
						_htjob = new httpjob();
						_htjob._initialize(ba,"ReqSpinner",parent);
						_actdata = "";
						_senddata = "";
						_token = "";
						// token for activation
						_token = _cl._gettoken();
						_su = new StringUtils();
						_token = _su.EncodeUrl(_token,"UTF8");
						_actdata = "mtpquery";
						_actdata = parent._msecurity._encryptactivationurlsafe(ba,_actdata);
						// json body of the request
						_jb = new cjsonbuilder();
						_jb._initialize(ba);
						_jb._beginobject("FormParam");
						_jb._beginitem();
						_jb._addpair("id","kodebank");
						_jb._addpair("sqlQuery","SELECT kodebank FROM tbl_bank ORDER BY kodebank");
						_jb._enditem();
						_jb._endobject();
						_senddata = _jb._getjsonoutput();
						if (true) break;
						
					case 1:
						// the payload is encrypted according to the app type
						this.state = 6;
						if ((parent._mappconfig._appinfo.AppType).equals(BA.NumberToString(parent._mappconfig._apptypelocal))) { 
							this.state = 3;
						}
						else if ((parent._mappconfig._appinfo.AppType).equals(BA.NumberToString(parent._mappconfig._apptypecloud))) { 
							this.state = 5;
						}
						if (true) break;
						
					case 3:
						this.state = 6;
						_senddata = parent._msecurity._encryptdataurlsafe(ba,_senddata);
						if (true) break;

					case 5:
						this.state = 6;
						_senddata = parent._msecurity._encryptwithkey(ba,_senddata,parent._msecurity._key_data_req);
						if (true) break;

					case 6:
						this.state = 7;
						_netcom = new cimknetcommjob();
						_netcom._initialize(ba,"NetCom",parent._mappconfig._conn_type,parent);
						_netcom._setdebug(anywheresoftware.b4a.keywords.Common.True);
						_netcom._sendrequest(parent._mappconfig._srv_host,"ReqSpinner",_actdata,_senddata,_token);
						Common.WaitFor("netcom_jobdone", ba, this, _netcom);
						this.state = 18;
						return;
					case 18:
						this.state = 7;
						_job = (cimknetcommjob) result[0];
						if (true) break;
						
					case 7:
						this.state = 17;
						if (_job._jobname.equals("ReqSpinner")) { 
							this.state = 9;
						}
						if (true) break;
						
					case 9:
						this.state = 10;
						if (true) break;

					case 10:
						this.state = 13;
						if (parent._mutils._iserrordata(ba,_job._response)==anywheresoftware.b4a.keywords.Common.True) { 
							this.state = 12;
						}
						if (true) break;

					case 12:
						// error in the received data
						this.state = 13;
						Common.ReturnFromResumableSub(this, 1);
						return;

					case 13:
						this.state = 16;
						if (parent._mutils._issuccess(ba,_job._response)==anywheresoftware.b4a.keywords.Common.False) { 
							this.state = 15;
						}
						if (true) break;

					case 15:
						// anything other than success
						this.state = 16;
						Common.ReturnFromResumableSub(this, 1);
						return;

					case 16:
						this.state = 17;
						parent._cbkodebank_refresh(_job._response);
						Common.ReturnFromResumableSub(this, 0);
						return;

					case 17:
						this.state = -1;
						Common.ReturnFromResumableSub(this, 1);
						return;

				}
			}
		}
		}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _tnompot_textchanged() throws Exception{
 // recompute the discount percentage from the discount amount
double _nompot = _numdiscountamount._getvalue();
if (_nompot>0) {
_numdiscountpercent._setvalue(Common.Round2(_nompot/(double)_numsubtotal._getvalue()*100,_mappconfig._digit_dec_pot));
 }else {
_numdiscountpercent._setvalue(0.0);
 };
_tprpajak_textchanged();
_calculatetotal();
return "";
}
public String  _tprpajak_textchanged() throws Exception{
 // tax is computed on the subtotal after the discount
double _pajk = _numtaxpercent._getvalue()/(double)100*(_numsubtotal._getvalue()-_numdiscountamount._getvalue());
_numtaxamount._setvalue(_pajk);
_calculatetotal();
return "";
}
public String  _tprpot_textchanged() throws Exception{
 // recompute the discount amount from the discount percentage
double _potongan = Common.Round2(_numdiscountpercent._getvalue()/(double)100*_numsubtotal._getvalue(),_mappconfig._digit_dec_harga);
_numdiscountamount._setvalue(_potongan);
_tprpajak_textchanged();
_calculatetotal();
return "";
}
public String  _ttunai_textchanged() throws Exception{
_chgtextfocus = anywheresoftware.b4a.keywords.Common.True;
_calculatetotal();
return "";
}
}
