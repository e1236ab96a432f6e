package com.lorlaro.ipos5p;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class ctrseditdetailjl extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public PanelWrapper _rootpanel = null;
	public LabelWrapper _tkode = null;
	public LabelWrapper _tnama = null;
	public String _satuan = "";
	public String _iddetail = "";
	public String _kodesupel = "";
	public String _tipeitem = "";
	public int _idx = 0;
	public String _idorder = "";
	public cimknumberedit _tjumlah = null;
	public cimknumberedit _tkonversi = null;
	public cimknumberedit _cebharga = null;
	public cimknumberedit _cebpotongan = null;
	public cimknumberedit _cebpotongan2 = null;
	public cimknumberedit _cebpotongan3 = null;
	public cimknumberedit _cebpotongan4 = null;
	public cimknumberedit _cebpajak = null;
	public boolean _flagpjkpr_change = false;
	public boolean _flagpjknom_change = false;
	public boolean _flagpotpr_change = false;
	public boolean _flagpotnom_change = false;
	public double _jmlpesan = 0.0;
	public double _jmlterima = 0.0;
	public int _loaddata = 0;

	// Fills the form from a detail item, then loads the related data asynchronously.
	public static class ResumableSub_EditItemDetail extends BA.ResumableSub {
		/**
		 * Holds the form owner and the item to show; the state machine below writes all of its
		 * results into the parent's fields and controls.
		 */
		public ResumableSub_EditItemDetail(ctrseditdetailjl parent,miposutils._tdetailitem _detitem) {
			this.parent = parent;
			this._detitem = _detitem;
		}
		ctrseditdetailjl parent;
		miposutils._tdetailitem _detitem;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			// Each WaitFor is followed by a return that suspends the sub. The next resume
			// continues at the state set just before it, and state -1 ends it.
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						// The form is cleared first, so fields that this item does not set are not
						// left over from the item shown before.
						parent._clearform();
						// The later price request in state 1 runs only if _loaddata is 1 when the
						// first wait ends. Setting it to 2 here means that request depends on a
						// change made during that wait.
						parent._loaddata = 2;
						parent._iddetail = _detitem.iddetail;
						parent._idx = _detitem.nobaris;
						parent._tkode.setText(BA.ObjectToCharSequence(_detitem.kodeitem));
						parent._tnama.setText(BA.ObjectToCharSequence(_detitem.namaitem));
						parent._tjumlah._setvalue(_detitem.jumlah);
						parent._tkonversi._setvalue(_detitem.jmlkonversi);
						parent._satuan = _detitem.satuan;
						parent._kodesupel = _detitem.kodesupel;
						parent._tipeitem = _detitem.tipeitem;
						parent._cebharga._setvalue(_detitem.harga);
						parent._cebpotongan._setvalue(_detitem.potongan);
						parent._cebpotongan2._setvalue(_detitem.potongan2);
						parent._cebpotongan3._setvalue(_detitem.potongan3);
						parent._cebpotongan4._setvalue(_detitem.potongan4);
						parent._cebpajak._setvalue(_detitem.pajak);
						// These flags are assigned after every value is set, so the percent flags
						// end up true and the nominal flags false, whatever the _setvalue calls
						// did to them.
						parent._flagpotnom_change = parent.__c.False;
						parent._flagpotpr_change = parent.__c.True;
						parent._flagpjknom_change = parent.__c.False;
						parent._flagpjkpr_change = parent.__c.True;
						parent._loadsatuan();
						parent._reqhargajual();
						// The progress dialog cannot be cancelled. Every path reaches state 4,
						// which hides it.
						parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Meminta Data..."),parent.__c.False);
						Common.LogImpl("241418788","async load 1",0);
						parent.__c.WaitFor("complete", ba, this, parent._loadlisteditbarang());
						this.state = 5;
						return;
					case 5:
						this.state = 1;
						// result[0] is the Integer that was passed with "complete".
						_result = (Integer) result[0];
						Common.LogImpl("241418791","async load 2",0);
						if (true) break;

					case 1:
						this.state = 4;
						if (parent._loaddata == 1) {
							this.state = 3;
						}
						if (true) break;

					case 3:
						this.state = 4;
						parent.__c.WaitFor("complete", ba, this, parent._reqhargajualasync());
						this.state = 6;
						return;
					case 6:
						this.state = 4;
						_result = (Integer) result[0];
						if (true) break;

					// The panel becomes visible only here, after all waits, so the form is never
					// shown half-filled.
					case 4:
						this.state = -1;
						parent.__c.ProgressDialogHide();
						parent._rootpanel.setVisible(parent.__c.True);
						if (true) break;

					default:
						break;
				}
			}
		}
	}
	// Like ResumableSub_EditItemDetail, but also takes the order id and the ordered and received quantities.
	public static class ResumableSub_EditItemDetail2 extends BA.ResumableSub {
		public ResumableSub_EditItemDetail2(ctrseditdetailjl parent,miposutils._tdetailitem _detitem) {
			this.parent = parent;
			this._detitem = _detitem;
		}
		ctrseditdetailjl parent;
		miposutils._tdetailitem _detitem;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						parent._clearform();
						parent._loaddata = 2;
						parent._idorder = _detitem.idorder;
						parent._iddetail = _detitem.iddetail;
						parent._idx = _detitem.nobaris;
						parent._tkode.setText(BA.ObjectToCharSequence(_detitem.kodeitem));
						parent._tnama.setText(BA.ObjectToCharSequence(_detitem.namaitem));
						parent._tjumlah._setvalue(_detitem.jumlah);
						parent._tkonversi._setvalue(_detitem.jmlkonversi);
						// Ordered and received quantities are only kept in this variant.
						parent._jmlpesan = _detitem.jmlpesan;
						parent._jmlterima = _detitem.jmlterima;
						parent._satuan = _detitem.satuan;
						parent._kodesupel = _detitem.kodesupel;
						parent._tipeitem = _detitem.tipeitem;
						parent._cebharga._setvalue(_detitem.harga);
						parent._cebpotongan._setvalue(_detitem.potongan);
						parent._cebpotongan2._setvalue(_detitem.potongan2);
						parent._cebpotongan3._setvalue(_detitem.potongan3);
						parent._cebpotongan4._setvalue(_detitem.potongan4);
						parent._cebpajak._setvalue(_detitem.pajak);
						parent._flagpotnom_change = parent.__c.False;
						parent._flagpotpr_change = parent.__c.True;
						parent._flagpjknom_change = parent.__c.False;
						parent._flagpjkpr_change = parent.__c.True;
						// Here the price request comes before _loadsatuan, while the first variant
						// calls them in the opposite order.
						parent._reqhargajual();
						parent._loadsatuan();
						parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Meminta Data..."),parent.__c.False);
						Common.LogImpl("241484329","async load 1",0);
						parent.__c.WaitFor("complete", ba, this, parent._loadlisteditbarang());
						this.state = 5;
						return;
					case 5:
						this.state = 1;
						_result = (Integer) result[0];
						Common.LogImpl("241484332","async load 2",0);
						if (true) break;

					case 1:
						this.state = 4;
						if (parent._loaddata == 1) {
							this.state = 3;
						}
						if (true) break;

					case 3:
						this.state = 4;
						parent.__c.WaitFor("complete", ba, this, parent._reqhargajualasync());
						this.state = 6;
						return;
					case 6:
						this.state = 4;
						_result = (Integer) result[0];
						if (true) break;

					case 4:
						this.state = -1;
						parent.__c.ProgressDialogHide();
						parent._rootpanel.setVisible(parent.__c.True);
						if (true) break;

					default:
						break;
				}
			}
		}
	}

}
