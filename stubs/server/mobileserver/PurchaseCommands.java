// Stand-in for the product's mobile server: the purchase commands. Purchases (listpembelian, readpembelian,
// savepembelian, delpembelian), purchase orders (listpesananbeli, readpesananbeli, savepesananbeli,
// delpesanbeli), purchase returns (listreturbeli, readreturbeli, savereturbeli, delreturbeli and the picker of
// returnable purchase lines listitemreturbeli) and supplier payments (listbyrhutang, readbyrhutang,
// savebyrhutang, delbyrhutang and the open purchases of a supplier listhutangsupel). Headers and lines go to
// tbl_trans / tbl_trans_detail; purchases and returns move stock and post to the ledger; a purchase's kredit
// is what is still owed on it, lowered by payments and by returns set off against it.
package mobileserver;

import com.fasterxml.jackson.databind.JsonNode;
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

final class PurchaseCommands {
    /** Rows per page of the lists (the client's limit_page_search). */
    static final int PAGE = 10;

    private PurchaseCommands() {
    }

    static void register(Commands c) {
        c.add("listpembelian", call -> list(call, Books.PURCHASE, "totalakhir"));
        c.add("readpembelian", call -> readItems(call, Books.PURCHASE));
        c.add("savepembelian", call -> saveItems(call, Books.PURCHASE));
        c.add("delpembelian", call -> delete(call, Books.PURCHASE));
        c.add("listpesananbeli", call -> list(call, Books.PURCHASE_ORDER, "totalakhir"));
        c.add("readpesananbeli", call -> readItems(call, Books.PURCHASE_ORDER));
        c.add("savepesananbeli", call -> saveItems(call, Books.PURCHASE_ORDER));
        c.add("delpesanbeli", call -> delete(call, Books.PURCHASE_ORDER));
        c.add("listreturbeli", call -> list(call, Books.PURCHASE_RETURN, "totalakhir"));
        c.add("listitemreturbeli", PurchaseCommands::listReturnable);
        c.add("readreturbeli", call -> readItems(call, Books.PURCHASE_RETURN));
        c.add("savereturbeli", call -> saveItems(call, Books.PURCHASE_RETURN));
        c.add("delreturbeli", call -> delete(call, Books.PURCHASE_RETURN));
        c.add("listbyrhutang", call -> list(call, Books.PAYABLE_PAYMENT, "totalbayar"));
        c.add("listhutangsupel", PurchaseCommands::listPayables);
        c.add("readbyrhutang", PurchaseCommands::readPayment);
        c.add("savebyrhutang", PurchaseCommands::savePayment);
        c.add("delbyrhutang", call -> delete(call, Books.PAYABLE_PAYMENT));
    }

    // ---------------------------------------------------------------- lists and deletes

    /**
     * FP{keyword, CurrPage[, keywordsupel]} -> the transactions of a kind {notransaksi, tanggal, nama (supplier),
     * <amountKey>}, newest first; the keyword matches the number or the supplier's code or name.
     */
    static Reply list(Call call, String tipe, String amountKey) throws SQLException {
        JsonNode fp = call.first("FormParam");
        String like = "%" + Json.text(fp, "keyword").toLowerCase(Locale.ROOT) + "%";
        String supel = Json.text(fp, "keywordsupel").trim();
        List<Map<String, Object>> rows = Database.query(call.db,
                "SELECT t.notransaksi, FORMATDATETIME(t.tanggal, 'yyyy-MM-dd') AS tanggal, COALESCE(s.nama, '') AS nama,"
                        + " t.totalakhir AS " + amountKey + " FROM tbl_trans t LEFT JOIN tbl_supel s ON s.kode = t.kodesupel"
                        + " WHERE t.tipe = ? AND (? = '' OR t.kodesupel = ?) AND (LOWER(t.notransaksi) LIKE ?"
                        + " OR LOWER(COALESCE(t.kodesupel, '')) LIKE ? OR LOWER(COALESCE(s.nama, '')) LIKE ?)"
                        + " ORDER BY t.tanggal DESC, t.notransaksi DESC", tipe, supel, supel, like, like, like);
        return page(fp, rows);
    }

    /**
     * DeleteList[{notransaksi}] -> ItemDelStatus[{notransaksi}] of those not deleted: unknown, or (a purchase)
     * already paid or returned against. A deleted return or payment gives the purchases back what it took.
     */
    static Reply delete(Call call, String tipe) throws SQLException {
        List<Map<String, Object>> failed = new ArrayList<>();
        for (JsonNode r : call.rows("DeleteList")) {
            String no = Json.text(r, "notransaksi").trim();
            if (no.isEmpty()) {
                continue;
            }
            if (!exists(call.db, no, tipe) || settledBy(call.db, no) != null) {
                failed.add(Json.map("notransaksi", no));
                continue;
            }
            inTransaction(call.db, () -> {
                release(call.db, no);
                Books.remove(call.db, no);
                return null;
            });
        }
        return Reply.data(Json.map("ItemDelStatus", failed));
    }

    // ---------------------------------------------------------------- purchases, orders, returns

    /**
     * FP{notransaksi} -> tbl_imhd:[header] + tbl_imdt:[lines] of a purchase, purchase order or purchase return.
     */
    static Reply readItems(Call call, String tipe) throws SQLException {
        String no = Json.text(call.first("FormParam"), "notransaksi").trim();
        List<Map<String, Object>> h = Database.query(call.db,
                "SELECT t.notransaksi, FORMATDATETIME(t.tanggal, 'yyyy-MM-dd') AS tanggal, t.kodesupel,"
                        + " COALESCE(s.nama, '') AS namasupel, COALESCE(s.syspajak, 'Default') AS syspajak,"
                        + " COALESCE(s.jatuhtempo, 0) AS harijt,"
                        + " COALESCE(FORMATDATETIME(t.jatuhtempo, 'yyyy-MM-dd'), '') AS jatuhtempo, t.notrsref,"
                        + " COALESCE(t.keterangan, '') AS keterangan, t.subtotal, t.potongan, t.pajak, t.biayalain,"
                        + " t.totalakhir, t.tunai, t.kredit, COALESCE(t.kodeacc, '') AS kodeacc, t.extra"
                        + " FROM tbl_trans t LEFT JOIN tbl_supel s ON s.kode = t.kodesupel WHERE t.notransaksi = ? AND t.tipe = ?",
                no, tipe);
        if (h.isEmpty()) {
            return Reply.error("Transaksi " + no + " tidak ditemukan.");
        }
        Map<String, Object> header = h.get(0);
        header.putAll(extra((String) header.remove("extra")));
        // the tax mode in force: a supplier on "Default" follows the system's SET_TIPE_PPN (1 Include, 2 Exclude)
        if ("Default".equals(header.get("syspajak"))) {
            String tipePpn = Database.scalar(call.db, "SELECT confvalue FROM tbl_sysconfig WHERE confname = 'SET_TIPE_PPN'");
            header.put("syspajak", tipePpn.equals("1") ? "Include" : tipePpn.equals("2") ? "Exclude" : "Non");
        }
        if (tipe.equals(Books.PURCHASE_RETURN) && header.get("notrsref") != null) {
            // what is still owed on the purchase before this return was set off against it
            BigDecimal owed = new BigDecimal(Database.scalar(call.db, "SELECT kredit FROM tbl_trans WHERE notransaksi = ?",
                    header.get("notrsref")));
            header.put("sisakredit", owed.add(new BigDecimal(String.valueOf(header.getOrDefault("pothutang", 0)))));
        }
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> l : Database.query(call.db,
                "SELECT d.nourut, d.kodeitem, COALESCE(i.namaitem, '') AS namaitem, COALESCE(i.tipe, '') AS tipeitem,"
                        + " d.satuan, d.qty, d.harga, d.total, d.notrsref, d.extra FROM tbl_trans_detail d"
                        + " LEFT JOIN tbl_item i ON i.kodeitem = d.kodeitem WHERE d.notransaksi = ? ORDER BY d.nourut", no)) {
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("iddetail", no + "/" + l.get("nourut"));
            line.put("nobaris", l.get("nourut"));
            line.put("kodeitem", l.get("kodeitem"));
            line.put("namaitem", l.get("namaitem"));
            line.put("tipeitem", l.get("tipeitem"));
            line.put("satuan", l.get("satuan"));
            line.put("jumlah", l.get("qty"));
            line.put("harga", l.get("harga"));
            line.put("total", l.get("total"));
            line.put("notrsref", l.get("notrsref"));
            line.putAll(extra((String) l.get("extra")));
            lines.add(line);
        }
        return Reply.data(Json.map("tbl_imhd", List.of(header), "tbl_imdt", lines));
    }

    /**
     * FP{modeform} + tbl_imhd:[{notransaksi_old, notransaksi, tanggal, kodesupel, ...amounts}] + tbl_imdt:[lines]
     * -> "Simpan Berhasil : <number>". A purchase moves its items into stock and posts Dr inventory / Cr cash, Cr
     * payables (its kredit); an order only stores itself (its down payment in tunai); a return moves the items
     * out, lowers the purchases' kredit by the lines' pothut and posts Dr payables, Dr cash / Cr inventory.
     */
    static Reply saveItems(Call call, String tipe) throws SQLException {
        JsonNode h = call.first("tbl_imhd");
        String kodesupel = Json.text(h, "kodesupel").trim();
        if (tipe.equals(Books.PURCHASE_RETURN)) {
            // a return goes back to the supplier of the purchase it returns against
            kodesupel = Database.scalar(call.db, "SELECT kodesupel FROM tbl_trans WHERE notransaksi = ? AND tipe = ?",
                    Json.text(h, "notrsref").trim(), Books.PURCHASE);
        }
        if (kodesupel.isEmpty() || Database.scalar(call.db, "SELECT kode FROM tbl_supel WHERE kode = ? AND tipe = 'SU'",
                kodesupel).isEmpty()) {
            return Reply.error("Supplier harus diisi.");
        }
        List<JsonNode> lines = call.rows("tbl_imdt");
        if (lines.isEmpty()) {
            return Reply.error("Detail item belum diisi.");
        }
        for (JsonNode l : lines) {
            if (Database.scalar(call.db, "SELECT kodeitem FROM tbl_item WHERE kodeitem = ?", Json.text(l, "kodeitem")).isEmpty()) {
                return Reply.error("Kode item " + Json.text(l, "kodeitem") + " tidak ditemukan.");
            }
            if (amount(l, "jumlah").signum() <= 0) {
                return Reply.error("Jumlah item " + Json.text(l, "kodeitem") + " harus lebih dari 0.");
            }
        }
        boolean edit = Json.text(call.first("FormParam"), "modeform").equals("2");
        String old = Json.text(h, "notransaksi_old").trim();
        String no = Json.text(h, "notransaksi").trim();
        Timestamp tanggal = date(Json.text(h, "tanggal"));
        String keterangan = Json.text(h, "keterangan");
        String kas = Json.text(h, "kodeacc").trim().isEmpty() ? Books.CASH : Json.text(h, "kodeacc").trim();
        BigDecimal total = amount(h, "totalakhir");
        String supplier = kodesupel;
        return inTransaction(call.db, () -> {
            String number = begin(call, tipe, edit, old, no);
            BigDecimal tunai;
            BigDecimal kredit = BigDecimal.ZERO;
            Map<String, Object> extra = new LinkedHashMap<>();
            if (tipe.equals(Books.PURCHASE)) {
                // what the down payment, deposit and cash do not cover stays on credit
                kredit = total.subtract(amount(h, "dp")).subtract(amount(h, "deposit")).subtract(amount(h, "tunai")).max(BigDecimal.ZERO);
                tunai = total.subtract(kredit);
                extra.put("prpotongan", amount(h, "prpotongan"));
                extra.put("prpajak", amount(h, "prpajak"));
                extra.put("dp", amount(h, "dp"));
                extra.put("deposit", amount(h, "deposit"));
                extra.put("bayar", amount(h, "tunai"));
            } else if (tipe.equals(Books.PURCHASE_ORDER)) {
                tunai = amount(h, "dp");
                extra.put("prpotongan", amount(h, "prpotongan"));
                extra.put("prpajak", amount(h, "prpajak"));
            } else {
                tunai = total;
                extra.put("prpajak", amount(h, "prpajak"));
                extra.put("deposit", amount(h, "deposit"));
            }
            Database.update(call.db, "INSERT INTO tbl_trans (notransaksi, tipe, tanggal, kodesupel, kantor, userid, notrsref,"
                    + " subtotal, potongan, pajak, biayalain, totalakhir, tunai, kredit, jatuhtempo, kodeacc, keterangan, extra)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", number, tipe, tanggal, supplier,
                    call.session.kantor, call.session.userid, Json.text(h, "notrsref").trim().isEmpty() ? null : Json.text(h, "notrsref").trim(),
                    amount(h, "subtotal"), amount(h, "potongan"), amount(h, "pajak"), amount(h, "biayalain"), total, tunai,
                    kredit, Json.text(h, "jatuhtempo").trim().isEmpty() ? null : date(Json.text(h, "jatuhtempo")), kas,
                    keterangan, Json.write(extra));
            BigDecimal offset = BigDecimal.ZERO;
            int nourut = 0;
            for (JsonNode l : lines) {
                BigDecimal qty = amount(l, "jumlah");
                BigDecimal konv = amount(l, "jmlkonversi").signum() > 0 ? amount(l, "jmlkonversi") : BigDecimal.ONE;
                BigDecimal harga = amount(l, "harga");
                BigDecimal lineTotal = amount(l, "total");
                Map<String, Object> le = new LinkedHashMap<>();
                le.put("jmlkonversi", konv);
                le.put("potongan", amount(l, "potongan"));
                le.put("pajak", amount(l, "pajak"));
                String ref = null;
                if (tipe.equals(Books.PURCHASE_RETURN)) {
                    String iddetailbeli = Json.text(l, "iddetailbeli").trim();
                    ref = iddetailbeli.contains("/") ? iddetailbeli.substring(0, iddetailbeli.lastIndexOf('/')) : null;
                    if (ref == null || !ref.equals(Json.text(h, "notrsref").trim())) {
                        throw new Refused("Item " + Json.text(l, "kodeitem") + " tidak berasal dari pembelian.");
                    }
                    BigDecimal open = returnable(call.db, iddetailbeli);
                    if (qty.multiply(konv).compareTo(open) > 0) {
                        throw new Refused("Jumlah retur " + Json.text(l, "kodeitem") + " melebihi jumlah yang bisa diretur.");
                    }
                    // the debt set off goes no further than the line and what is still owed on the purchase
                    BigDecimal owed = new BigDecimal(Database.scalar(call.db, "SELECT kredit FROM tbl_trans WHERE notransaksi = ?", ref));
                    BigDecimal pothut = amount(l, "pothut").min(lineTotal).min(owed).max(BigDecimal.ZERO);
                    Database.update(call.db, "UPDATE tbl_trans SET kredit = kredit - ? WHERE notransaksi = ?", pothut, ref);
                    offset = offset.add(pothut);
                    le.put("iddetailbeli", iddetailbeli);
                    le.put("pothut", pothut);
                    le.put("jumlahbeli", amount(l, "jumlahbeli"));
                    le.put("satuanbeli", Json.text(l, "satuanbeli"));
                } else {
                    le.put("potongan2", amount(l, "potongan2"));
                    le.put("potongan3", amount(l, "potongan3"));
                    le.put("potongan4", amount(l, "potongan4"));
                }
                BigDecimal discount = qty.multiply(harga).subtract(lineTotal).max(BigDecimal.ZERO);
                Database.update(call.db, "INSERT INTO tbl_trans_detail (notransaksi, nourut, kodeitem, satuan, qty, qtybase, harga,"
                        + " potongan, total, notrsref, extra) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", number, ++nourut,
                        Json.text(l, "kodeitem"), Json.text(l, "satuan"), qty, qty.multiply(konv), harga, discount, lineTotal,
                        ref, Json.write(le));
                if (tipe.equals(Books.PURCHASE)) {
                    Books.moveStock(call.db, number, tanggal, Json.text(l, "kodeitem"), qty.multiply(konv), lineTotal);
                } else if (tipe.equals(Books.PURCHASE_RETURN)) {
                    Books.moveStock(call.db, number, tanggal, Json.text(l, "kodeitem"), qty.multiply(konv).negate(), lineTotal);
                }
            }
            if (tipe.equals(Books.PURCHASE)) {
                Books.post(call.db, number, tanggal, keterangan, Books.INVENTORY, total, kas, tunai.negate(), Books.PAYABLE,
                        kredit.negate());
            } else if (tipe.equals(Books.PURCHASE_RETURN)) {
                String ref = Database.scalar(call.db, "SELECT MIN(notrsref) FROM tbl_trans_detail WHERE notransaksi = ?", number);
                BigDecimal cash = total.subtract(offset).max(BigDecimal.ZERO);
                Database.update(call.db, "UPDATE tbl_trans SET notrsref = ?, tunai = ?, extra = ? WHERE notransaksi = ?", ref,
                        cash, Json.write(putAll(extra, "pothutang", offset)), number);
                Books.post(call.db, number, tanggal, keterangan, Books.PAYABLE, offset, kas, cash, Books.INVENTORY,
                        offset.add(cash).negate());
            }
            return Reply.text("Simpan Berhasil : " + number);
        });
    }

    /**
     * FP{keyword, sampaitanggal, CurrPage} -> the purchase lines up to that date that can still be returned:
     * {iddetail, notransaksi, tanggal, kodeitem, namaitem, satuan, jumlah, harga, potongan (%), pajak (%), tipe,
     * jmlsisa (returnable, in the line's unit), sisakredit (still owed on the purchase), kredit}.
     */
    static Reply listReturnable(Call call) throws SQLException {
        JsonNode fp = call.first("FormParam");
        String like = "%" + Json.text(fp, "keyword").toLowerCase(Locale.ROOT) + "%";
        String until = Json.text(fp, "sampaitanggal").trim();
        // a date before 1971 is the client's unset bound: no limit
        String day = until.length() >= 10 && until.compareTo("1971") > 0 ? until.substring(0, 10) : "9999-12-31";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> l : Database.query(call.db,
                "SELECT d.notransaksi, d.nourut, FORMATDATETIME(t.tanggal, 'yyyy-MM-dd') AS tanggal, d.kodeitem,"
                        + " COALESCE(i.namaitem, '') AS namaitem, COALESCE(i.tipe, '') AS tipe, d.satuan, d.qty, d.qtybase, d.harga,"
                        + " d.total, t.kredit, d.extra FROM tbl_trans_detail d JOIN tbl_trans t ON t.notransaksi = d.notransaksi"
                        + " LEFT JOIN tbl_item i ON i.kodeitem = d.kodeitem WHERE t.tipe = ?"
                        + " AND FORMATDATETIME(t.tanggal, 'yyyy-MM-dd') <= ? AND (LOWER(d.notransaksi) LIKE ?"
                        + " OR LOWER(d.kodeitem) LIKE ? OR LOWER(COALESCE(i.namaitem, '')) LIKE ?)"
                        + " ORDER BY t.tanggal DESC, d.notransaksi DESC, d.nourut", Books.PURCHASE, day, like, like, like)) {
            String id = l.get("notransaksi") + "/" + l.get("nourut");
            BigDecimal qty = (BigDecimal) l.get("qty");
            BigDecimal konv = ((BigDecimal) l.get("qtybase")).divide(qty, 8, RoundingMode.HALF_UP);
            BigDecimal open = returnable(call.db, id).divide(konv, 4, RoundingMode.HALF_UP);
            if (open.signum() <= 0) {
                continue;
            }
            Map<String, Object> e = extra((String) l.get("extra"));
            BigDecimal gross = qty.multiply((BigDecimal) l.get("harga"));
            BigDecimal pot = gross.signum() == 0 ? BigDecimal.ZERO : BigDecimal.ONE.subtract(((BigDecimal) l.get("total"))
                    .divide(gross, 8, RoundingMode.HALF_UP)).multiply(BigDecimal.valueOf(100)).setScale(4, RoundingMode.HALF_UP);
            rows.add(Json.map("iddetail", id, "notransaksi", l.get("notransaksi"), "tanggal", l.get("tanggal"),
                    "kodeitem", l.get("kodeitem"), "namaitem", l.get("namaitem"), "satuan", l.get("satuan"), "jumlah", qty,
                    "harga", l.get("harga"), "potongan", pot, "pajak", e.getOrDefault("pajak", 0), "tipe", l.get("tipe"),
                    "jmlsisa", open, "sisakredit", l.get("kredit"), "kredit", l.get("kredit")));
        }
        return page(fp, rows);
    }

    // ---------------------------------------------------------------- supplier payments

    /**
     * FP{kodesupel, notransaksi} -> tbl_hutang:[{notransaksi, tanggal, jatuhtempo, totalakhir, sisa}]: the
     * supplier's purchases still owed; with a payment number, what it paid counts as still owed.
     */
    static Reply listPayables(Call call) throws SQLException {
        JsonNode fp = call.first("FormParam");
        String payment = Json.text(fp, "notransaksi").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : Database.query(call.db,
                "SELECT t.notransaksi, FORMATDATETIME(t.tanggal, 'yyyy-MM-dd') AS tanggal,"
                        + " COALESCE(FORMATDATETIME(t.jatuhtempo, 'yyyy-MM-dd'), '') AS jatuhtempo, t.totalakhir,"
                        + " t.kredit + COALESCE((SELECT SUM(d.total + d.potongan) FROM tbl_trans_detail d"
                        + " WHERE d.notransaksi = ? AND d.notrsref = t.notransaksi), 0) AS sisa FROM tbl_trans t"
                        + " WHERE t.tipe = ? AND t.kodesupel = ? ORDER BY t.tanggal, t.notransaksi",
                payment, Books.PURCHASE, Json.text(fp, "kodesupel").trim())) {
            if (((BigDecimal) r.get("sisa")).signum() > 0) {
                rows.add(r);
            }
        }
        return Reply.data(Json.map("tbl_hutang", rows));
    }

    /**
     * FP{notransaksi} -> tbl_hutanghd:[{notransaksi, tanggal, kodesupel, namasupel, keterangan, totalbayar,
     * totalpotongan, kodeacc}] + tbl_hutangdt:[{notrsmasuk, sisa, jmlbayar, jmlpotongan}].
     */
    static Reply readPayment(Call call) throws SQLException {
        String no = Json.text(call.first("FormParam"), "notransaksi").trim();
        List<Map<String, Object>> h = Database.query(call.db,
                "SELECT t.notransaksi, FORMATDATETIME(t.tanggal, 'yyyy-MM-dd') AS tanggal, t.kodesupel,"
                        + " COALESCE(s.nama, '') AS namasupel, COALESCE(t.keterangan, '') AS keterangan, t.totalakhir AS totalbayar,"
                        + " t.potongan AS totalpotongan, COALESCE(t.kodeacc, '') AS kodeacc FROM tbl_trans t"
                        + " LEFT JOIN tbl_supel s ON s.kode = t.kodesupel WHERE t.notransaksi = ? AND t.tipe = ?",
                no, Books.PAYABLE_PAYMENT);
        if (h.isEmpty()) {
            return Reply.error("Transaksi " + no + " tidak ditemukan.");
        }
        List<Map<String, Object>> lines = Database.query(call.db,
                "SELECT d.notrsref AS notrsmasuk, t.kredit + d.total + d.potongan AS sisa, d.total AS jmlbayar,"
                        + " d.potongan AS jmlpotongan FROM tbl_trans_detail d JOIN tbl_trans t ON t.notransaksi = d.notrsref"
                        + " WHERE d.notransaksi = ? ORDER BY d.nourut", no);
        return Reply.data(Json.map("tbl_hutanghd", h, "tbl_hutangdt", lines));
    }

    /**
     * FP{modeform} + tbl_hutanghd:[{notransaksi_old, notransaksi, tanggal, kodesupel, keterangan, kodeacc,
     * compname}] + tbl_hutangdt:[{notrsmasuk, krd_jml_byr, krd_jml_pot}] -> "Simpan Berhasil : <number>". Each
     * purchase's kredit falls by what is paid and taken off it; posts Dr payables / Cr cash, Cr other income.
     */
    static Reply savePayment(Call call) throws SQLException {
        JsonNode h = call.first("tbl_hutanghd");
        String kodesupel = Json.text(h, "kodesupel").trim();
        if (kodesupel.isEmpty()) {
            return Reply.error("Supplier harus diisi.");
        }
        List<JsonNode> lines = new ArrayList<>();
        for (JsonNode l : call.rows("tbl_hutangdt")) {
            if (amount(l, "krd_jml_byr").add(amount(l, "krd_jml_pot")).signum() > 0) {
                lines.add(l);
            }
        }
        if (lines.isEmpty()) {
            return Reply.error("Belum ada hutang yang dibayar.");
        }
        boolean edit = Json.text(call.first("FormParam"), "modeform").equals("2");
        String old = Json.text(h, "notransaksi_old").trim();
        String no = Json.text(h, "notransaksi").trim();
        Timestamp tanggal = date(Json.text(h, "tanggal"));
        String keterangan = Json.text(h, "keterangan");
        String kas = Json.text(h, "kodeacc").trim().isEmpty() ? Books.CASH : Json.text(h, "kodeacc").trim();
        return inTransaction(call.db, () -> {
            String number = begin(call, Books.PAYABLE_PAYMENT, edit, old, no);
            BigDecimal paid = BigDecimal.ZERO;
            BigDecimal discount = BigDecimal.ZERO;
            int nourut = 0;
            List<Object[]> details = new ArrayList<>();
            for (JsonNode l : lines) {
                String ref = Json.text(l, "notrsmasuk").trim();
                BigDecimal byr = amount(l, "krd_jml_byr");
                BigDecimal pot = amount(l, "krd_jml_pot");
                String owed = Database.scalar(call.db, "SELECT kredit FROM tbl_trans WHERE notransaksi = ? AND tipe = ? AND kodesupel = ?",
                        ref, Books.PURCHASE, kodesupel);
                if (owed.isEmpty()) {
                    throw new Refused("Pembelian " + ref + " bukan hutang supplier ini.");
                }
                if (byr.signum() < 0 || pot.signum() < 0 || byr.add(pot).compareTo(new BigDecimal(owed)) > 0) {
                    throw new Refused("Jumlah bayar " + ref + " melebihi sisa hutang.");
                }
                Database.update(call.db, "UPDATE tbl_trans SET kredit = kredit - ? WHERE notransaksi = ?", byr.add(pot), ref);
                details.add(new Object[] {number, ++nourut, byr, pot, byr, ref});
                paid = paid.add(byr);
                discount = discount.add(pot);
            }
            Database.update(call.db, "INSERT INTO tbl_trans (notransaksi, tipe, tanggal, kodesupel, kantor, userid, subtotal,"
                    + " potongan, totalakhir, tunai, kodeacc, keterangan) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", number,
                    Books.PAYABLE_PAYMENT, tanggal, kodesupel, call.session.kantor, call.session.userid, paid.add(discount),
                    discount, paid, paid, kas, keterangan);
            for (Object[] d : details) {
                Database.update(call.db, "INSERT INTO tbl_trans_detail (notransaksi, nourut, total, potongan, kredit, notrsref)"
                        + " VALUES (?, ?, ?, ?, ?, ?)", d);
            }
            Books.post(call.db, number, tanggal, keterangan, Books.PAYABLE, paid.add(discount), kas, paid.negate(),
                    Books.OTHER_INCOME, discount.negate());
            return Reply.text("Simpan Berhasil : " + number);
        });
    }

    // ---------------------------------------------------------------- helpers

    private static boolean exists(Connection c, String no, String tipe) throws SQLException {
        return !Database.scalar(c, "SELECT notransaksi FROM tbl_trans WHERE notransaksi = ? AND tipe = ?", no, tipe).isEmpty();
    }

    /** The payment or return that settles part of a purchase, or null. */
    private static String settledBy(Connection c, String no) throws SQLException {
        String by = Database.scalar(c, "SELECT MIN(notransaksi) FROM tbl_trans_detail WHERE notrsref = ? AND notransaksi <> ?", no, no);
        return by.isEmpty() ? null : by;
    }

    /** Gives the purchases back what a return (pothut) or a payment (amount + discount) took off their kredit. */
    private static void release(Connection c, String no) throws SQLException {
        for (Map<String, Object> l : Database.query(c, "SELECT d.notrsref, d.total, d.potongan, d.extra, t.tipe FROM tbl_trans_detail d"
                + " JOIN tbl_trans t ON t.notransaksi = d.notransaksi WHERE d.notransaksi = ? AND d.notrsref IS NOT NULL", no)) {
            BigDecimal back;
            if (Books.PAYABLE_PAYMENT.equals(l.get("tipe"))) {
                back = ((BigDecimal) l.get("total")).add((BigDecimal) l.get("potongan"));
            } else {
                back = new BigDecimal(String.valueOf(extra((String) l.get("extra")).getOrDefault("pothut", 0)));
            }
            Database.update(c, "UPDATE tbl_trans SET kredit = kredit + ? WHERE notransaksi = ?", back, l.get("notrsref"));
        }
    }

    /** What is left to return of a purchase line ("<notransaksi>/<nourut>"), in base units. */
    private static BigDecimal returnable(Connection c, String iddetail) throws SQLException {
        int slash = iddetail.lastIndexOf('/');
        if (slash < 0) {
            return BigDecimal.ZERO;
        }
        String no = iddetail.substring(0, slash);
        String bought = Database.scalar(c, "SELECT qtybase FROM tbl_trans_detail WHERE notransaksi = ? AND nourut = ?", no,
                Integer.parseInt(iddetail.substring(slash + 1)));
        if (bought.isEmpty()) {
            return BigDecimal.ZERO;
        }
        BigDecimal open = new BigDecimal(bought);
        for (Map<String, Object> r : Database.query(c, "SELECT qtybase, extra FROM tbl_trans_detail WHERE notrsref = ?", no)) {
            if (iddetail.equals(extra((String) r.get("extra")).get("iddetailbeli"))) {
                open = open.subtract((BigDecimal) r.get("qtybase"));
            }
        }
        return open;
    }

    /** The screen-specific values kept in a row's extra column (numbers as BigDecimal). */
    private static Map<String, Object> extra(String json) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (json == null || json.isEmpty()) {
            return m;
        }
        try {
            Json.parse(json).fields().forEachRemaining(e -> m.put(e.getKey(),
                    e.getValue().isNumber() ? e.getValue().decimalValue() : e.getValue().asText()));
        } catch (com.fasterxml.jackson.core.JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    private static Map<String, Object> putAll(Map<String, Object> m, String k, Object v) {
        m.put(k, v);
        return m;
    }

    /**
     * Removes the transaction an edit replaces (giving back what it took off purchases) and gives the number
     * to save under; refused when the number is taken, the edited one is gone or a purchase is already paid.
     */
    private static String begin(Call call, String tipe, boolean edit, String old, String no) throws SQLException, Refused {
        if (edit) {
            if (!exists(call.db, old, tipe)) {
                throw new Refused("Transaksi " + old + " tidak ditemukan.");
            }
            String by = settledBy(call.db, old);
            if (by != null) {
                throw new Refused("Transaksi " + old + " sudah dibayar atau diretur (" + by + "), tidak dapat diubah.");
            }
            release(call.db, old);
            Books.remove(call.db, old);
        }
        String number = no.isEmpty() || no.equalsIgnoreCase("Auto") ? (edit ? old : Books.nextNumber(call.db, tipe)) : no;
        if (!Database.scalar(call.db, "SELECT notransaksi FROM tbl_trans WHERE notransaksi = ?", number).isEmpty()) {
            throw new Refused("Nomor transaksi " + number + " sudah ada.");
        }
        return number;
    }

    private static BigDecimal amount(JsonNode n, String key) {
        String s = Json.text(n, key).trim();
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    /** A request date "yyyy-MM-dd HH:mm:ss" (or just the date) as a timestamp of that day. */
    private static Timestamp date(String s) {
        s = s.trim();
        return s.length() < 10 ? new Timestamp(System.currentTimeMillis()) : Timestamp.valueOf(s.substring(0, 10) + " 00:00:00");
    }

    /** One page of rows with the client's FormParam: TotalPage, Filter (the keyword), TotalRec, CurrPage. */
    private static Reply page(JsonNode fp, List<Map<String, Object>> rows) {
        int total = rows.size();
        int pages = (total + PAGE - 1) / PAGE;
        String cp = Json.text(fp, "CurrPage");
        int current = cp.isEmpty() ? 0 : (int) Double.parseDouble(cp);
        if (current < 0 || current >= pages) {
            current = 0;
        }
        List<Map<String, Object>> shown = rows.subList(Math.min(total, current * PAGE), Math.min(total, (current + 1) * PAGE));
        return Reply.data(Json.map("listRes", shown, "FormParam", List.of(Json.map("TotalPage", pages,
                "Filter", Json.text(fp, "keyword"), "TotalRec", total, "CurrPage", current))));
    }

    interface Work {
        Reply run() throws SQLException, Refused;
    }

    /** A save refused half-way; its message goes back to the user. */
    static final class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    /** Runs a save as one database transaction: all of it, or (on a refusal or a failure) none of it. */
    private static Reply inTransaction(Connection c, Work w) throws SQLException {
        c.setAutoCommit(false);
        try {
            Reply r = w.run();
            c.commit();
            return r;
        } catch (Refused e) {
            c.rollback();
            return Reply.error(e.getMessage());
        } catch (SQLException | RuntimeException e) {
            c.rollback();
            throw e;
        } finally {
            c.setAutoCommit(true);
        }
    }
}
