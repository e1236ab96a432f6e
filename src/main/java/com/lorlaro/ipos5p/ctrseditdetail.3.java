package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class ctrseditdetail extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public PanelWrapper _pu = null;
    public ActivityWrapper _activity = null;
    public Object _callback = null;
    public cimklistdata _listdata = null;
    public cimknumberedit _tjumlah = null;
    public cimknumberedit _unitprice = null;
    public cimknumberedit _discpercent1 = null;
    public cimknumberedit _discpercent2 = null;
    public cimknumberedit _discpercent3 = null;
    public cimknumberedit _discpercent4 = null;
    public cimknumberedit _netprice = null;
    public cimknumberedit _taxpercent = null;
    public cimknumberedit _discnominal1 = null;
    public cimknumberedit _discnominal2 = null;
    public cimknumberedit _discnominal3 = null;
    public cimknumberedit _discnominal4 = null;
    public cimknumberedit _taxnominal = null;
    public boolean _flagpotpr_change = false;
    public boolean _flagpotnom_change = false;
    public boolean _flagpjkpr_change = false;
    public boolean _flagpjknom_change = false;
    public String _taxmode = "";
    public boolean _taxpercenteditable = false;
    public mappconfig _appconfig = null;
    public mutils _utils = null;

    public double _getnetprice() throws Exception {
        return _netprice._getvalue();
    }

    public boolean _getvisible() throws Exception {
        return _pu.getVisible();
    }

    // Recomputes the net price from quantity, unit price and discounts, then the tax nominal from it.
    public String _recalculate() throws Exception {
        double taxPercent = _taxpercent._getvalue();
        double discPercent1 = _discpercent1._getvalue();
        double discPercent2 = _discpercent2._getvalue();
        double discPercent3 = _discpercent3._getvalue();
        double discPercent4 = _discpercent4._getvalue();
        double unitPrice = _unitprice._getvalue();
        double jumlah = _tjumlah._getvalue();
        double netPrice = Double.parseDouble(mutils._calculatenetprice(ba, jumlah, unitPrice, discPercent1,
                discPercent2, discPercent3, discPercent4));
        // The displayed net price is rounded, but the tax nominal below uses the unrounded value,
        // so the tax can differ slightly from tax percent times the shown net price.
        _netprice._setvalue(Common.Round2(netPrice, mappconfig._digit_dec_harga));
        _taxnominal._setvalue(Double.parseDouble(mutils._percentofvalue(ba, taxPercent, netPrice)));
        return "";
    }

    public String _initialize(BA ba, ActivityWrapper activity, Object callback) throws Exception {
        innerInitialize(ba);
        // Must follow innerInitialize, because the panel needs this instance's BA to raise its
        // "pu" events.
        _pu.Initialize(this.ba, "pu");
        _listdata._initialize(this.ba);
        _activity = activity;
        _callback = callback;
        return "";
    }

    public String _settaxmode(String mode) throws Exception {
        _taxmode = mode;
        // Only "Include" leaves tax active, with the percentage editable when allowed; any other
        // mode disables both tax fields and zeroes them.
        if (mode.equals("Include")) {
            if (_taxpercenteditable) {
                _taxpercent._setenabled(true);
            } else {
                _taxpercent._setenabled(false);
            }
            _taxnominal._setenabled(false);
        } else {
            _taxpercent._setenabled(false);
            _taxnominal._setenabled(false);
            _taxpercent._setvalue(0.0);
            _taxnominal._setvalue(0.0);
        }
        return "";
    }

    public String _netcom_jobdone(cimknetcommjob job) throws Exception {
        // The progress dialog is hidden for every finished job, including ones this class ignores.
        Common.ProgressDialogHide();
        if (job._jobname.equals("listDataSatuan")) {
            if (!mutils._iserrorresponse(ba, job._result)) {
                // A successful response with no data leaves the unit list as it was.
                if (mutils._hasdata(ba, job._result)) {
                    _filllistsatuan(job._result);
                }
            }
        }
        return "";
    }

    // Tax nominal changed: derive the tax percentage from it.
    public String _ontaxnominalchange() throws Exception {
        // Skipped while a tax-percentage change is in progress, so a percentage edit that writes
        // the nominal does not re-derive the percentage and loop between the two fields.
        if (!_flagpjkpr_change) {
            _flagpjknom_change = true;
            double taxNominal = _taxnominal._getvalue();
            double unitPrice = _unitprice._getvalue();
            double taxPercent = mutils._percentagefromnominal(ba, taxNominal, unitPrice);
            // The percentage is rounded to the tax decimal setting, not the price one, before
            // recalculation writes the nominal back.
            _taxpercent._setvalue(Common.Round2(taxPercent, mappconfig._digit_dec_pajak));
            _recalculate();
            _flagpjknom_change = false;
        }
        return "";
    }

    // Discount nominal changed: derive the discount percentage from it.
    public String _ondiscnominal1change() throws Exception {
        // Skipped while a discount-percentage change is in progress, so the nominal written by
        // that handler does not recompute the percentage from a rounded value.
        if (!_flagpotpr_change) {
            _flagpotnom_change = true;
            double discNominal1 = _discnominal1._getvalue();
            _discnominal2._getvalue();
            _discnominal3._getvalue();
            _discnominal4._getvalue();
            double unitPrice = _unitprice._getvalue();
            // The unit price is rounded to the price decimal setting first, so the percentage is
            // taken against the same price the user sees.
            double roundedPrice = Common.Round2(unitPrice, mappconfig._digit_dec_harga);
            _discpercent1._setvalue(mutils._percentagefromnominal(ba, discNominal1, roundedPrice));
            _recalculate();
            _flagpotnom_change = false;
        }
        return "";
    }

    public String _ontaxpercentchange() throws Exception {
        if (!_flagpjknom_change) {
            _flagpjkpr_change = true;
            _recalculate();
            _flagpjkpr_change = false;
        }
        return "";
    }

    // Discount percentage changed: derive the discount nominal from it.
    public String _ondiscpercent1change() throws Exception {
        // Skipped while a discount-nominal change is in progress; the two flags together keep the
        // percentage and nominal fields from triggering each other endlessly.
        if (!_flagpotnom_change) {
            _flagpotpr_change = true;
            double discPercent1 = _discpercent1._getvalue();
            _discpercent2._getvalue();
            _discpercent3._getvalue();
            _discpercent4._getvalue();
            double unitPrice = _unitprice._getvalue();
            double discNominal1 = mutils._nominalfrompercentage(ba, discPercent1, unitPrice);
            // Writing the nominal may fire its change handler, which returns at once because the
            // percentage flag is already set.
            _discnominal1._setvalue(Common.Round2(discNominal1, mappconfig._digit_dec_harga));
            _recalculate();
            // Called while the discount flag is still set; it recomputes only because no
            // tax-nominal change is running at that moment.
            _ontaxpercentchange();
            _flagpotpr_change = false;
        }
        return "";
    }

    public String _ps_click() throws Exception {
        return "";
    }

    public String _pu_click() throws Exception {
        return "";
    }
}
