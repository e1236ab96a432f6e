package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

public class ctrseditdetailjl
extends B4AClass.ImplB4AClass
implements BA.SubDelegator {
    public Common __c = null;
    public PanelWrapper panel = null;
    public ActivityWrapper activity = null;
    public Object callbackSender = null;
    public cimklistdata listData = null;
    public SpinnerWrapper _ssatuan = null;
    public String remark = "";
    public String code = "";
    public int index = 0;
    public cimknumberedit _tjumlah = null;
    public cimknumberedit listData2 = null;
    public cimknumberedit itemCode = null;
    public cimknumberedit cimkDiscount2 = null;
    public cimknumberedit cimkDiscount3 = null;
    public cimknumberedit cimkDiscount4 = null;
    public cimknumberedit cimkTax = null;
    public cimknumberedit subtotalEdit = null;
    public cimknumberedit discountValue = null;
    public cimknumberedit hargaEdit = null;
    public cimknumberedit columnIndex = null;
    public cimknumberedit numberEditTwelve = null;
    public cimknumberedit discountNominal4 = null;
    public boolean _flagpjkpr_change = false;
    public boolean _flagpjknom_change = false;
    public boolean _flagpotpr_change = false;
    public boolean _flagpotnom_change = false;
    public String discountRate = "";
    public String noteText = "";
    public boolean searchActive = false;
    public mappconfig appConfig = null;
    public mutils utils = null;

    public int getRowIndex() throws Exception {
        return this.index;
    }

    public double getPotonganNominal() throws Exception {
        return this.cimkTax.getText2();
    }

    public double getSelectedUnitValue() throws Exception {
        return this.itemCode.getText2();
    }

    public double getPriceValue() throws Exception {
        return this.cimkDiscount2.getText2();
    }

    public double getPajakNominal() throws Exception {
        return this.cimkDiscount3.getText2();
    }

    public double getPotonganPersen() throws Exception {
        return this.cimkDiscount4.getText2();
    }

    public String getSelectedUnit() throws Exception {
        // With no selection the spinner index is -1.
        return this._ssatuan.GetItem(this._ssatuan.getSelectedIndex());
    }

    public String getRemark() throws Exception {
        return this.remark;
    }

    public String getCode() throws Exception {
        return this.code;
    }

    public String getNoteText() throws Exception {
        return this.noteText;
    }

    public double getHargaTotal() throws Exception {
        return this.subtotalEdit.getText2();
    }

    public boolean isPanelVisible() throws Exception {
        return this.panel.getVisible();
    }

    public String calculateTotals() throws Exception {
        double val = this.cimkTax.getText2();
        double val3 = this.itemCode.getText2();
        double val4 = this.cimkDiscount2.getText2();
        double val5 = this.cimkDiscount3.getText2();
        double val6 = this.cimkDiscount4.getText2();
        double val7 = this.listData2.getText2();
        double val8 = this._tjumlah.getText2();
        // The helper returns text, and parseDouble throws if that text is not a number.
        double tmpval = Double.parseDouble(mutils.calculateSubtotal(this.ba, val8, val7, val3, val4, val5, val6));
        // The subtotal is written before discountValue is derived, because that amount is computed
        // from this same subtotal.
        this.subtotalEdit.setText2(tmpval);
        this.discountValue.setText2(Double.parseDouble(mutils.calculateAmount(this.ba, val, tmpval)));
        return "";
    }

    public String _initialize(BA ba, ActivityWrapper activity1, Object callback) throws Exception {
        // innerInitialize sets this.ba, which the panel and listData initialization below need.
        // Panel events use the "pu" prefix.
        this.innerInitialize(ba);
        this.panel.Initialize(this.ba, "pu");
        this.listData._initialize(this.ba);
        this.activity = activity1;
        this.callbackSender = callback;
        return "";
    }

    public String setPriceMode(String strPriceMode) throws Exception {
        this.discountRate = strPriceMode;
        // The match is exact and case-sensitive. Any other mode zeroes both tax fields, and
        // discountValue is disabled in every mode.
        if (this.discountRate.equals("Include")) {
            // searchActive is read only here, so a later change to it has no effect until this
            // runs again.
            if (this.searchActive) {
                this.cimkTax.setEnabled(true);
            } else {
                this.cimkTax.setEnabled(false);
            }
            this.discountValue.setEnabled(false);
        } else {
            this.cimkTax.setEnabled(false);
            this.discountValue.setEnabled(false);
            this.cimkTax.setText2(0.0);
            this.discountValue.setText2(0.0);
        }
        return "";
    }

    public String _netcom_jobdone(cimknetcommjob job) throws Exception {
        return "";
    }

    public String recalcPjkNominal() throws Exception {
        // Skip while a percentage change is in progress.
        if (this._flagpjkpr_change) {
            return "";
        }
        // Marks cimkTax as being written from the nominal side. The flag stays set until the
        // totals are recomputed.
        this._flagpjknom_change = true;
        double pjkNom = this.discountValue.getText2();
        double dpp = this.listData2.getText2();
        // Stores the nominal as a percentage of listData2, rounded to mappconfig._digit_dec_pajak
        // places. With 2 places, 11.1111 becomes 11.11.
        this.cimkTax.setText2(Common.Round2(mutils.calculatePercent(this.ba, pjkNom, dpp), mappconfig._digit_dec_pajak));
        this.calculateTotals();
        this._flagpjknom_change = false;
        return "";
    }

    public String recalcDiscNominal() throws Exception {
        // Skip while a percentage change is in progress.
        if (this._flagpotpr_change) {
            return "";
        }
        // Marks itemCode as being written from the nominal side. The flag stays set until the
        // totals are recomputed.
        this._flagpotnom_change = true;
        double val = this.hargaEdit.getText2();
        this.columnIndex.getText2();
        this.numberEditTwelve.getText2();
        this.discountNominal4.getText2();
        // Here the base is rounded to mappconfig._digit_dec_harga places before the percentage is
        // taken, and the result is stored without rounding.
        double nbb = Common.Round2(this.listData2.getText2(), mappconfig._digit_dec_harga);
        this.itemCode.setText2(mutils.calculatePercent(this.ba, val, nbb));
        this.calculateTotals();
        this._flagpotnom_change = false;
        return "";
    }

}
