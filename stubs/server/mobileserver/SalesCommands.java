// Stand-in for the product's mobile server: the commands of the sales screens: sales (list, read, save,
// delete), sales orders (list, read, save, delete), sales returns (list, read, save, delete) and the sale
// lines a return can still take back (listitemretur).
//
// Saves take FormParam:[{modeform}] + tbl_ikhd:[{header}] + tbl_ikdt:[{line}, ..] and answer
// "Simpan Berhasil : <number>"; reads take FormParam:[{notransaksi}] and answer the same two sections.
// A sale (JL) moves its items out of stock at cost and posts its journal; its kredit is the receivable
// left open. An order (PJ) keeps its down payment in tunai and posts nothing. A return (RJ) against a sale
// moves the items back into stock, lowers the sale's kredit by its receivable deduction and posts its
// journal. Line ids (iddetail) are "<notransaksi>#<line number>".
package mobileserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SalesCommands {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /** Header fields a screen sends that have no column: kept in tbl_trans.extra and read back. */
    private static final String[] SALE_EXTRA = {"syspajak", "prpot", "prpajak", "dp", "deposit", "emoney", "tunai",
        "kembali"};
    private static final String[] ORDER_EXTRA = {"syspajak", "prpot", "prpajak", "dp", "accdp"};
    private static final String[] RETURN_EXTRA = {"syspajak", "prpot", "prpajak", "potpiutang", "deposit", "tunai"};
    /** Line fields with no column, likewise kept in tbl_trans_detail.extra. */
    private static final String[] LINE_EXTRA = {"potongan", "potongan2", "potongan3", "potongan4", "prpajak", "pajak"};
    private static final String[] RETURN_LINE_EXTRA = {"potongan", "prpajak", "pajak", "pothut", "iddetailjual",
        "satuanjual", "jumlahjual", "sisakredit"};

    private SalesCommands() {
    }

    static void register(Commands c) {
        c.add("listjual", call -> list(call, Books.SALE));
        c.add("readjual", call -> read(call, Books.SALE));
        c.add("savejual", SalesCommands::saveSale);
        // atvjual and atvkasir both delete with deljual
        c.add("deljual", call -> delete(call, Books.SALE, Books.CASHIER_SALE));
        c.add("listpesananjual", SalesCommands::listOrders);
        c.add("readpesanjual", call -> read(call, Books.SALES_ORDER));
        c.add("savepesanjual", SalesCommands::saveOrder);
        c.add("delpesanjual", call -> delete(call, Books.SALES_ORDER));
        c.add("listjualret", call -> list(call, Books.SALES_RETURN));
        c.add("readjualret", call -> read(call, Books.SALES_RETURN));
        c.add("savejualret", SalesCommands::saveReturn);
        c.add("deljualret", call -> delete(call, Books.SALES_RETURN));
        c.add("listitemretur", SalesCommands::listReturnable);
    }

    // ------------------------------------------------------------------ lists

    /** FormParam:[{keyword, CurrPage}] -> rows {notransaksi, tanggal, nama, totalakhir}. */
    private static Reply list(Call call, String tipe) throws SQLException {
        String kw = MasterCommands.like(call);
        return MasterCommands.page(call, "t.notransaksi, t.tanggal, COALESCE(s.nama, '') AS nama, t.totalakhir",
                "FROM tbl_trans t LEFT JOIN tbl_supel s ON s.kode = t.kodesupel WHERE t.tipe = ? AND (LOWER(t.notransaksi)"
                + " LIKE ? OR LOWER(COALESCE(s.nama, '')) LIKE ? OR LOWER(COALESCE(t.kodesupel, '')) LIKE ?)",
                "t.tanggal DESC, t.notransaksi DESC", tipe, kw, kw, kw);
    }

    /** As list(); searchorder "1" keeps the orders no sale has taken yet, keywordsupel one customer's. */
    private static Reply listOrders(Call call) throws SQLException {
        JsonNode fp = call.first("FormParam");
        String kw = MasterCommands.like(call);
        String where = "FROM tbl_trans t LEFT JOIN tbl_supel s ON s.kode = t.kodesupel WHERE t.tipe = ? AND"
                + " (LOWER(t.notransaksi) LIKE ? OR LOWER(COALESCE(s.nama, '')) LIKE ? OR LOWER(COALESCE(t.kodesupel, ''))"
                + " LIKE ?)";
        List<Object> args = new ArrayList<>(List.of(Books.SALES_ORDER, kw, kw, kw));
        if (Json.text(fp, "searchorder").equals("1")) {
            where += " AND NOT EXISTS (SELECT 1 FROM tbl_trans j WHERE j.notrsref = t.notransaksi AND j.tipe IN (?, ?))";
            args.add(Books.SALE);
            args.add(Books.CASHIER_SALE);
        }
        String supel = Json.text(fp, "keywordsupel").trim();
        if (!supel.isEmpty()) {
            where += " AND t.kodesupel = ?";
            args.add(supel);
        }
        return MasterCommands.page(call, "t.notransaksi, t.tanggal, COALESCE(s.nama, '') AS nama, t.totalakhir", where,
                "t.tanggal DESC, t.notransaksi DESC", args.toArray());
    }

    /**
     * FormParam:[{keyword, sampaitanggal, CurrPage}] -> rows {iddetail, notransaksi, tanggal, kodeitem,
     * namaitem, satuan, jumlah, harga, potongan, pajak, tipe, jmlretur, sisakredit} of the sale lines
     * (sales and cashier sales up to that date) that still have something to return: jmlretur is what is
     * left, in the line's unit; sisakredit the sale's open receivable.
     */
    private static Reply listReturnable(Call call) throws Exception {
        JsonNode fp = call.first("FormParam");
        String until = Json.text(fp, "sampaitanggal").trim();
        String kw = MasterCommands.like(call);
        List<Object> args = new ArrayList<>(List.of(Books.SALE, Books.CASHIER_SALE, kw, kw, kw, kw));
        String sql = "SELECT t.notransaksi, t.tanggal, t.kredit, d.nourut, d.kodeitem, COALESCE(i.namaitem, '') AS namaitem,"
                + " d.satuan, d.qty, d.qtybase, d.harga, d.extra, COALESCE(i.tipe, '') AS tipe FROM tbl_trans t"
                + " JOIN tbl_trans_detail d ON d.notransaksi = t.notransaksi LEFT JOIN tbl_item i ON i.kodeitem = d.kodeitem"
                + " WHERE t.tipe IN (?, ?) AND d.kodeitem IS NOT NULL AND (LOWER(t.notransaksi) LIKE ? OR LOWER(d.kodeitem)"
                + " LIKE ? OR LOWER(COALESCE(i.namaitem, '')) LIKE ? OR LOWER(COALESCE(t.kodesupel, '')) LIKE ?)";
        if (until.length() >= 10) {
            sql += " AND CAST(t.tanggal AS DATE) <= ?";
            args.add(java.sql.Date.valueOf(until.substring(0, 10)));
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> r : Database.query(call.db, sql + " ORDER BY t.tanggal DESC, t.notransaksi DESC, d.nourut",
                args.toArray())) {
            String id = r.get("notransaksi") + "#" + r.get("nourut");
            BigDecimal base = (BigDecimal) r.get("qtybase");
            BigDecimal left = base.subtract(returnedBase(call.db, (String) r.get("notransaksi"), id, null));
            if (left.signum() <= 0) {
                continue;
            }
            BigDecimal qty = (BigDecimal) r.get("qty");
            BigDecimal konv = qty.signum() == 0 ? BigDecimal.ONE : base.divide(qty, 8, RoundingMode.HALF_UP);
            JsonNode extra = extra(r.get("extra"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("iddetail", id);
            row.put("notransaksi", r.get("notransaksi"));
            row.put("tanggal", MasterCommands.plain(r.get("tanggal")));
            row.put("kodeitem", r.get("kodeitem"));
            row.put("namaitem", r.get("namaitem"));
            row.put("satuan", r.get("satuan"));
            row.put("jumlah", MasterCommands.plain(qty));
            row.put("harga", MasterCommands.plain(r.get("harga")));
            row.put("potongan", extra.path("potongan").asDouble(0));
            row.put("pajak", extra.path("prpajak").asDouble(0));
            row.put("tipe", r.get("tipe"));
            row.put("jmlretur", MasterCommands.plain(left.divide(konv, 4, RoundingMode.HALF_UP)));
            row.put("sisakredit", MasterCommands.plain(r.get("kredit")));
            all.add(row);
        }
        int pages = (all.size() + MasterCommands.PAGE_SIZE - 1) / MasterCommands.PAGE_SIZE;
        int current = Math.max(0, Math.min(fp.path("CurrPage").asInt(0), pages - 1));
        List<Map<String, Object>> rows = all.subList(Math.min(all.size(), current * MasterCommands.PAGE_SIZE),
                Math.min(all.size(), (current + 1) * MasterCommands.PAGE_SIZE));
        return Reply.data(Json.map("listRes", rows, "FormParam", List.of(Json.map("TotalPage", pages, "Filter",
                MasterCommands.keyword(call), "TotalRec", all.size(), "CurrPage", current))));
    }

    // ------------------------------------------------------------------ read

    /** FormParam:[{notransaksi}] -> tbl_ikhd:[{header}] + tbl_ikdt:[{line}, ..] of one transaction of the kind. */
    private static Reply read(Call call, String tipe) throws Exception {
        String no = Json.text(call.first("FormParam"), "notransaksi");
        List<Map<String, Object>> head = Database.query(call.db, "SELECT t.notransaksi, t.tanggal, COALESCE(t.kodesupel, '')"
                + " AS kodepel, COALESCE(p.nama, '') AS namapel, COALESCE(t.kodesales, '') AS kodesales, COALESCE(s.nama, '')"
                + " AS namasales, COALESCE(t.notrsref, '') AS notrsref, t.subtotal, t.potongan, t.pajak, t.biayalain,"
                + " t.totalakhir, t.kredit, COALESCE(t.kodeacc, '') AS kodeacc, COALESCE(t.keterangan, '') AS keterangan,"
                + " t.extra FROM tbl_trans t LEFT JOIN tbl_supel p ON p.kode = t.kodesupel LEFT JOIN tbl_supel s"
                + " ON s.kode = t.kodesales WHERE t.notransaksi = ? AND t.tipe = ?", no, tipe);
        if (head.isEmpty()) {
            return Reply.error("Transaksi " + no + " tidak ditemukan.");
        }
        Map<String, Object> h = withExtra(head.get(0));
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> r : Database.query(call.db, "SELECT d.nourut AS nobaris, d.kodeitem, COALESCE(i.namaitem, '')"
                + " AS namaitem, d.satuan, d.qty AS jumlah, d.qtybase, d.harga, d.total, COALESCE(d.notrsref, '') AS notrsjual,"
                + " COALESCE(i.tipe, '') AS tipe, d.extra FROM tbl_trans_detail d LEFT JOIN tbl_item i ON i.kodeitem ="
                + " d.kodeitem WHERE d.notransaksi = ? ORDER BY d.nourut", no)) {
            BigDecimal qty = (BigDecimal) r.get("jumlah");
            BigDecimal base = (BigDecimal) r.remove("qtybase");
            r.put("jmlkonversi", MasterCommands.plain(qty.signum() == 0 ? BigDecimal.ONE
                    : base.divide(qty, 4, RoundingMode.HALF_UP)));
            r.put("iddetail", no + "#" + r.get("nobaris"));
            lines.add(withExtra(r));
        }
        return Reply.data(Json.map("tbl_ikhd", List.of(h), "tbl_ikdt", lines));
    }

    /** The row's values as the client reads them, with the fields kept in its extra JSON added. */
    private static Map<String, Object> withExtra(Map<String, Object> row) throws Exception {
        JsonNode extra = extra(row.remove("extra"));
        row.replaceAll((k, v) -> MasterCommands.plain(v));
        extra.fields().forEachRemaining(e -> row.put(e.getKey(), e.getValue().isNumber() ? (Object) e.getValue().asDouble()
                : (Object) e.getValue().asText()));
        return row;
    }

    private static JsonNode extra(Object json) {
        try {
            return json == null ? MAPPER.createObjectNode() : MAPPER.readTree(json.toString());
        } catch (Exception e) {
            return MAPPER.createObjectNode();
        }
    }

    // ------------------------------------------------------------------ save

    /**
     * tbl_ikhd:[{notransaksi_old, tanggal, kodepel, kodesales, notrspesanan, syspajak, subtotal, prpot, potongan,
     * prpajak, pajak, biayalain, totalakhir, dp, deposit, tunai, emoney, kembali, kredit, acctunai, keterangan}]
     * + tbl_ikdt:[{kodeitem, satuan, jumlah, harga, potongan, potongan2, potongan3, potongan4, prpajak, pajak,
     * total}, ..].
     */
    private static Reply saveSale(Call call) throws Exception {
        JsonNode h = call.first("tbl_ikhd");
        List<JsonNode> lines = call.rows("tbl_ikdt");
        BigDecimal total = number(h, "totalakhir"), kredit = number(h, "kredit");
        String kodepel = Json.text(h, "kodepel").trim();
        if (lines.isEmpty()) {
            return Reply.error("Detail item penjualan belum diisi.");
        }
        if (kredit.signum() < 0 || kredit.compareTo(total) > 0) {
            return Reply.error("Nilai kredit tidak sesuai dengan Total Akhir.");
        }
        if (kredit.signum() > 0 && kodepel.isEmpty()) {
            return Reply.error("Penjualan kredit harus memilih pelanggan.");
        }
        return MasterCommands.inTransaction(call.db, () -> {
            String no = number(call, Books.SALE);
            if (no.startsWith("ER::")) {
                return Reply.error(no.substring(4));
            }
            Connection c = call.db;
            Timestamp when = timestamp(Json.text(h, "tanggal"));
            String order = Json.text(h, "notrspesanan").trim();
            BigDecimal potongan = number(h, "potongan"), pajak = number(h, "pajak"), biaya = number(h, "biayalain");
            String acc = Json.text(h, "acctunai").trim().isEmpty() ? Books.CASH : Json.text(h, "acctunai").trim();
            insertHeader(c, no, Books.SALE, when, kodepel, Json.text(h, "kodesales"), call, order, h, total.subtract(kredit),
                    kredit, kredit.signum() > 0 ? dueDate(c, kodepel, when) : null, acc, extraOf(h, SALE_EXTRA));
            BigDecimal cost = BigDecimal.ZERO;
            int n = 0;
            for (JsonNode l : lines) {
                String err = insertLine(c, no, ++n, l, null, extraOf(l, LINE_EXTRA));
                if (err != null) {
                    c.rollback();
                    return Reply.error(err);
                }
                cost = cost.add(moveItem(c, no, when, l, -1));
            }
            BigDecimal sales = total.add(potongan).subtract(pajak).subtract(biaya);
            Books.post(c, no, when, "Penjualan " + no, acc, total.subtract(kredit), Books.RECEIVABLE, kredit,
                    Books.SALES_DISCOUNT, potongan, Books.SALES, sales.negate(), Books.TAX_OUT, pajak.negate(),
                    Books.OTHER_INCOME, biaya.negate(), Books.COST_OF_SALES, cost, Books.INVENTORY, cost.negate());
            return Reply.text("Simpan Berhasil : " + no);
        });
    }

    /**
     * tbl_ikhd:[{notransaksi_old, tanggal, kodepel, kodesales, syspajak, subtotal, prpot, potongan, prpajak,
     * pajak, biayalain, totalakhir, dp, accdp, keterangan}] + tbl_ikdt as a sale's. No stock, no journal;
     * the down payment is kept in tunai and may not exceed the total.
     */
    private static Reply saveOrder(Call call) throws Exception {
        JsonNode h = call.first("tbl_ikhd");
        List<JsonNode> lines = call.rows("tbl_ikdt");
        BigDecimal total = number(h, "totalakhir"), dp = number(h, "dp");
        if (lines.isEmpty()) {
            return Reply.error("Detail item pesanan belum diisi.");
        }
        if (dp.compareTo(total) > 0) {
            return Reply.error("Pembayaran DP tidak boleh lebih dari Total Akhir.");
        }
        return MasterCommands.inTransaction(call.db, () -> {
            String no = number(call, Books.SALES_ORDER);
            if (no.startsWith("ER::")) {
                return Reply.error(no.substring(4));
            }
            Connection c = call.db;
            Timestamp when = timestamp(Json.text(h, "tanggal"));
            insertHeader(c, no, Books.SALES_ORDER, when, Json.text(h, "kodepel").trim(), Json.text(h, "kodesales"), call,
                    "", h, dp, BigDecimal.ZERO, null, Json.text(h, "accdp").trim(), extraOf(h, ORDER_EXTRA));
            int n = 0;
            for (JsonNode l : lines) {
                String err = insertLine(c, no, ++n, l, null, extraOf(l, LINE_EXTRA));
                if (err != null) {
                    c.rollback();
                    return Reply.error(err);
                }
            }
            return Reply.text("Simpan Berhasil : " + no);
        });
    }

    /**
     * tbl_ikhd:[{notransaksi_old, tanggal, kodepel, notrsjual, syspajak, subtotal, prpot, potongan, prpajak, pajak,
     * biayalain, totalakhir, potpiutang, deposit, tunai, acctunai, keterangan}] + tbl_ikdt:[{iddetailjual, kodeitem,
     * satuan, jumlah, harga, potongan, prpajak, pajak, total, pothut, satuanjual, jumlahjual, sisakredit}, ..]: the
     * lines of one sale, each at most what is left to return of its sale line; the receivable deduction at
     * most the sale's open kredit.
     */
    private static Reply saveReturn(Call call) throws Exception {
        JsonNode h = call.first("tbl_ikhd");
        List<JsonNode> lines = call.rows("tbl_ikdt");
        BigDecimal total = number(h, "totalakhir"), pot = number(h, "potpiutang");
        if (lines.isEmpty()) {
            return Reply.error("Detail item retur belum diisi.");
        }
        if (pot.signum() < 0 || pot.compareTo(total) > 0) {
            return Reply.error("Potongan piutang tidak boleh lebih dari Total Akhir.");
        }
        return MasterCommands.inTransaction(call.db, () -> {
            String no = number(call, Books.SALES_RETURN);
            if (no.startsWith("ER::")) {
                return Reply.error(no.substring(4));
            }
            Connection c = call.db;
            String sale = Json.text(h, "notrsjual").trim();
            if (sale.isEmpty()) {
                sale = Json.text(lines.get(0), "iddetailjual").replaceAll("#.*", "");
            }
            List<Map<String, Object>> s = Database.query(c, "SELECT kodesupel, kredit FROM tbl_trans WHERE notransaksi = ?"
                    + " AND tipe IN (?, ?)", sale, Books.SALE, Books.CASHIER_SALE);
            if (s.isEmpty()) {
                c.rollback();
                return Reply.error("Penjualan " + sale + " tidak ditemukan.");
            }
            if (pot.compareTo((BigDecimal) s.get(0).get("kredit")) > 0) {
                c.rollback();
                return Reply.error("Potongan piutang melebihi sisa piutang penjualan " + sale + ".");
            }
            Timestamp when = timestamp(Json.text(h, "tanggal"));
            String acc = Json.text(h, "acctunai").trim().isEmpty() ? Books.CASH : Json.text(h, "acctunai").trim();
            String kodepel = s.get(0).get("kodesupel") == null ? "" : (String) s.get(0).get("kodesupel");
            insertHeader(c, no, Books.SALES_RETURN, when, kodepel, "", call, sale, h, total.subtract(pot), BigDecimal.ZERO,
                    null, acc, extraOf(h, RETURN_EXTRA));
            BigDecimal cost = BigDecimal.ZERO;
            int n = 0;
            for (JsonNode l : lines) {
                String id = Json.text(l, "iddetailjual");
                List<Map<String, Object>> sold = Database.query(c, "SELECT qtybase, kodeitem FROM tbl_trans_detail"
                        + " WHERE notransaksi = ? AND nourut = ?", sale, lineNumber(id));
                if (sold.isEmpty() || !sold.get(0).get("kodeitem").equals(Json.text(l, "kodeitem"))) {
                    c.rollback();
                    return Reply.error("Item " + Json.text(l, "kodeitem") + " tidak ada di penjualan " + sale + ".");
                }
                String err = insertLine(c, no, ++n, l, sale, extraOf(l, RETURN_LINE_EXTRA));
                if (err != null) {
                    c.rollback();
                    return Reply.error(err);
                }
                if (returnedBase(c, sale, id, null).compareTo((BigDecimal) sold.get(0).get("qtybase")) > 0) {
                    c.rollback();
                    return Reply.error("Jumlah retur item " + Json.text(l, "kodeitem") + " melebihi jumlah yang bisa diretur.");
                }
                cost = cost.add(moveItem(c, no, when, l, 1));
            }
            Database.update(c, "UPDATE tbl_trans SET kredit = kredit - ? WHERE notransaksi = ?", pot, sale);
            Books.post(c, no, when, "Retur Penjualan " + no, Books.SALES_RETURNS, total, Books.RECEIVABLE, pot.negate(),
                    acc, total.subtract(pot).negate(), Books.INVENTORY, cost, Books.COST_OF_SALES, cost.negate());
            return Reply.text("Simpan Berhasil : " + no);
        });
    }

    /**
     * The number a save writes: a new one for modeform 1; for modeform 2 the old number (notransaksi_old),
     * after the old record is taken out; "ER::<message>" when it cannot be replaced.
     */
    private static String number(Call call, String tipe) throws SQLException {
        if (call.first("FormParam").path("modeform").asInt(1) != 2) {
            return Books.nextNumber(call.db, tipe);
        }
        String old = Json.text(call.first("tbl_ikhd"), "notransaksi_old").trim();
        if (Database.scalar(call.db, "SELECT tipe FROM tbl_trans WHERE notransaksi = ?", old).isEmpty()) {
            return "ER::Transaksi " + old + " tidak ditemukan.";
        }
        String used = usedBy(call.db, old);
        if (used != null) {
            return "ER::Transaksi " + old + " sudah dipakai " + used + ", tidak dapat diubah.";
        }
        undoReturn(call.db, old);
        Books.remove(call.db, old);
        return old;
    }

    private static void insertHeader(Connection c, String no, String tipe, Timestamp when, String kodepel, String kodesales,
            Call call, String ref, JsonNode h, BigDecimal tunai, BigDecimal kredit, Timestamp due, String acc, String extra)
            throws SQLException {
        Database.update(c, "INSERT INTO tbl_trans (notransaksi, tipe, tanggal, kodesupel, kodesales, kantor, userid, notrsref,"
                + " subtotal, potongan, pajak, biayalain, totalakhir, tunai, kredit, jatuhtempo, kodeacc, keterangan, extra)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", no, tipe, when, blankNull(kodepel),
                blankNull(kodesales), call.session.kantor, call.session.userid, blankNull(ref), number(h, "subtotal"),
                number(h, "potongan"), number(h, "pajak"), number(h, "biayalain"), number(h, "totalakhir"), tunai, kredit, due,
                blankNull(acc), Json.text(h, "keterangan"), extra);
    }

    /** Writes one item line; an error message when its item is unknown. */
    private static String insertLine(Connection c, String no, int n, JsonNode l, String ref, String extra) throws SQLException {
        String item = Json.text(l, "kodeitem").trim();
        if (Database.scalar(c, "SELECT 1 FROM tbl_item WHERE kodeitem = ?", item).isEmpty()) {
            return "Item " + item + " tidak ditemukan.";
        }
        BigDecimal qty = number(l, "jumlah"), harga = number(l, "harga"), total = number(l, "total");
        if (qty.signum() <= 0) {
            return "Jumlah item " + item + " harus lebih dari 0.";
        }
        BigDecimal cut = qty.multiply(harga).subtract(total).max(BigDecimal.ZERO);
        Database.update(c, "INSERT INTO tbl_trans_detail (notransaksi, nourut, kodeitem, satuan, qty, qtybase, harga, potongan,"
                + " total, notrsref, extra) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", no, n, item, Json.text(l, "satuan"),
                qty, qty.multiply(conversion(c, item, Json.text(l, "satuan"))), harga, cut, total, ref, extra);
        return null;
    }

    /** Moves a line's item out of (-1) or into (1) stock at cost, if it is a stocked item; the cost. */
    private static BigDecimal moveItem(Connection c, String no, Timestamp when, JsonNode l, int sign) throws SQLException {
        String item = Json.text(l, "kodeitem").trim();
        List<Map<String, Object>> i = Database.query(c, "SELECT tipe, hargapokok FROM tbl_item WHERE kodeitem = ?", item);
        String tipe = String.valueOf(i.get(0).get("tipe"));
        if (!tipe.equals("1") && !tipe.equals("3") && !tipe.equalsIgnoreCase("barang")) {
            return BigDecimal.ZERO;
        }
        BigDecimal base = number(l, "jumlah").multiply(conversion(c, item, Json.text(l, "satuan")));
        BigDecimal cost = base.multiply((BigDecimal) i.get(0).get("hargapokok"));
        Books.moveStock(c, no, when, item, sign < 0 ? base.negate() : base, cost);
        return cost;
    }

    private static BigDecimal conversion(Connection c, String item, String satuan) throws SQLException {
        String k = Database.scalar(c, "SELECT jumlahkonv FROM tbl_itemsatuan WHERE kodeitem = ? AND satuan = ?", item, satuan);
        return k.isEmpty() ? BigDecimal.ONE : new BigDecimal(k);
    }

    /** The due date of a credit sale: the customer's terms, else DEF_JATUH_TEMPO days. */
    private static Timestamp dueDate(Connection c, String kodepel, Timestamp when) throws SQLException {
        String days = Database.scalar(c, "SELECT jatuhtempo FROM tbl_supel WHERE kode = ? AND jatuhtempo > 0", kodepel);
        if (days.isEmpty()) {
            days = Database.scalar(c, "SELECT confvalue FROM tbl_sysconfig WHERE confname = 'DEF_JATUH_TEMPO'");
        }
        int d = days.isEmpty() ? 0 : (int) Double.parseDouble(days);
        return Timestamp.valueOf(when.toLocalDateTime().plusDays(d));
    }

    // ------------------------------------------------------------------ delete

    /** DeleteList:[{notransaksi, compname}]; one that is open elsewhere or used by another stays. */
    private static Reply delete(Call call, String... tipes) throws SQLException {
        Map<String, String> devices = new LinkedHashMap<>();
        for (JsonNode r : call.rows("DeleteList")) {
            devices.put(Json.text(r, "notransaksi"), Json.text(r, "compname"));
        }
        return MasterCommands.deleteList(call, "notransaksi", "notransaksi", no -> {
            List<Map<String, Object>> t = Database.query(call.db, "SELECT tipe, COALESCE(stsonline, '') AS sts FROM tbl_trans"
                    + " WHERE notransaksi = ?", no);
            if (t.isEmpty() || !List.of(tipes).contains(t.get(0).get("tipe"))) {
                return false;
            }
            String sts = (String) t.get(0).get("sts");
            if (!sts.isEmpty() && !sts.endsWith("|" + devices.get(no)) && !sts.equals(devices.get(no))) {
                return false;
            }
            if (usedBy(call.db, no) != null) {
                return false;
            }
            undoReturn(call.db, no);
            Books.remove(call.db, no);
            return true;
        });
    }

    /** The document that refers to a transaction (a return, a payment or a sale from an order), or null. */
    private static String usedBy(Connection c, String no) throws SQLException {
        String ref = Database.scalar(c, "SELECT MIN(notransaksi) FROM tbl_trans WHERE notrsref = ? AND notransaksi <> ?", no, no);
        if (ref.isEmpty()) {
            ref = Database.scalar(c, "SELECT MIN(notransaksi) FROM tbl_trans_detail WHERE notrsref = ? AND notransaksi <> ?",
                    no, no);
        }
        return ref.isEmpty() ? null : ref;
    }

    /** Before a return is taken out: its sale's kredit gets its receivable deduction back. */
    private static void undoReturn(Connection c, String no) throws SQLException {
        List<Map<String, Object>> r = Database.query(c, "SELECT notrsref, extra FROM tbl_trans WHERE notransaksi = ? AND tipe = ?",
                no, Books.SALES_RETURN);
        if (!r.isEmpty() && r.get(0).get("notrsref") != null) {
            BigDecimal pot = new BigDecimal(extra(r.get(0).get("extra")).path("potpiutang").asText("0"));
            Database.update(c, "UPDATE tbl_trans SET kredit = kredit + ? WHERE notransaksi = ?", pot, r.get(0).get("notrsref"));
        }
    }

    /** The base quantity of a sale line that returns (except the one named) take back. */
    private static BigDecimal returnedBase(Connection c, String sale, String id, String except) throws SQLException {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> r : Database.query(c, "SELECT d.notransaksi, d.qtybase, d.extra FROM tbl_trans_detail d JOIN"
                + " tbl_trans t ON t.notransaksi = d.notransaksi WHERE t.tipe = ? AND d.notrsref = ?", Books.SALES_RETURN, sale)) {
            if (!r.get("notransaksi").equals(except) && extra(r.get("extra")).path("iddetailjual").asText().equals(id)) {
                sum = sum.add((BigDecimal) r.get("qtybase"));
            }
        }
        return sum;
    }

    private static int lineNumber(String id) {
        try {
            return Integer.parseInt(id.substring(id.indexOf('#') + 1));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    // ------------------------------------------------------------------ values

    private static String extraOf(JsonNode entry, String[] keys) {
        ObjectNode o = MAPPER.createObjectNode();
        for (String k : keys) {
            JsonNode v = entry.path(k);
            if (!v.isMissingNode() && !v.isNull()) {
                o.set(k, v);
            }
        }
        return o.toString();
    }

    private static BigDecimal number(JsonNode entry, String key) {
        String s = Json.text(entry, key).trim();
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    /** A request date "yyyy-MM-dd HH:mm:ss" (or just the date); now when blank. */
    private static Timestamp timestamp(String s) {
        s = s.trim();
        if (s.length() >= 19) {
            return Timestamp.valueOf(s.substring(0, 19));
        }
        if (s.length() >= 10) {
            return Timestamp.valueOf(s.substring(0, 10) + " 00:00:00");
        }
        return new Timestamp(System.currentTimeMillis());
    }

    private static String blankNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim().toUpperCase(Locale.ROOT).equals("NULL") ? null : s.trim();
    }
}
