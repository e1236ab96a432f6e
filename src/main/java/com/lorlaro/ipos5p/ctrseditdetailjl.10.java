package com.lorlaro.ipos5p;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Hosts three resumable item-detail loaders that run the same sequence: prepareData, then
 * reqHargaJual when decimalPlaces is still 1, then loadItemData, each awaited through a "complete"
 * event.
 */
public class ctrseditdetailjl extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;

    // UI container hosting this detail view
    public PanelWrapper panel = null;

    // Parent host that handles completion callbacks
    public Object callbackSender = null;

    // Selected item code and name
    public LabelWrapper _tkode = null;
    public LabelWrapper _tnama = null;

    // Selected unit descriptor and supplier tag
    public String selectedUnit = "";
    public String pendingTag = "";
    public String code = "";
    public cimknumberedit cimkTax = null;
    public String taxType = "";
    /**
     * Set to 2 just before DetailReturn is sent to callbackSender.
     */
    public int pageIndex = 0;
    /**
     * Doubles as a gate: every loader sets it to 1 before prepareData, and reqHargaJual runs only
     * if it is still 1 once prepareData completes.
     */
    public int decimalPlaces = 0;
    /**
     * Written only by AddItemDetail3, which also pushes it into cimkTax.
     */
    public double taxRate = 0.0;
    public atvkasirae cashierActivity = null;

    /**
     * Variant taking both a tax type and a tax rate; the rate is shown in cimkTax before any data
     * is requested.
     */
    public static class ResumableSub_AddItemDetail3 extends BA.ResumableSub {
        public ResumableSub_AddItemDetail3(ctrseditdetailjl parent, String _tipeitem, String _kodeitem, String _namaitem,
                                           String _kodesupel, String _tipepajak, double _prpajak, String _satuan) {
            this.parent = parent;
            this._tipeitem = _tipeitem;
            this._kodeitem = _kodeitem;
            this._namaitem = _namaitem;
            this._kodesupel = _kodesupel;
            this._tipepajak = _tipepajak;
            this._prpajak = _prpajak;
            this._satuan = _satuan;
        }

        /**
         * Keeps only the most recent completion value; each step overwrites it and nothing reads
         * it afterwards.
         */
        int _result = 0;
        ctrseditdetailjl parent;
        String _tipeitem;
        String _kodeitem;
        String _namaitem;
        String _kodesupel;
        String _tipepajak;
        double _prpajak;
        String _satuan;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            // A break leaves only the switch, so the loop dispatches the next state at once; the
            // sub suspends only where a case returns after WaitFor.
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        // All visible fields are reset and repopulated before the panel is shown,
                        // so no value from a previous item appears.
                        state = 1;
                        parent.clearDetail();
                        parent.decimalPlaces = 1;
                        parent.taxType = _tipepajak;
                        parent._tkode.setText(BA.ObjectToCharSequence(_kodeitem));
                        parent._tnama.setText(BA.ObjectToCharSequence(_namaitem));
                        parent.selectedUnit = _satuan;
                        parent.pendingTag = _kodesupel;
                        parent.code = _tipeitem;
                        parent.taxRate = _prpajak;
                        parent.cimkTax._setvalue(parent.taxRate);
                        parent.panel.setVisible(true);
                        // The dialog cannot be cancelled and is hidden only after loadItemData
                        // completes, so it stays up across all three loads.
                        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Meminta Data..."), false);
                        Common.LogImpl("241353236", "async load 1", 0);
                        Common.WaitFor("complete", ba, this,
                                parent.prepareData());
                        // Set after WaitFor registers the wait, so the next "complete" event
                        // resumes at case 9. The same applies to states 10 and 11.
                        this.state = 9;
                        return;

                    case 1:
                        this.state = 4;
                        // Reads the field after prepareData, so reqHargaJual is skipped if
                        // prepareData moved decimalPlaces off 1.
                        if (parent.decimalPlaces == 1) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        Common.WaitFor("complete", ba, this,
                                parent.reqHargaJual());
                        this.state = 10;
                        return;

                    case 4:
                        this.state = 5;
                        Common.LogImpl("241353244", "async load 3", 0);
                        Common.WaitFor("complete", ba, this,
                                parent.loadItemData(parent.pendingTag,
                                        parent._tkode.getText()));
                        this.state = 11;
                        return;

                    case 5:
                        this.state = 8;
                        // Static flag on the cashier activity; the host is notified only while it
                        // is set.
                        if (atvkasirae.detailBusy) {
                            this.state = 7;
                        }
                        break;

                    case 7:
                        this.state = 8;
                        parent.pageIndex = 2;
                        // CallSubDelayed2 posts the call through the message queue, so
                        // DetailReturn runs after this sub has finished this pass.
                        Common.CallSubDelayed2(ba, parent.callbackSender, "DetailReturn", parent.pageIndex);
                        break;

                    case 8:
                        this.state = -1;
                        break;

                    case 9:
                        this.state = 1;
                        // The completion event must supply an Integer first. Any other type throws
                        // ClassCastException, and null throws NullPointerException on unboxing.
                        this._result = (Integer) result[0];
                        Common.LogImpl("241353239", "async load 2", 0);
                        break;

                    case 10:
                        this.state = 4;
                        this._result = (Integer) result[0];
                        break;

                    case 11:
                        this.state = 5;
                        this._result = (Integer) result[0];
                        Common.ProgressDialogHide();
                        // Applied after the dialog closes and after loadItemData, using the tax
                        // type stored in case 0.
                        parent.setPriceMode(parent.taxType);
                        break;
                }
            }
        }
    }

    /**
     * Variant with a tax type but no rate; the taxRate and cimkTax values left over from earlier
     * calls are not touched here.
     */
    public static class ResumableSub_AddItemDetail2 extends BA.ResumableSub {
        public ResumableSub_AddItemDetail2(ctrseditdetailjl parent, String _tipeitem, String _kodeitem, String _namaitem,
                                           String _kodesupel, String _tipepajak, String _satuan) {
            this.parent = parent;
            this._tipeitem = _tipeitem;
            this._kodeitem = _kodeitem;
            this._namaitem = _namaitem;
            this._kodesupel = _kodesupel;
            this._tipepajak = _tipepajak;
            this._satuan = _satuan;
        }

        int _result = 0;
        ctrseditdetailjl parent;
        String _tipeitem;
        String _kodeitem;
        String _namaitem;
        String _kodesupel;
        String _tipepajak;
        String _satuan;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        parent.clearDetail();
                        parent.decimalPlaces = 1;
                        parent.taxType = _tipepajak;
                        parent._tkode.setText(BA.ObjectToCharSequence(_kodeitem));
                        parent._tnama.setText(BA.ObjectToCharSequence(_namaitem));
                        parent.selectedUnit = _satuan;
                        parent.pendingTag = _kodesupel;
                        parent.code = _tipeitem;
                        // Shown before the loads start, while the progress dialog covers it.
                        parent.panel.setVisible(true);
                        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Meminta Data..."), false);
                        Common.LogImpl("241287697", "async load 1", 0);
                        Common.WaitFor("complete", ba, this,
                                parent.prepareData());
                        this.state = 9;
                        return;

                    case 1:
                        this.state = 4;
                        if (parent.decimalPlaces == 1) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        Common.WaitFor("complete", ba, this,
                                parent.reqHargaJual());
                        this.state = 10;
                        return;

                    case 4:
                        this.state = 5;
                        Common.LogImpl("241287705", "async load 3", 0);
                        Common.WaitFor("complete", ba, this,
                                parent.loadItemData(parent.pendingTag,
                                        parent._tkode.getText()));
                        this.state = 11;
                        return;

                    case 5:
                        this.state = 8;
                        if (atvkasirae.detailBusy) {
                            this.state = 7;
                        }
                        break;

                    case 7:
                        this.state = 8;
                        parent.pageIndex = 2;
                        Common.CallSubDelayed2(ba, parent.callbackSender, "DetailReturn", parent.pageIndex);
                        break;

                    case 8:
                        this.state = -1;
                        break;

                    case 9:
                        this.state = 1;
                        this._result = (Integer) result[0];
                        Common.LogImpl("241287700", "async load 2", 0);
                        break;

                    case 10:
                        this.state = 4;
                        this._result = (Integer) result[0];
                        break;

                    case 11:
                        this.state = 5;
                        this._result = (Integer) result[0];
                        Common.ProgressDialogHide();
                        parent.setPriceMode(parent.taxType);
                        break;
                }
            }
        }
    }

    /**
     * Minimal variant: taxType is not changed, selectedUnit is cleared, and setPriceMode is never
     * called once loading ends.
     */
    public static class ResumableSub_AddItemDetail extends BA.ResumableSub {
        public ResumableSub_AddItemDetail(ctrseditdetailjl parent, String _tipeitem, String _kodeitem, String _namaitem,
                                          String _kodesupel) {
            this.parent = parent;
            this._tipeitem = _tipeitem;
            this._kodeitem = _kodeitem;
            this._namaitem = _namaitem;
            this._kodesupel = _kodesupel;
        }

        int _result = 0;
        ctrseditdetailjl parent;
        String _tipeitem;
        String _kodeitem;
        String _namaitem;
        String _kodesupel;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        parent.clearDetail();
                        parent.decimalPlaces = 1;
                        parent._tkode.setText(BA.ObjectToCharSequence(_kodeitem));
                        parent._tnama.setText(BA.ObjectToCharSequence(_namaitem));
                        // Cleared rather than left over, because this variant receives no unit.
                        parent.selectedUnit = "";
                        parent.pendingTag = _kodesupel;
                        parent.code = _tipeitem;
                        parent.panel.setVisible(true);
                        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Meminta Data..."), false);
                        Common.LogImpl("241222159", "async load 1", 0);
                        Common.WaitFor("complete", ba, this,
                                parent.prepareData());
                        this.state = 9;
                        return;

                    case 1:
                        this.state = 4;
                        if (parent.decimalPlaces == 1) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        Common.WaitFor("complete", ba, this,
                                parent.reqHargaJual());
                        this.state = 10;
                        return;

                    case 4:
                        this.state = 5;
                        Common.LogImpl("241222167", "async load 3", 0);
                        Common.WaitFor("complete", ba, this,
                                parent.loadItemData(parent.pendingTag,
                                        parent._tkode.getText()));
                        this.state = 11;
                        return;

                    case 5:
                        this.state = 8;
                        if (atvkasirae.detailBusy) {
                            this.state = 7;
                        }
                        break;

                    case 7:
                        this.state = 8;
                        parent.pageIndex = 2;
                        Common.CallSubDelayed2(ba, parent.callbackSender, "DetailReturn", parent.pageIndex);
                        break;

                    case 8:
                        this.state = -1;
                        break;

                    case 9:
                        this.state = 1;
                        this._result = (Integer) result[0];
                        Common.LogImpl("241222162", "async load 2", 0);
                        break;

                    case 10:
                        this.state = 4;
                        this._result = (Integer) result[0];
                        break;

                    case 11:
                        this.state = 5;
                        this._result = (Integer) result[0];
                        // Unlike the other variants, nothing is applied after the dialog closes;
                        // control goes straight to the detailBusy check.
                        Common.ProgressDialogHide();
                        break;
                }
            }
        }
    }
}
