/*
 * A modal settlement dialog titled "PENYELESAIAN" that sits over a dark full-screen panel. It has
 * two read-only amount fields (Total Potongan and Total Bayar), a free-text Keterangan field, and
 * two buttons: KEMBALI and SIMPAN. Call _initialize first to bind the activity, the callback
 * target and the event prefix. Then call buildLayout once to attach the hidden views to that
 * activity, and call showDialog to display them. Either button hides the panel and posts the
 * result code to the target's "<eventName>_DialogReturn" sub, if that sub exists. The caller then
 * reads the amounts and text through the getters.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cendpiutang
        extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public anywheresoftware.b4a.keywords.Common Common2 = null;
    /**
     * The full-screen root that holds every other view of the dialog. Its visibility is the
     * dialog's open or closed state, as read by isVisible. _initialize gives it the "pu" event
     * prefix, which routes its clicks to _pu_click.
     */
    public anywheresoftware.b4a.objects.PanelWrapper panel = null;
    public anywheresoftware.b4a.objects.ActivityWrapper activity = null;
    /**
     * The object whose "<eventName>_DialogReturn" sub receives the button result. _initialize
     * replaces the placeholder Object that _class_globals puts here.
     */
    public Object callbackTarget = null;
    public cimknumberedit totalPotonganEdit = null;
    public cimknumberedit totalBayarEdit = null;
    public anywheresoftware.b4a.objects.EditTextWrapper keterangan = null;
    /**
     * The prefix for the callback sub name. When it is empty, the sub looked up is just
     * "_DialogReturn".
     */
    public String eventName = "";
    /**
     * Stays 0 from _class_globals until a button is pressed. Then it holds 1 for KEMBALI or 2 for
     * SIMPAN, and keeps that value after the dialog closes, until the next press.
     */
    public int dialogResult = 0;
    public com.lorlaro.ipos5p.main mainModule = null;
    public com.lorlaro.ipos5p.mappconfig appConfig = null;
    public com.lorlaro.ipos5p.atvmenu menuActivity = null;
    public com.lorlaro.ipos5p.atvlogin loginActivity = null;
    public com.lorlaro.ipos5p.mdbutils dbUtils = null;
    public com.lorlaro.ipos5p.mmenusub menuSubModule = null;
    public com.lorlaro.ipos5p.atvmenusub menuSubActivity = null;
    public com.lorlaro.ipos5p.atvbeliae beliAeActivity = null;
    public com.lorlaro.ipos5p.atvlapbeliharian lapBeliHarianActivity = null;
    public com.lorlaro.ipos5p.atvjualreturae jualReturAeActivity = null;
    public com.lorlaro.ipos5p.atvjual jualActivity = null;
    public com.lorlaro.ipos5p.atvjualae jualAeActivity = null;
    public com.lorlaro.ipos5p.atvjualpesananae jualPesananAeActivity = null;
    public com.lorlaro.ipos5p.atvkasirae kasirAeActivity = null;
    public com.lorlaro.ipos5p.atvakunkaskeluar akunKasKeluarActivity = null;
    public com.lorlaro.ipos5p.atvkasir kasirActivity = null;
    public com.lorlaro.ipos5p.atvbelireturae beliReturAeActivity = null;
    public com.lorlaro.ipos5p.atvmasterpelangganae masterPelangganAeActivity = null;
    public com.lorlaro.ipos5p.atvmasterpelanggan masterPelangganActivity = null;
    public com.lorlaro.ipos5p.miposutils miposUtils = null;
    public com.lorlaro.ipos5p.atvserverae serverAeActivity = null;
    public com.lorlaro.ipos5p.firebasemessaging firebaseMessaging = null;
    public com.lorlaro.ipos5p.atvmasteritem masterItemActivity = null;
    public com.lorlaro.ipos5p.atvmenusub2 menuSub2Activity = null;
    public com.lorlaro.ipos5p.atvbelipesananae beliPesananAeActivity = null;
    public com.lorlaro.ipos5p.httputils2service httpUtils2Service = null;
    public com.lorlaro.ipos5p.atvjualpesanan jualPesananActivity = null;
    public com.lorlaro.ipos5p.atvakundataperkiraansub akunDataPerkiraanSubActivity = null;
    public com.lorlaro.ipos5p.mutils mUtils = null;
    public com.lorlaro.ipos5p.atvmasteritemretur masterItemReturActivity = null;
    public com.lorlaro.ipos5p.atvmobileprinter mobilePrinterActivity = null;
    public com.lorlaro.ipos5p.atvakunkasmasukae akunKasMasukAeActivity = null;
    public com.lorlaro.ipos5p.atvbeliretur beliReturActivity = null;
    public com.lorlaro.ipos5p.atvmastersatuan masterSatuanActivity = null;
    public com.lorlaro.ipos5p.atvlapitemkartustok lapItemKartuStokActivity = null;
    public com.lorlaro.ipos5p.atvbayarhutangae bayarHutangAeActivity = null;
    public com.lorlaro.ipos5p.msecurity securityModule = null;
    public com.lorlaro.ipos5p.atvlapneraca lapNeracaActivity = null;
    public com.lorlaro.ipos5p.atvbeli beliActivity = null;
    public com.lorlaro.ipos5p.atvlapjualitemretur lapJualItemReturActivity = null;
    public com.lorlaro.ipos5p.atvnotification notificationActivity = null;
    public com.lorlaro.ipos5p.atvlapbukubesar lapBukuBesarActivity = null;
    public com.lorlaro.ipos5p.maccutils macUtils = null;
    public com.lorlaro.ipos5p.atvakundaftarjurnalae akunDaftarJurnalAeActivity = null;
    public com.lorlaro.ipos5p.atvmasteritemae masterItemAeActivity = null;
    public com.lorlaro.ipos5p.imagedownloader imageDownloader = null;
    public com.lorlaro.ipos5p.atvlaphutangjt lapHutangJtActivity = null;
    public com.lorlaro.ipos5p.atvbelipesanan beliPesananActivity = null;
    public com.lorlaro.ipos5p.atvakundaftarjurnalsub akunDaftarJurnalSubActivity = null;
    public com.lorlaro.ipos5p.atvmastersupplierae masterSupplierAeActivity = null;
    public com.lorlaro.ipos5p.atvbayarhutang bayarHutangActivity = null;
    public com.lorlaro.ipos5p.atvlaplabarugi lapLabaRugiActivity = null;
    public com.lorlaro.ipos5p.atvakundaftarjurnal akunDaftarJurnalActivity = null;
    public com.lorlaro.ipos5p.starter starterService = null;
    public com.lorlaro.ipos5p.atvmastersalesae masterSalesAeActivity = null;
    public com.lorlaro.ipos5p.atvmastersupplier masterSupplierActivity = null;
    public com.lorlaro.ipos5p.atvmastersales masterSalesActivity = null;
    public com.lorlaro.ipos5p.atvmastermerek masterMerekActivity = null;
    public com.lorlaro.ipos5p.atvopnameitem opnameItemActivity = null;
    public com.lorlaro.ipos5p.atvopnameitemae opnameItemAeActivity = null;
    public com.lorlaro.ipos5p.atvjualretur jualReturActivity = null;
    public com.lorlaro.ipos5p.atvnotificationae notificationAeActivity = null;
    public com.lorlaro.ipos5p.atvbyrpiutangae PiutangPaymentActivity = null;
    public com.lorlaro.ipos5p.atvlaphutangbayar lapHutangBayarActivity = null;
    public com.lorlaro.ipos5p.atvloginketoko loginKeTokoActivity = null;
    public com.lorlaro.ipos5p.atvakundataperkiraan akunDataPerkiraanActivity = null;
    public com.lorlaro.ipos5p.atvmasterjenisae masterJenisAeActivity = null;
    public com.lorlaro.ipos5p.atvlapjualharianchart lapJualHarianChartActivity = null;
    public com.lorlaro.ipos5p.atvlaplabarugiperbulanchart lapLabaRugiPerbulanChartActivity = null;
    public com.lorlaro.ipos5p.atvlappiutangedar lapPiutangEdarActivity = null;
    public com.lorlaro.ipos5p.dateutils dateUtils = null;
    public com.lorlaro.ipos5p.atvakunkastransfer akunKasTransferActivity = null;
    public com.lorlaro.ipos5p.mdeviceinfo deviceInfo = null;
    public com.lorlaro.ipos5p.atvlaplabarugiytd lapLabaRugiYtdActivity = null;
    public com.lorlaro.ipos5p.mdata dataModule = null;
    public com.lorlaro.ipos5p.atvakunkastransferae akunKasTransferAeActivity = null;
    public com.lorlaro.ipos5p.atvlaphutangedar lapHutangEdarActivity = null;
    public com.lorlaro.ipos5p.atvlapbeli lapBeliActivity = null;
    public com.lorlaro.ipos5p.atvbyrpiutang byrPiutangActivity = null;
    public com.lorlaro.ipos5p.atvakunkasmasuk akunKasMasukActivity = null;
    public com.lorlaro.ipos5p.atvmastersatuanae masterSatuanAeActivity = null;
    public com.lorlaro.ipos5p.atvmasteritemreturbeli masterItemReturBeliActivity = null;
    public com.lorlaro.ipos5p.atvlapjualharian lapJualHarianActivity = null;
    public com.lorlaro.ipos5p.atvlapjual SalesReportActivity = null;
    public com.lorlaro.ipos5p.atvinfoabout infoAboutActivity = null;
    public com.lorlaro.ipos5p.statemanager stateManager = null;
    public com.lorlaro.ipos5p.mdimension dimension = null;
    public com.lorlaro.ipos5p.atvmastermerekae masterMerekAeActivity = null;
    public com.lorlaro.ipos5p.atvlapjualbulananchart lapJualBulananChartActivity = null;
    public com.lorlaro.ipos5p.atvlaplabarugichart lapLabaRugiChartActivity = null;
    public com.lorlaro.ipos5p.atvakundataperkiraanae akunDataPerkiraanAeActivity = null;
    public com.lorlaro.ipos5p.atvakunkaskeluarae akunKasKeluarAeActivity = null;
    public com.lorlaro.ipos5p.atvmasterjenis masterJenisActivity = null;
    public com.lorlaro.ipos5p.atvlappiutangjt lapPiutangJtActivity = null;
    public com.lorlaro.ipos5p.atvlapjualitemterbaikchart lapJualItemTerbaikChartActivity = null;

    /**
     * The KEMBALI handler, which B4A wires through the "but1" prefix given in buildLayout. It
     * hides the panel before the callback check, so the dialog closes even when the target has no
     * matching sub.
     */
    public String _but1_click() throws Exception {

        panel.setVisible(Common2.False);
        dialogResult = 1;
        // CallSubDelayed2 queues the call, so the target's sub runs after this click handler
        // returns, not inside it.
        if (Common2.SubExists(ba, callbackTarget, eventName + "_DialogReturn")) {
            Common2.CallSubDelayed2(ba, callbackTarget,
                    eventName + "_DialogReturn", dialogResult);

        }

        return "";
    }

    /**
     * The SIMPAN handler, wired through the "but2" prefix. It works the same way as _but1_click
     * except that it reports 2.
     */
    public String _but2_click() throws Exception {

        panel.setVisible(Common2.False);
        dialogResult = 2;
        if (Common2.SubExists(ba, callbackTarget, eventName + "_DialogReturn")) {
            Common2.CallSubDelayed2(ba, callbackTarget,
                    eventName + "_DialogReturn", dialogResult);

        }

        return "";
    }

    /**
     * Runs from innerInitialize, so each instance starts with fresh, uninitialized view wrappers.
     * _initialize then initializes the panel and overwrites the activity, target and event name.
     */
    public String _class_globals() throws Exception {

        panel = new anywheresoftware.b4a.objects.PanelWrapper();

        activity = new anywheresoftware.b4a.objects.ActivityWrapper();

        callbackTarget = new Object();

        totalPotonganEdit = new cimknumberedit();

        totalBayarEdit = new cimknumberedit();

        keterangan = new anywheresoftware.b4a.objects.EditTextWrapper();

        eventName = "";

        dialogResult = 0;

        return "";
    }

    /**
     * Zeroes both amount fields but leaves the Keterangan text as it is. Both buildLayout and
     * showDialog call this.
     */
    public String resetValues() throws Exception {

        totalPotonganEdit.setValue(0);

        totalBayarEdit.setValue(0);

        return "";
    }

    public double getTotalBayar() throws Exception {

        // Reads totalBayarEdit, the field placed on the "Total Bayar" row.
        return totalBayarEdit.getValue();
    }

    /**
     * Returns whatever the user typed in the Keterangan field. Neither resetValues nor showDialog
     * clears it, so the text from an earlier opening carries over.
     */
    public String getKeteranganText() throws Exception {

        return keterangan.getText();
    }

    public double getTotalPotongan() throws Exception {

        // Reads totalPotonganEdit, the field placed on the "Total Potongan" row.
        return totalPotonganEdit.getValue();
    }

    /**
     * Must run before buildLayout, because buildLayout adds the panel to the activity stored here.
     * The panel is initialized after innerInitialize, because _class_globals replaces the panel
     * with a new wrapper.
     */
    public String _initialize(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.ActivityWrapper parent,
                              Object CallbackTarget, String EventName) throws Exception {
        innerInitialize(ba);

        panel.Initialize(this.ba, "pu");

        activity = parent;

        callbackTarget = CallbackTarget;

        eventName = EventName;

        return "";
    }

    public boolean isVisible() throws Exception {

        return panel.getVisible();
    }

    /**
     * Receives clicks on the overlay panel through the "pu" prefix and does nothing with them.
     */
    public String _pu_click() throws Exception {

        return "";
    }

    /**
     * Because showDialog zeroes both amounts, a value set here before showDialog is replaced with
     * 0. To have it shown, set it after showDialog.
     */
    public String setTotalBayar(double value) throws Exception {

        // Writes totalBayarEdit, the "Total Bayar" field.
        totalBayarEdit.setValue(value);

        return "";
    }

    public String setKeteranganText(String text) throws Exception {

        keterangan.setText(BA.ObjectToCharSequence(text));

        return "";
    }

    /**
     * Builds the view tree under the activity and leaves it hidden. The tree is a full-screen
     * overlay holding a white card (ps). The card holds a title, a scroll view wrapping the form
     * panel (pc), and two buttons along its bottom. Sizes are taken from the current screen, so
     * orientation is only checked at build time.
     */
    public String buildLayout() throws Exception {

        anywheresoftware.b4a.objects.PanelWrapper ps = new anywheresoftware.b4a.objects.PanelWrapper();

        anywheresoftware.b4a.objects.PanelWrapper pc = new anywheresoftware.b4a.objects.PanelWrapper();

        anywheresoftware.b4a.objects.ScrollViewWrapper sc = new anywheresoftware.b4a.objects.ScrollViewWrapper();

        // In portrait, the card is 90% of the screen width, 70% of the height and 50dip from the
        // top. For example, on a 400x800 screen at density 1, that gives 360x560 at top 50.
        int pswidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(90f, ba));
        int psheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(70f, ba));

        int pstop = anywheresoftware.b4a.keywords.Common.DipToCurrent(50);

        // In landscape, the height grows to 90% and the top margin shrinks to 20dip, so that the
        // card fits the shorter screen.
        if (!mutils._isportrait(ba, activity)) {
            psheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent(90f, ba);
            pstop = anywheresoftware.b4a.keywords.Common.DipToCurrent(20);
        }

        anywheresoftware.b4a.objects.ButtonWrapper but1 = new anywheresoftware.b4a.objects.ButtonWrapper();

        anywheresoftware.b4a.objects.ButtonWrapper but2 = new anywheresoftware.b4a.objects.ButtonWrapper();

        anywheresoftware.b4a.objects.LabelWrapper tit = new anywheresoftware.b4a.objects.LabelWrapper();

        anywheresoftware.b4a.objects.ButtonWrapper butAcDP = new anywheresoftware.b4a.objects.ButtonWrapper();

        ps.Initialize(ba, "ps");
        pc.Initialize(ba, "pc");
        but1.Initialize(ba, "but1");
        but2.Initialize(ba, "but2");
        tit.Initialize(ba, "tit");

        butAcDP.Initialize(ba, "butAcDP");

        but1.setText(BA.ObjectToCharSequence("KEMBALI"));

        but2.setText(BA.ObjectToCharSequence("SIMPAN"));

        // An alpha of 130 out of 255 makes the overlay a semi-transparent dark gray that dims the
        // activity behind the card.
        panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(130, 50, 50, 50));

        anywheresoftware.b4a.objects.drawable.ColorDrawable background = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
        // A white fill with 5dip rounded corners for the card.
        background.Initialize(
                anywheresoftware.b4a.keywords.Common.Colors.White,
                anywheresoftware.b4a.keywords.Common.DipToCurrent(5)
        );

        ps.setBackground(background.getObject());

        // The overlay fills the whole activity at 0,0, with 100% of the width and height.
        activity.AddView(panel.getObject(),
                anywheresoftware.b4a.keywords.Common.DipToCurrent(0), anywheresoftware.b4a.keywords.Common.DipToCurrent(0),
                anywheresoftware.b4a.keywords.Common.PerXToCurrent(100, ba), anywheresoftware.b4a.keywords.Common.PerYToCurrent(100, ba));

        panel.AddView(ps.getObject(), anywheresoftware.b4a.keywords.Common.DipToCurrent(0), pstop, pswidth, psheight);

        // The button width is taken from the card width after the card is added, minus 10dip. This
        // width is shared by both buttons.
        int buttonWidth = mutils._percentof(ba, ps.getWidth(), 50);
        buttonWidth -= anywheresoftware.b4a.keywords.Common.DipToCurrent(10);

        ps.AddView(tit.getObject(), 0, 0, ps.getWidth(), anywheresoftware.b4a.keywords.Common.DipToCurrent(60));

        // Both buttons start 70dip above the card bottom and are 60dip tall, which leaves a 10dip
        // bottom margin. KEMBALI sits 10dip from the left edge, and SIMPAN is mirrored 10dip from
        // the right edge.
        ps.AddView(but1.getObject(), anywheresoftware.b4a.keywords.Common.DipToCurrent(10), ps.getHeight() - anywheresoftware.b4a.keywords.Common.DipToCurrent(70), buttonWidth, anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
        ps.AddView(but2.getObject(), ps.getWidth() - buttonWidth - anywheresoftware.b4a.keywords.Common.DipToCurrent(10), ps.getHeight() - anywheresoftware.b4a.keywords.Common.DipToCurrent(70), buttonWidth, anywheresoftware.b4a.keywords.Common.DipToCurrent(60));

        // This initial 85% screen height for the inner panel is replaced with sc_height below.
        sc.Initialize(ba, anywheresoftware.b4a.keywords.Common.PerYToCurrent(85f, ba));
        // The scroll view starts at 65dip, just under the 60dip title. Its height is the card
        // height minus 150dip, which is 65 for the top, 70 for the button band and a 15dip gap.
        // With a 560px card at density 1, that gives 410px.
        ps.AddView(sc.getObject(), anywheresoftware.b4a.keywords.Common.DipToCurrent(0), anywheresoftware.b4a.keywords.Common.DipToCurrent(65), pswidth, ps.getHeight() - anywheresoftware.b4a.keywords.Common.DipToCurrent(150));

        tit.setText(BA.ObjectToCharSequence("PENYELESAIAN"));
        tit.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL, anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
        tit.setTextSize(19f);

        // Three 50dip rows plus 10dip, which is 160dip. The rows sit at tops 5, 55 and 105dip, so
        // the last row ends at 155dip.
        int sc_height = (anywheresoftware.b4a.keywords.Common.DipToCurrent(50) * 3) + anywheresoftware.b4a.keywords.Common.DipToCurrent(10);

        anywheresoftware.b4a.objects.LabelWrapper totalPotonganTitle = new anywheresoftware.b4a.objects.LabelWrapper();
        anywheresoftware.b4a.objects.LabelWrapper titlewajibbayar = new anywheresoftware.b4a.objects.LabelWrapper();
        anywheresoftware.b4a.objects.LabelWrapper keteranganTitle = new anywheresoftware.b4a.objects.LabelWrapper();

        mutils._setuplabel(ba, totalPotonganTitle, 3, "Total Potongan :", true);

        mutils._setuplabel(ba, titlewajibbayar, 3, "Total Bayar :", true);

        mutils._setuplabel(ba, keteranganTitle, 3, "Keterangan :", true);

        totalPotonganTitle.setTextSize(dimension._list_text_size_top);
        titlewajibbayar.setTextSize(dimension._list_text_size_top);
        keteranganTitle.setTextSize(dimension._list_text_size_top);

        // The label column starts 20dip from the left, and each label row is stacked directly
        // under the one before. Its width comes from the card width with the argument 30, and the
        // next two rows reuse that width.
        pc.AddView(totalPotonganTitle.getObject(), anywheresoftware.b4a.keywords.Common.DipToCurrent(20), anywheresoftware.b4a.keywords.Common.DipToCurrent(5), mutils._percentof(ba, ps.getWidth(), 30), anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
        pc.AddView(titlewajibbayar.getObject(), anywheresoftware.b4a.keywords.Common.DipToCurrent(20), totalPotonganTitle.getTop() + totalPotonganTitle.getHeight(), totalPotonganTitle.getWidth(), anywheresoftware.b4a.keywords.Common.DipToCurrent(50));

        pc.AddView(keteranganTitle.getObject(), anywheresoftware.b4a.keywords.Common.DipToCurrent(20), titlewajibbayar.getTop() + titlewajibbayar.getHeight(), totalPotonganTitle.getWidth(), anywheresoftware.b4a.keywords.Common.DipToCurrent(50));

        // The number edits and the text field get empty event names, so none of them raises events
        // back into this class.
        totalPotonganEdit._initialize(ba, this, "");
        totalBayarEdit._initialize(ba, this, "");
        keterangan.Initialize(ba, "");

        // Both amount fields show as many decimal places as appConfig._digit_dec_harga.
        totalPotonganEdit.setDecimalDigits(appConfig._digit_dec_harga);
        totalBayarEdit.setDecimalDigits(appConfig._digit_dec_harga);

        // The input column begins right where the label column ends. Its width comes from the card
        // width with the argument 65, minus 20dip. The other two inputs copy that left edge and
        // width and align with their labels' tops.
        pc.AddView(totalPotonganEdit.getView().getObject(), totalPotonganTitle.getLeft() + totalPotonganTitle.getWidth(), anywheresoftware.b4a.keywords.Common.DipToCurrent(5), mutils._percentof(ba, ps.getWidth(), 65) - anywheresoftware.b4a.keywords.Common.DipToCurrent(20), anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
        pc.AddView(totalBayarEdit.getView().getObject(), totalPotonganEdit.getLeft(), titlewajibbayar.getTop(), totalPotonganEdit.getWidth(), anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
        pc.AddView(keterangan.getObject(), totalPotonganEdit.getLeft(), keteranganTitle.getTop(), totalPotonganEdit.getWidth(), anywheresoftware.b4a.keywords.Common.DipToCurrent(50));

        // The form panel goes inside the scroll view's inner panel. The inner panel's height is
        // then set to sc_height, so the scroll range matches the three rows rather than the 85%
        // set at initialization.
        sc.getPanel().AddView(pc.getObject(), 0, 0, sc.getWidth(), sc_height);
        sc.getPanel().setHeight(sc_height);

        // Both amounts are display only. The user cannot type into them, so their values come only
        // from setTotalPotongan and setTotalBayar.
        totalPotonganEdit.setEnabled(false);
        totalBayarEdit.setEnabled(false);

        // Center the dialog horizontally.
        ps.setLeft((int) ((activity.getWidth() / 2.0) - (ps.getWidth() / 2.0)));

        // Starts with both amounts at 0, then hides the overlay until showDialog is called.
        resetValues();

        panel.setVisible(anywheresoftware.b4a.keywords.Common.False);

        return "";
    }

    /**
     * Sets the "Total Potongan" field to the given value; it does not change
     * visibility.
     */
    public String setTotalPotongan(double value) throws Exception {

        totalPotonganEdit.setValue(value);

        return "";
    }

    /**
     * Zeroes both amounts before making the overlay visible. The Keterangan text and dialogResult
     * are kept from the last opening.
     */
    public String showDialog() throws Exception {

        resetValues();

        panel.setVisible(anywheresoftware.b4a.keywords.Common.True);

        return "";
    }

    /**
     * Creates this instance's BA only on the first call, and loads the static htSubs method table
     * only once per class, so later instances reuse it. In shell mode, _class_globals is called by
     * reflection. Otherwise it is raised as the "class_globals" event.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new anywheresoftware.b4a.BA(ba, this, htSubs, "com.lorlaro.ipos5p.cendpiutang");

            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", com.lorlaro.ipos5p.cendpiutang.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }

    }

    /**
     * Shared by all instances. It is filled from the first instance's BA and passed to each later
     * BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    /**
     * Stores the sender for the current call and always reports that the sub was not found, so no
     * sub is dispatched through this method.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
