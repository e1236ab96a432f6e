// Stand-in for the product's mobile server: the commands of the tablet cashier and of the customer payments:
// the cashier sales list, save and read (tbl_trans tipe KS; deljual deletes them), the receivable payments
// list, save, read and delete (tipe BP; each paid sale's kredit falls by the amount paid plus the discount),
// the open credit sales of one customer the payment screen picks from, and the record lock the lists and
// entry screens take while a transaction is open for editing (cekstsonline / setstsonline).
package mobileserver;

import com.fasterxml.jackson.databind.JsonNode;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CashierCommands {
    private CashierCommands() {
    }

    static void register(Commands c) {
        c.add("listjualkasir", CashierCommands::listCashierSales);
        c.add("savejualkasir", CashierCommands::saveCashierSale);
        c.add("readjualkasir", CashierCommands::readCashierSale);
        c.add("listpiutang", CashierCommands::listPayments);
        c.add("listpiutangpel", CashierCommands::listOpenSales);
        c.add("savebyrpiutang", CashierCommands::savePayment);
        c.add("readbyrpiutang", CashierCommands::readPayment);
        c.add("delpiutang", CashierCommands::deletePayments);
        c.add("cekstsonline", CashierCommands::checkOpen);
        c.add("setstsonline", CashierCommands::setOpen);
    }

    /** A save refused with a message the client shows. */
    static final class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    interface Work {
        Reply run() throws Exception;
    }

    /** Runs a save or delete in one database transaction; a refusal rolls back and answers ER::message. */
    private static Reply inTransaction(Connection c, Work w) throws Exception {
        try {
            return MasterCommands.inTransaction(c, w::run);
        } catch (Refused r) {
            return Reply.error(r.getMessage());
        }
    }

    // ------------------------------------------------------------------------------------ cashier sales

    /** FP{keyword, CurrPage} -> LIST {notransaksi, tanggal, nama, totalakhir} of the cashier sales. */
    static Reply listCashierSales(Call call) throws SQLException {
        return MasterCommands.page(call, "t.notransaksi, t.tanggal, COALESCE(s.nama, '') AS nama, t.totalakhir",
                "FROM tbl_trans t LEFT JOIN tbl_supel s ON s.kode = t.kodesupel WHERE t.tipe = ?"
                        + " AND (LOWER(t.notransaksi) LIKE ? OR LOWER(COALESCE(s.nama, '')) LIKE ?)",
                "t.tanggal DESC, t.notransaksi DESC", Books.CASHIER_SALE, MasterCommands.like(call), MasterCommands.like(call));
    }

    /**
     * FP{modeform} + tbl_ikhd:[{notransaksi_old, tanggal, kodepel, subtotal, potongan, pajak, syspajak, totalakhir,
     * bayartunai, kartudebit, kartukredit, emoney, bankdebit, bankkredit, nokartudebit, nokartukredit,
     * keterangan, kodekantor, user1}] + tbl_ikdt:[{kodeitem, satuan, jumlah, harga, potongan, potongan2..4,
     * pajak, total}]. What the payments leave open becomes the sale's kredit (a customer is needed then);
     * what they exceed is the change, given back from the cash.
     */
    static Reply saveCashierSale(Call call) throws Exception {
        return inTransaction(call.db, () -> {
            Connection c = call.db;
            JsonNode fp = call.first("FormParam");
            JsonNode h = call.first("tbl_ikhd");
            List<JsonNode> lines = call.rows("tbl_ikdt");
            boolean edit = fp.path("modeform").asInt(1) == 2;
            String old = Json.text(h, "notransaksi_old").trim();
            if (lines.isEmpty()) {
                throw new Refused("Detail item belum diisi.");
            }
            String kodepel = Json.text(h, "kodepel").trim();
            if (!kodepel.isEmpty() && Database.scalar(c, "SELECT kode FROM tbl_supel WHERE kode = ? AND tipe = ?",
                    kodepel, MasterCommands.CUSTOMER).isEmpty()) {
                throw new Refused("Pelanggan " + kodepel + " tidak ditemukan.");
            }
            String number;
            if (edit) {
                if (Database.scalar(c, "SELECT notransaksi FROM tbl_trans WHERE notransaksi = ? AND tipe = ?", old,
                        Books.CASHIER_SALE).isEmpty()) {
                    throw new Refused("Transaksi " + old + " tidak ditemukan.");
                }
                refuseWhenPaid(c, old);
                Books.remove(c, old);
                number = old;
            } else {
                number = Books.nextNumber(c, Books.CASHIER_SALE);
            }
            Timestamp tanggal = date(Json.text(h, "tanggal"));
            BigDecimal potongan = number(h, "potongan"), pajak = number(h, "pajak"), total = number(h, "totalakhir");
            BigDecimal cash = number(h, "bayartunai");
            BigDecimal cards = number(h, "kartudebit").add(number(h, "kartukredit")).add(number(h, "emoney"));
            BigDecimal paid = cash.add(cards);
            BigDecimal kredit = total.subtract(paid).max(BigDecimal.ZERO);
            BigDecimal kembali = paid.subtract(total).max(BigDecimal.ZERO);
            BigDecimal tunai = cash.subtract(kembali);
            if (tunai.signum() < 0) {
                throw new Refused("Pembayaran kartu dan e-money melebihi total.");
            }
            if (kredit.signum() > 0 && kodepel.isEmpty()) {
                throw new Refused("Pembayaran kurang dari total. Pilih pelanggan untuk penjualan kredit.");
            }
            String extra = Json.write(Json.map("bayartunai", cash, "kartudebit", number(h, "kartudebit"), "kartukredit",
                    number(h, "kartukredit"), "emoney", number(h, "emoney"), "kembali", kembali, "bankdebit",
                    Json.text(h, "bankdebit"), "bankkredit", Json.text(h, "bankkredit"), "nokartudebit",
                    Json.text(h, "nokartudebit"), "nokartukredit", Json.text(h, "nokartukredit"), "syspajak",
                    Json.text(h, "syspajak")));
            Timestamp due = kredit.signum() > 0 ? new Timestamp(tanggal.getTime() + 86400000L * Integer.parseInt(
                    Database.scalar(c, "SELECT COALESCE(jatuhtempo, 0) FROM tbl_supel WHERE kode = ?", kodepel))) : null;
            BigDecimal subtotal = BigDecimal.ZERO, cost = BigDecimal.ZERO;
            List<Object[]> details = new ArrayList<>();
            for (JsonNode l : lines) {
                String kodeitem = Json.text(l, "kodeitem").trim();
                List<Map<String, Object>> item = Database.query(c,
                        "SELECT tipe, hargapokok FROM tbl_item WHERE kodeitem = ?", kodeitem);
                if (item.isEmpty()) {
                    throw new Refused("Item " + kodeitem + " tidak ditemukan.");
                }
                String satuan = Json.text(l, "satuan").trim();
                String konv = Database.scalar(c, "SELECT jumlahkonv FROM tbl_itemsatuan WHERE kodeitem = ? AND satuan = ?",
                        kodeitem, satuan);
                BigDecimal qty = number(l, "jumlah"), harga = number(l, "harga"), lineTotal = number(l, "total");
                if (qty.signum() <= 0) {
                    throw new Refused("Jumlah item " + kodeitem + " harus lebih dari nol.");
                }
                BigDecimal qtybase = qty.multiply(konv.isEmpty() ? BigDecimal.ONE : new BigDecimal(konv));
                subtotal = subtotal.add(lineTotal);
                String tipe = String.valueOf(item.get(0).get("tipe"));
                BigDecimal hpp = qtybase.multiply((BigDecimal) item.get(0).get("hargapokok"));
                boolean stocked = tipe.equals("1") || tipe.equals("3");
                if (stocked) {
                    cost = cost.add(hpp);
                }
                details.add(new Object[] {kodeitem, satuan, qty, qtybase, harga,
                    qty.multiply(harga).subtract(lineTotal), lineTotal, Json.write(Json.map("potongan", number(l, "potongan"),
                    "potongan2", number(l, "potongan2"), "potongan3", number(l, "potongan3"), "potongan4",
                    number(l, "potongan4"), "pajak", number(l, "pajak"))), stocked ? hpp : null});
            }
            Database.update(c, "INSERT INTO tbl_trans (notransaksi, tipe, tanggal, kodesupel, kantor, userid, subtotal,"
                    + " potongan, pajak, totalakhir, tunai, kredit, jatuhtempo, kodeacc, keterangan, extra)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", number, Books.CASHIER_SALE, tanggal,
                    kodepel.isEmpty() ? null : kodepel, call.session.kantor, call.session.userid, subtotal, potongan, pajak,
                    total, tunai, kredit, due, Books.CASH, Json.text(h, "keterangan"), extra);
            int n = 0;
            for (Object[] d : details) {
                Database.update(c, "INSERT INTO tbl_trans_detail (notransaksi, nourut, kodeitem, satuan, qty, qtybase, harga,"
                        + " potongan, total, extra) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", number, ++n, d[0], d[1], d[2],
                        d[3], d[4], d[5], d[6], d[7]);
                if (d[8] != null) {
                    Books.moveStock(c, number, tanggal, (String) d[0], ((BigDecimal) d[3]).negate(), (BigDecimal) d[8]);
                }
            }
            Books.post(c, number, tanggal, "Penjualan kasir " + number, Books.CASH, tunai, Books.BANK, cards,
                    Books.RECEIVABLE, kredit, Books.SALES_DISCOUNT, potongan, Books.TAX_OUT, pajak.negate(), Books.SALES,
                    total.add(potongan).subtract(pajak).negate(), Books.COST_OF_SALES, cost, Books.INVENTORY, cost.negate());
            return Reply.text("Simpan Berhasil : " + number);
        });
    }

    /** FP{notransaksi} -> tbl_ikhd:[header as saved] + tbl_ikdt:[lines with namaitem]. */
    static Reply readCashierSale(Call call) throws SQLException {
        String no = Json.text(call.first("FormParam"), "notransaksi").trim();
        List<Map<String, Object>> head = Database.query(call.db, "SELECT t.notransaksi, t.tanggal, COALESCE(t.kodesupel, '')"
                + " AS kodepel, COALESCE(s.nama, '') AS namapel, t.subtotal, t.potongan, t.pajak, t.totalakhir, t.tunai,"
                + " t.kredit, COALESCE(t.keterangan, '') AS keterangan, t.extra FROM tbl_trans t LEFT JOIN tbl_supel s"
                + " ON s.kode = t.kodesupel WHERE t.notransaksi = ? AND t.tipe = ?", no, Books.CASHIER_SALE);
        for (Map<String, Object> r : head) {
            spread(r);
        }
        List<Map<String, Object>> lines = Database.query(call.db, "SELECT d.nourut AS nobaris, d.kodeitem,"
                + " i.namaitem, i.tipe AS tipeitem, d.satuan, d.qty AS jumlah, d.harga, d.total, d.extra"
                + " FROM tbl_trans_detail d JOIN tbl_item i ON i.kodeitem = d.kodeitem WHERE d.notransaksi = ?"
                + " ORDER BY d.nourut", no);
        for (Map<String, Object> r : lines) {
            spread(r);
        }
        return Reply.data(Json.map("tbl_ikhd", head, "tbl_ikdt", lines));
    }

    // ------------------------------------------------------------------------------------ customer payments

    /** FP{keyword, CurrPage} -> LIST {notransaksi, tanggal, nama, totalbayar} of the receivable payments. */
    static Reply listPayments(Call call) throws SQLException {
        return MasterCommands.page(call, "t.notransaksi, t.tanggal, COALESCE(s.nama, '') AS nama, t.totalakhir AS totalbayar",
                "FROM tbl_trans t LEFT JOIN tbl_supel s ON s.kode = t.kodesupel WHERE t.tipe = ?"
                        + " AND (LOWER(t.notransaksi) LIKE ? OR LOWER(COALESCE(s.nama, '')) LIKE ?)",
                "t.tanggal DESC, t.notransaksi DESC", Books.RECEIVABLE_PAYMENT, MasterCommands.like(call), MasterCommands.like(call));
    }

    /** FP{kodepel} -> tbl_piutang:[{notransaksi, tanggal, tipe, nilaikredit, sisakredit}]: its sales still open. */
    static Reply listOpenSales(Call call) throws SQLException {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : Database.query(call.db, "SELECT t.notransaksi, t.tanggal, t.tipe, t.kredit + COALESCE("
                + "(SELECT SUM(d.total + d.potongan) FROM tbl_trans_detail d JOIN tbl_trans p ON p.notransaksi = d.notransaksi"
                + " WHERE d.notrsref = t.notransaksi AND p.tipe = ?), 0) AS nilaikredit, t.kredit AS sisakredit"
                + " FROM tbl_trans t WHERE t.tipe IN (?, ?) AND t.kodesupel = ? AND t.kredit > 0 ORDER BY t.tanggal, t.notransaksi",
                Books.RECEIVABLE_PAYMENT, Books.SALE, Books.CASHIER_SALE, Json.text(call.first("FormParam"), "kodepel").trim())) {
            r.replaceAll((k, v) -> MasterCommands.plain(v));
            rows.add(r);
        }
        return Reply.data(Json.map("tbl_piutang", rows));
    }

    /**
     * FP{modeform} + tbl_piutanghd:[{notransaksi_old, tanggal, kodepel, kodeacc, keterangan}] +
     * tbl_piutangdt:[{notrsmasuk (the sale), krd_jml_byr, krd_jml_pot}]. Amount plus discount of a line may
     * not exceed what is still open of the sale.
     */
    static Reply savePayment(Call call) throws Exception {
        return inTransaction(call.db, () -> {
            Connection c = call.db;
            JsonNode h = call.first("tbl_piutanghd");
            boolean edit = call.first("FormParam").path("modeform").asInt(1) == 2;
            String old = Json.text(h, "notransaksi_old").trim();
            String kodepel = Json.text(h, "kodepel").trim();
            if (kodepel.isEmpty()) {
                throw new Refused("Pelanggan harus dipilih.");
            }
            String number;
            if (edit) {
                if (Database.scalar(c, "SELECT notransaksi FROM tbl_trans WHERE notransaksi = ? AND tipe = ?", old,
                        Books.RECEIVABLE_PAYMENT).isEmpty()) {
                    throw new Refused("Transaksi " + old + " tidak ditemukan.");
                }
                undoPayment(c, old);
                number = old;
            } else {
                number = Books.nextNumber(c, Books.RECEIVABLE_PAYMENT);
            }
            Timestamp tanggal = date(Json.text(h, "tanggal"));
            String kodeacc = Json.text(h, "kodeacc").trim();
            if (kodeacc.isEmpty()) {
                kodeacc = Books.CASH;
            }
            BigDecimal bayar = BigDecimal.ZERO, pot = BigDecimal.ZERO;
            List<Object[]> details = new ArrayList<>();
            for (JsonNode l : call.rows("tbl_piutangdt")) {
                String sale = Json.text(l, "notrsmasuk").trim();
                BigDecimal b = number(l, "krd_jml_byr"), p = number(l, "krd_jml_pot");
                if (b.signum() == 0 && p.signum() == 0) {
                    continue;
                }
                String sisa = Database.scalar(c, "SELECT kredit FROM tbl_trans WHERE notransaksi = ? AND tipe IN (?, ?)"
                        + " AND kodesupel = ?", sale, Books.SALE, Books.CASHIER_SALE, kodepel);
                if (sisa.isEmpty()) {
                    throw new Refused("Transaksi " + sale + " bukan piutang pelanggan " + kodepel + ".");
                }
                if (b.signum() < 0 || p.signum() < 0 || b.add(p).compareTo(new BigDecimal(sisa)) > 0) {
                    throw new Refused("Jumlah bayar dan potongan " + sale + " melebihi sisa piutang "
                            + new BigDecimal(sisa).stripTrailingZeros().toPlainString() + ".");
                }
                Database.update(c, "UPDATE tbl_trans SET kredit = kredit - ? WHERE notransaksi = ?", b.add(p), sale);
                bayar = bayar.add(b);
                pot = pot.add(p);
                details.add(new Object[] {sale, b, p});
            }
            if (details.isEmpty()) {
                throw new Refused("Detail pembayaran belum diisi.");
            }
            Database.update(c, "INSERT INTO tbl_trans (notransaksi, tipe, tanggal, kodesupel, kantor, userid, subtotal,"
                    + " potongan, totalakhir, tunai, kodeacc, keterangan) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", number,
                    Books.RECEIVABLE_PAYMENT, tanggal, kodepel, call.session.kantor, call.session.userid, bayar, pot, bayar,
                    bayar, kodeacc, Json.text(h, "keterangan"));
            int n = 0;
            for (Object[] d : details) {
                Database.update(c, "INSERT INTO tbl_trans_detail (notransaksi, nourut, notrsref, potongan, total) VALUES"
                        + " (?, ?, ?, ?, ?)", number, ++n, d[0], d[2], d[1]);
            }
            Books.post(c, number, tanggal, "Pembayaran piutang " + number, kodeacc, bayar, Books.SALES_DISCOUNT, pot,
                    Books.RECEIVABLE, bayar.add(pot).negate());
            return Reply.text("Simpan Berhasil : " + number);
        });
    }

    /** FP{notransaksi} -> tbl_piutanghd:[header] + tbl_piutangdt:[{notrsmasuk, tanggal, tipe, jmlkredit, ..}]. */
    static Reply readPayment(Call call) throws SQLException {
        String no = Json.text(call.first("FormParam"), "notransaksi").trim();
        List<Map<String, Object>> head = Database.query(call.db, "SELECT t.notransaksi, t.tanggal, t.kodesupel AS kodepel,"
                + " COALESCE(s.nama, '') AS namapel, t.kodeacc, t.totalakhir AS totalbayar, t.potongan AS totalpotongan,"
                + " COALESCE(t.keterangan, '') AS keterangan FROM tbl_trans t LEFT JOIN tbl_supel s ON s.kode = t.kodesupel"
                + " WHERE t.notransaksi = ? AND t.tipe = ?", no, Books.RECEIVABLE_PAYMENT);
        head.forEach(r -> r.replaceAll((k, v) -> MasterCommands.plain(v)));
        List<Map<String, Object>> lines = Database.query(call.db, "SELECT d.nourut AS nobaris, d.notrsref AS notrsmasuk,"
                + " t.tanggal, t.tipe, t.kredit + d.total + d.potongan AS jmlkredit, d.total AS krd_jml_byr, d.potongan AS"
                + " krd_jml_pot, t.kredit + d.total AS krd_total FROM tbl_trans_detail d JOIN tbl_trans t"
                + " ON t.notransaksi = d.notrsref WHERE d.notransaksi = ? ORDER BY d.nourut", no);
        lines.forEach(r -> r.replaceAll((k, v) -> MasterCommands.plain(v)));
        return Reply.data(Json.map("tbl_piutanghd", head, "tbl_piutangdt", lines));
    }

    /** FP + DeleteList:[{notransaksi}] -> ItemDelStatus:[those not deleted]; the paid sales are open again. */
    static Reply deletePayments(Call call) throws Exception {
        return inTransaction(call.db, () -> MasterCommands.deleteList(call, "notransaksi", "notransaksi", no -> {
            if (Database.scalar(call.db, "SELECT notransaksi FROM tbl_trans WHERE notransaksi = ? AND tipe = ?", no,
                    Books.RECEIVABLE_PAYMENT).isEmpty()) {
                return false;
            }
            undoPayment(call.db, no);
            return true;
        }));
    }

    /** Gives the paid sales back what the payment took and removes the payment. */
    private static void undoPayment(Connection c, String no) throws SQLException {
        for (Map<String, Object> d : Database.query(c, "SELECT notrsref, total + potongan AS taken FROM tbl_trans_detail"
                + " WHERE notransaksi = ?", no)) {
            Database.update(c, "UPDATE tbl_trans SET kredit = kredit + ? WHERE notransaksi = ?", d.get("taken"), d.get("notrsref"));
        }
        Books.remove(c, no);
    }

    /** A sale some payment has settled part of keeps its figures. */
    static void refuseWhenPaid(Connection c, String sale) throws SQLException, Refused {
        String paidBy = Database.scalar(c, "SELECT MIN(d.notransaksi) FROM tbl_trans_detail d JOIN tbl_trans p"
                + " ON p.notransaksi = d.notransaksi WHERE d.notrsref = ? AND p.tipe = ?", sale, Books.RECEIVABLE_PAYMENT);
        if (!paidBy.isEmpty()) {
            throw new Refused("Transaksi " + sale + " sudah dibayar dengan " + paidBy + ".");
        }
    }

    // ------------------------------------------------------------------------------------ record lock

    /** FP{notransaksi, namatable, comp_name, user_name}: OK when free or opened by the same user and device. */
    static Reply checkOpen(Call call) throws SQLException {
        JsonNode fp = call.first("FormParam");
        String by = Database.scalar(call.db, "SELECT stsonline FROM tbl_trans WHERE notransaksi = ?", Json.text(fp, "notransaksi"));
        String me = Json.text(fp, "user_name") + "|" + Json.text(fp, "comp_name");
        if (by.isEmpty() || by.equalsIgnoreCase(me)) {
            return Reply.text("0");
        }
        String[] who = by.split("\\|", 2);
        return Reply.error("Transaksi " + Json.text(fp, "notransaksi") + " sedang dibuka oleh " + who[0]
                + (who.length > 1 ? " di " + who[1] : "") + ".");
    }

    /** FP{notransaksi, namatable, status, comp_name, user_name}: status true takes the lock, false frees it. */
    static Reply setOpen(Call call) throws SQLException {
        JsonNode fp = call.first("FormParam");
        boolean status = fp.path("status").asBoolean(Json.text(fp, "status").equalsIgnoreCase("true"));
        Database.update(call.db, "UPDATE tbl_trans SET stsonline = ? WHERE notransaksi = ?",
                status ? Json.text(fp, "user_name") + "|" + Json.text(fp, "comp_name") : null, Json.text(fp, "notransaksi"));
        return Reply.text(status ? "1" : "0");
    }

    // ------------------------------------------------------------------------------------ helpers

    /** Puts the values of the row's extra JSON beside its columns (reply values as the client reads them). */
    private static void spread(Map<String, Object> r) {
        Object extra = r.remove("extra");
        r.replaceAll((k, v) -> MasterCommands.plain(v));
        if (extra != null) {
            try {
                Json.parse(String.valueOf(extra)).fields().forEachRemaining(e -> r.put(e.getKey(),
                        e.getValue().isNumber() ? MasterCommands.plain(e.getValue().decimalValue()) : e.getValue().asText()));
            } catch (com.fasterxml.jackson.core.JsonProcessingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static BigDecimal number(JsonNode entry, String key) {
        String s = Json.text(entry, key).trim();
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    /** "yyyy-MM-dd HH:mm:ss" (or just the date) as sent; now when blank. */
    private static Timestamp date(String s) {
        s = s.trim();
        if (s.isEmpty()) {
            return new Timestamp(System.currentTimeMillis());
        }
        return Timestamp.valueOf(s.length() == 10 ? s + " 00:00:00" : s);
    }
}
