package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import java.util.Arrays;

/**
 * Edit-detail screen class; callSub only records the sender and reports every sub as not found, so
 * no event is dispatched through it.
 */
public class ctrseditdetail extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public String _jenisharga = "";
public mutils _mutils = null;
/**
 * Both discount fields refresh the total discount before the discounted price, so the price reads
 * the updated total.
 */
public String _tpotongan3_textchanged() throws Exception{
_updatetotalpotongan();
_updatehargapotongan();
return "";
}
public String _tpotongan4_textchanged() throws Exception{
_updatetotalpotongan();
_updatehargapotongan();
return "";
}
public String _ut_requestaccess(cuserutils _utils) throws Exception{
String[] _hasil = null;
_hasil = new String[(int) (2)];
Arrays.fill(_hasil,"");
// This ut is a fresh instance, not the _utils passed in; its own access result comes back under
// the "ut" event prefix.
cuserutils _ut = new cuserutils();
_ut._initialize(ba,"ut",this);
// The price type is enabled only when the server grants access
if (!mutils._checkserveraccess(ba,_utils._serverresponse,_hasil)) { 
_sethargaaktif(_jenisharga,false);
 }else {
_sethargaaktif(_jenisharga,true);
 };
// Once price access is open, go on to request the purchase discount access
if ((_jenisharga.equals("Harga") && (_hasil[(int) (1)]).equals("Open"))) { 
_jenisharga = "Pot";
// Message display is turned off before the follow-up discount request.
mutils._tampil_msg = false;
_ut._requestaccess("mAktifPotBeli","Open");
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
