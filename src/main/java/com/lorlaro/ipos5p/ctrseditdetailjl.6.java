package com.lorlaro.ipos5p;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.Arrays;

/**
 * Edit form for one sales detail line. Quantity, unit, price, tax and four discount levels are
 * kept consistent, and discounts are refetched from the server.
 */
public class ctrseditdetailjl extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public cimklistdata _unitlist = null;
    public cimknumberedit _conversionedit = null;
    public cimknumberedit _discountedit1 = null;
    public cimknumberedit _discountedit2 = null;
    public cimknumberedit _discountedit3 = null;
    public cimknumberedit _discountedit4 = null;
    public int _suppressunitclick = 0;
    public int _qtychanged = 0;
    public ButtonWrapper _savebutton = null;
    public String _accessrequest = "";
    public mappconfig _mappconfig = null;
    public atvkasirae _atvkasirae = null;
    public mutils _mutils = null;
    public msecurity _msecurity = null;

    // Decrypts the server reply (depending on the app type) and applies the discounts it holds.
    public String _handlediscountresponse(String s) throws Exception {
        // The first four characters of the reply are dropped before decoding, so a reply shorter
        // than four characters throws here.
        String s1 = s.substring(4);
        String s2 = mappconfig._appconfig.AppType;
        // When the app type is neither the simple nor the keyed type, the text is parsed as JSON
        // without decryption.
        if (s2.equals(BA.NumberToString(mappconfig._apptypesimple))) {
            s1 = msecurity._decrypt(this.ba, s1);
        } else {
            String s3 = mappconfig._appconfig.AppType;
            if (s3.equals(BA.NumberToString(mappconfig._apptypekeyed))) {
                BA ba = this.ba;
                s1 = msecurity._decryptwithkey(ba, s1, msecurity._key_data_req);
            }
        }
        JSONParser parser = new JSONParser();
        parser.Initialize(s1);
        new Map();
        Map map = parser.NextObject();
        List list = new List();
        list.setObject((java.util.List) map.Get("tmpdata"));
        Map map1 = new Map();
        int size = list.getSize();
        for (int i = 0; i < size; i++) {
            map1.setObject((Map.MyMap) list.Get(i));
            double d = mutils._todouble(this.ba, map1.Get("pot1"));
            double d1 = mutils._todouble(this.ba, map1.Get("pot2"));
            double d2 = mutils._todouble(this.ba, map1.Get("pot3"));
            double d3 = mutils._todouble(this.ba, map1.Get("pot4"));
            // Rows of type "GF" never touch the discount fields. When several other rows are
            // present, each one overwrites the fields, so the last row wins.
            if (!BA.ObjectToString(map1.Get("tipe")).equals("GF")) {
                boolean z = atvkasirae._manualdiscount;
                // While manual discount is on, the server values are ignored and the user's
                // entries stay in place.
                if (!z) {
                    _discountedit1._setvalue(d);
                    _discountedit2._setvalue(d1);
                    _discountedit3._setvalue(d2);
                    _discountedit4._setvalue(d3);
                    _calculatediscounts();
                }
            }
        }
        // Save is enabled even when "tmpdata" is empty. It stays in its previous state only if
        // decoding or parsing throws first.
        ButtonWrapper wrapper = _savebutton;
        wrapper.setEnabled(true);
        return "";
    }

    public void _ssatuan_itemclick(int i, Object o) throws Exception {
        new ResumableSub_sSatuan_ItemClick(this, i, o).resume(ba, null);
    }

    /**
     * Subtotal comes first so that tax and discounts are worked out from the new amount.
     */
    public String _tharga_textchanged() throws Exception {
        _calculatesubtotal();
        _calculatetax();
        _calculatediscounts();
        return "";
    }

    public void _tjumlah_focuschanged(boolean z) throws Exception {
        new ResumableSub_tJumlah_FocusChanged(this, z).resume(ba, null);
    }

    /**
     * Discounts are not recalculated here because the focus-change fetch refreshes them.
     */
    public String _tjumlah_textchanged() throws Exception {
        // This flag is checked and cleared when the quantity field changes focus, so a fetch
        // happens once per edit rather than once per keystroke.
        _qtychanged = 1;
        _calculatesubtotal();
        _calculatetax();
        return "";
    }

    public String _tnompajak_textchanged() throws Exception {
        _updatetaxpercent();
        return "";
    }

    public String _tnompot_textchanged() throws Exception {
        _updatediscountpercent();
        return "";
    }

    public String _tnompot2_textchanged() throws Exception {
        _updatediscountpercent();
        return "";
    }

    public String _tnompot3_textchanged() throws Exception {
        _updatediscountpercent();
        return "";
    }

    public String _tnompot4_textchanged() throws Exception {
        _updatediscountpercent();
        return "";
    }

    public String _tpajak_textchanged() throws Exception {
        _calculatesubtotal();
        _calculatetax();
        return "";
    }

    public String _tpotongan_textchanged() throws Exception {
        _calculatediscounts();
        return "";
    }

    public String _tpotongan2_textchanged() throws Exception {
        _calculatediscounts();
        return "";
    }

    public String _tpotongan3_textchanged() throws Exception {
        _calculatediscounts();
        return "";
    }

    public String _tpotongan4_textchanged() throws Exception {
        _calculatediscounts();
        return "";
    }

    public String _ut_requestaccess(cuserutils cuserutils1) throws Exception {
        String[] ss = new String[2];
        Arrays.fill(ss, "");
        String s = cuserutils1._response;
        boolean z = mutils._checkaccess(ba, s, ss);
        if (!z) {
            String s1 = _accessrequest;
            _setaccessresult(s1, false);
        } else {
            String s1 = _accessrequest;
            _setaccessresult(s1, true);
        }
        // Once price access is open, the discount access is requested next.
        if (_accessrequest.equals("Harga") && ss[1].equals("Open")) {
            cuserutils cuserutils2 = new cuserutils();
            cuserutils2._initialize(ba, "ut", this);
            _accessrequest = "Pot";
            mutils._tampil_msg = false;
            cuserutils2._requestaccess("mAktifPotJual", "Open");
        }
        return "";
    }

    @Override
    public Object callSub(String s, Object o, Object[] os) throws Exception {
        BA.senderHolder.set(o);
        // No sub is ever resolved by name here, so every call reports SubNotFound.
        return BA.SubDelegator.SubNotFound;
    }

    public static class ResumableSub_tJumlah_FocusChanged extends BA.ResumableSub {
        int _result = 0;
        ctrseditdetailjl parent;
        boolean _hasfocus;

        public ResumableSub_tJumlah_FocusChanged(ctrseditdetailjl parent, boolean z) {
            this.parent = parent;
            _hasfocus = z;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 4;
                        // The fetch runs on either focus gain or focus loss, as long as the
                        // quantity changed. _hasfocus is not checked.
                        if (parent._qtychanged > 0) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        {
                            state = 4;
                            CharSequence sequence = BA.ObjectToCharSequence("Meminta Data...");
                            // The dialog cannot be cancelled, so input is blocked until the
                            // request completes.
                            Common.ProgressDialogShow2(ba, sequence, false);
                            Common.WaitFor("complete", ba, this,
                                    parent._requestdiscountdata());
                            state = 5;
                            break;
                        }
                    case 4:
                        state = -1;
                        continue;
                    case 5:
                        {
                            state = 4;
                            _result = (Integer) os[0];
                            Common.ProgressDialogHide();
                            parent._calculatesubtotal();
                            parent._calculatetax();
                            // The flag is cleared only after the response, so an edit made during
                            // the wait does not trigger a second fetch.
                            parent._qtychanged = 0;
                            continue;
                        }
                    default:
                        continue;
                }
                return;
            }
        }
    }

    public static class ResumableSub_sSatuan_ItemClick extends BA.ResumableSub {
        double _jmlkonversi = 0.0;
        int _result = 0;
        ctrseditdetailjl parent;
        int _position;
        Object _value;

        public ResumableSub_sSatuan_ItemClick(ctrseditdetailjl parent, int i, Object o) {
            this.parent = parent;
            _position = i;
            _value = o;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 4;
                        // A nonzero value skips the fetch for one selection only. State 4 still
                        // recalculates the subtotal and resets the flag to 0.
                        if (parent._suppressunitclick == 0) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        {
                            state = 4;
                            _jmlkonversi = 0.0;
                            // Column 2 of the unit list holds the conversion amount for the chosen
                            // unit.
                            _jmlkonversi = parent._unitlist._getvalueat(_position,
                                    2);
                            parent._conversionedit._setvalue(_jmlkonversi);
                            CharSequence sequence = BA.ObjectToCharSequence("Meminta Data...");
                            Common.ProgressDialogShow2(ba, sequence, false);
                            Common.WaitFor("complete", ba, this,
                                    parent._requestdiscountdata());
                            state = 5;
                            break;
                        }
                    case 4:
                        {
                            state = -1;
                            // This runs whether or not the fetch happened, so the subtotal always
                            // follows the new conversion.
                            parent._calculatesubtotal();
                            parent._suppressunitclick = 0;
                            continue;
                        }
                    case 5:
                        {
                            state = 4;
                            _result = (Integer) os[0];
                            Common.ProgressDialogHide();
                            continue;
                        }
                    default:
                        continue;
                }
                return;
            }
        }
    }
}
