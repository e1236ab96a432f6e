// Stand-in for the product's mobile server: the accounting commands. The chart of accounts
// (listdataperkiraanMaster, listdataperkiraanDP, readdataperkiraan, savedataperkiraan,
// deletedataperkiraan), cash in / cash out / cash transfer (listdataakun<x>, readdata<x>, save<x>,
// delete<x>) and the journals (listdatajurnalMaster, listdatajurnal, readdatajurnal, savejurnal,
// deletejurnal). Every cash entry and journal posts its debits and credits to the ledger (Books.post).
package mobileserver;

import com.fasterxml.jackson.databind.JsonNode;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AccountingCommands {
    /** Rows per page of the transaction lists (the client's limit_page_search). */
    static final int PAGE = 10;
    /** Rows per page of the account lists (the client's limit_page_dperkiraan). */
    static final int PAGE_ACCOUNTS = 100;
    /** The account groups (tbl_akun.kelompok) the chart of accounts is browsed by. */
    static final String[][] GROUPS = {
        {"1", "Harta"}, {"2", "Kewajiban"}, {"3", "Modal"}, {"4", "Pendapatan"}, {"5", "Harga Pokok"}, {"6", "Biaya"}};
    /** The journal groups of the journal list: the kinds of transaction that post to the ledger. */
    static final String[][] JOURNAL_KINDS = {
        {Books.JOURNAL, "Jurnal Umum"}, {Books.CASH_IN, "Kas Masuk"}, {Books.CASH_OUT, "Kas Keluar"},
        {Books.CASH_TRANSFER, "Kas Transfer"}, {Books.SALE, "Penjualan"}, {Books.CASHIER_SALE, "Penjualan Kasir"},
        {Books.SALES_RETURN, "Retur Penjualan"}, {Books.RECEIVABLE_PAYMENT, "Pembayaran Piutang"},
        {Books.PURCHASE, "Pembelian"}, {Books.PURCHASE_RETURN, "Retur Pembelian"},
        {Books.PAYABLE_PAYMENT, "Pembayaran Hutang"}, {Books.STOCK_OPNAME, "Stok Opname"}};
    /** The accounts the server's own postings use; they cannot be deleted. */
    static final List<String> SYSTEM_ACCOUNTS = Arrays.asList(Books.CASH, Books.BANK, Books.RECEIVABLE, Books.INVENTORY,
            Books.PAYABLE, Books.TAX_OUT, Books.EQUITY, Books.SALES, Books.SALES_RETURNS, Books.SALES_DISCOUNT,
            Books.OTHER_INCOME, Books.COST_OF_SALES, Books.EXPENSE, Books.STOCK_DIFFERENCE);

    private AccountingCommands() {
    }

    static void register(Commands c) {
        c.add("listdataperkiraanMaster", AccountingCommands::listGroups);
        c.add("listdataperkiraanDP", AccountingCommands::listAccounts);
        c.add("readdataperkiraan", AccountingCommands::readAccount);
        c.add("savedataperkiraan", AccountingCommands::saveAccount);
        c.add("deletedataperkiraan", AccountingCommands::deleteAccounts);
        c.add("listdataakunmasuk", call -> listCash(call, Books.CASH_IN));
        c.add("listdataakunkeluar", call -> listCash(call, Books.CASH_OUT));
        c.add("listdataakunkastransfer", call -> listCash(call, Books.CASH_TRANSFER));
        c.add("readdatakasmasuk", call -> readCash(call, Books.CASH_IN));
        c.add("readdatakaskeluar", call -> readCash(call, Books.CASH_OUT));
        c.add("readdatakastransfer", call -> readCash(call, Books.CASH_TRANSFER));
        c.add("savekasmasuk", call -> saveCash(call, Books.CASH_IN));
        c.add("savekaskeluar", call -> saveCash(call, Books.CASH_OUT));
        c.add("savekastransfer", call -> saveCash(call, Books.CASH_TRANSFER));
        // the lists read the failed numbers under different keys
        c.add("deletekasmasuk", call -> deleteTransactions(call, Books.CASH_IN, "kode"));
        c.add("deletekaskeluar", call -> deleteTransactions(call, Books.CASH_OUT, "kodeitem"));
        c.add("deletekastransfer", call -> deleteTransactions(call, Books.CASH_TRANSFER, "kodeitem"));
        c.add("listdatajurnalMaster", AccountingCommands::listJournalKinds);
        c.add("listdatajurnal", AccountingCommands::listJournals);
        c.add("readdatajurnal", AccountingCommands::readJournal);
        c.add("savejurnal", AccountingCommands::saveJournal);
        c.add("deletejurnal", call -> deleteTransactions(call, Books.JOURNAL, "kode"));
    }

    // ---------------------------------------------------------------- chart of accounts

    /** FP{keyword, kelompok, CurrPage} -> the account groups {kodeacc, namaacc, kelompok}. */
    static Reply listGroups(Call call) {
        JsonNode fp = call.first("FormParam");
        String keyword = Json.text(fp, "keyword").toLowerCase(Locale.ROOT);
        String kelompok = Json.text(fp, "kelompok");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] g : GROUPS) {
            if ((kelompok.isEmpty() || kelompok.equals(g[0]))
                    && (g[0].contains(keyword) || g[1].toLowerCase(Locale.ROOT).contains(keyword))) {
                rows.add(Json.map("kodeacc", g[0], "namaacc", g[1], "kelompok", g[0]));
            }
        }
        return page(fp, rows, PAGE_ACCOUNTS);
    }

    /** FP{headeronly, kasonly, keyword, kelompok, CurrPage} -> accounts {kodeacc, namaacc, kelompok, tipe}. */
    static Reply listAccounts(Call call) throws SQLException {
        JsonNode fp = call.first("FormParam");
        String like = "%" + Json.text(fp, "keyword").toLowerCase(Locale.ROOT) + "%";
        String kelompok = Json.text(fp, "kelompok");
        List<Map<String, Object>> rows = Database.query(call.db,
                "SELECT kodeacc, namaacc, CAST(kelompok AS VARCHAR) AS kelompok, tipe FROM tbl_akun"
                        + " WHERE (LOWER(kodeacc) LIKE ? OR LOWER(namaacc) LIKE ?) AND (? = '' OR CAST(kelompok AS VARCHAR) = ?)"
                        + " AND (? <> '1' OR tipe = 'H') AND (? <> '1' OR kas) ORDER BY kodeacc",
                like, like, kelompok, kelompok, Json.text(fp, "headeronly"), Json.text(fp, "kasonly"));
        return page(fp, rows, PAGE_ACCOUNTS);
    }

    /** FP{kodeacc} -> tbl_perkiraan:[{kodeacc, namaacc, parentacc, kelompok, tipe, kasbank}]. */
    static Reply readAccount(Call call) throws SQLException {
        List<Map<String, Object>> rows = Database.query(call.db,
                "SELECT kodeacc, namaacc, COALESCE(induk, '') AS parentacc, CAST(kelompok AS VARCHAR) AS kelompok, tipe,"
                        + " CASE WHEN kas THEN 'true' ELSE 'false' END AS kasbank FROM tbl_akun WHERE kodeacc = ?",
                Json.text(call.first("FormParam"), "kodeacc"));
        if (rows.isEmpty()) {
            return Reply.error("Data perkiraan tidak ditemukan.");
        }
        return Reply.data(Json.map("tbl_perkiraan", rows));
    }

    /** FP{modeform} + tbl_perkiraan:[{[kodeacc_old], kodeacc, parentacc, kelompok, tipe, namaacc, kasbank t/f}]. */
    static Reply saveAccount(Call call) throws SQLException {
        boolean edit = Json.text(call.first("FormParam"), "modeform").equals("2");
        JsonNode a = call.first("tbl_perkiraan");
        String kode = Json.text(a, "kodeacc").trim();
        String old = edit ? Json.text(a, "kodeacc_old").trim() : kode;
        String nama = Json.text(a, "namaacc").trim();
        String kelompok = Json.text(a, "kelompok").trim();
        String parent = Json.text(a, "parentacc").trim();
        String tipe = Json.text(a, "tipe").equals("H") ? "H" : "D";
        boolean kas = Json.text(a, "kasbank").equals("t");
        if (!kode.matches("[1-6]-\\w+") || !kode.startsWith(kelompok + "-")) {
            return Reply.error("Kode perkiraan " + kode + " tidak sesuai kelompoknya.");
        }
        if (nama.isEmpty()) {
            return Reply.error("Nama perkiraan harus diisi.");
        }
        if (!parent.isEmpty() && Database.scalar(call.db, "SELECT kodeacc FROM tbl_akun WHERE kodeacc = ? AND tipe = 'H'",
                parent).isEmpty()) {
            return Reply.error("Posisi " + parent + " bukan akun header.");
        }
        boolean exists = !Database.scalar(call.db, "SELECT kodeacc FROM tbl_akun WHERE kodeacc = ?", kode).isEmpty();
        if (edit && Database.scalar(call.db, "SELECT kodeacc FROM tbl_akun WHERE kodeacc = ?", old).isEmpty()) {
            return Reply.error("Data perkiraan " + old + " tidak ditemukan.");
        }
        if (exists && !(edit && kode.equals(old))) {
            return Reply.error("Kode perkiraan " + kode + " sudah ada.");
        }
        if (edit && !kode.equals(old) && (SYSTEM_ACCOUNTS.contains(old) || used(call.db, old))) {
            return Reply.error("Kode perkiraan " + old + " sudah dipakai, kodenya tidak dapat diubah.");
        }
        if (edit) {
            Database.update(call.db, "UPDATE tbl_akun SET kodeacc = ?, namaacc = ?, kelompok = ?, tipe = ?, kas = ?,"
                    + " induk = ? WHERE kodeacc = ?", kode, nama, kelompok, tipe, kas, parent.isEmpty() ? null : parent, old);
        } else {
            Database.update(call.db, "INSERT INTO tbl_akun (kodeacc, namaacc, kelompok, tipe, kas, induk) VALUES (?, ?, ?, ?, ?, ?)",
                    kode, nama, kelompok, tipe, kas, parent.isEmpty() ? null : parent);
        }
        return Reply.text("Simpan Berhasil : " + kode);
    }

    /** DeleteList:[{kodeacc}] -> ItemDelStatus:[{kode}] of the accounts kept (in use, parents, system). */
    static Reply deleteAccounts(Call call) throws SQLException {
        List<Map<String, Object>> failed = new ArrayList<>();
        for (JsonNode r : call.rows("DeleteList")) {
            String kode = Json.text(r, "kodeacc");
            if (kode.isEmpty()) {
                continue;
            }
            if (SYSTEM_ACCOUNTS.contains(kode) || used(call.db, kode)
                    || !Database.scalar(call.db, "SELECT kodeacc FROM tbl_akun WHERE induk = ? LIMIT 1", kode).isEmpty()
                    || Database.update(call.db, "DELETE FROM tbl_akun WHERE kodeacc = ?", kode) == 0) {
                failed.add(Json.map("kode", kode));
            }
        }
        return Reply.data(Json.map("ItemDelStatus", failed));
    }

    /** True when an account has ledger lines or is named by a transaction or its lines. */
    private static boolean used(Connection c, String kode) throws SQLException {
        return !Database.scalar(c, "SELECT 1 FROM tbl_jurnal WHERE kodeacc = ? UNION ALL SELECT 1 FROM tbl_trans_detail"
                + " WHERE kodeacc = ? UNION ALL SELECT 1 FROM tbl_trans WHERE kodeacc = ? LIMIT 1", kode, kode, kode).isEmpty();
    }

    // ---------------------------------------------------------------- cash in, cash out, cash transfer

    /** FP{keyword, CurrPage} -> listRes:[{notransaksi, tanggal, subtotal}]. */
    static Reply listCash(Call call, String tipe) throws SQLException {
        JsonNode fp = call.first("FormParam");
        String like = "%" + Json.text(fp, "keyword").toLowerCase(Locale.ROOT) + "%";
        List<Map<String, Object>> rows = Database.query(call.db,
                "SELECT notransaksi, FORMATDATETIME(tanggal, 'yyyy-MM-dd') AS tanggal, totalakhir AS subtotal FROM tbl_trans"
                        + " WHERE tipe = ? AND (LOWER(notransaksi) LIKE ? OR LOWER(COALESCE(keterangan, '')) LIKE ?)"
                        + " ORDER BY tanggal DESC, notransaksi DESC", tipe, like, like);
        return page(fp, rows, PAGE);
    }

    /**
     * FP{notransaksi} -> tbl_acckashd:[{notransaksi, kodeacc, namaacc, tanggal, jumlah, keterangan}] (the cash
     * account) + tbl_acckasdt:[{IDDetail, nobaris, kodeacc, namaacc, keterangan, jumlah}] (the other accounts).
     */
    static Reply readCash(Call call, String tipe) throws SQLException {
        String no = Json.text(call.first("FormParam"), "notransaksi");
        List<Map<String, Object>> head = Database.query(call.db,
                "SELECT t.notransaksi, t.kodeacc, COALESCE(a.namaacc, '') AS namaacc, FORMATDATETIME(t.tanggal, 'yyyy-MM-dd')"
                        + " AS tanggal, t.totalakhir AS jumlah, COALESCE(t.keterangan, '') AS keterangan FROM tbl_trans t"
                        + " LEFT JOIN tbl_akun a ON a.kodeacc = t.kodeacc WHERE t.notransaksi = ? AND t.tipe = ?", no, tipe);
        if (head.isEmpty()) {
            return Reply.error("Transaksi " + no + " tidak ditemukan.");
        }
        List<Map<String, Object>> lines = Database.query(call.db,
                "SELECT CAST(d.nourut AS VARCHAR) AS iddetail, d.nourut AS nobaris, d.kodeacc,"
                        + " COALESCE(a.namaacc, '') AS namaacc, COALESCE(d.keterangan, '') AS keterangan, d.total AS jumlah"
                        + " FROM tbl_trans_detail d LEFT JOIN tbl_akun a ON a.kodeacc = d.kodeacc WHERE d.notransaksi = ?"
                        + " ORDER BY d.nourut", no);
        return Reply.data(Json.map("tbl_acckashd", head, "tbl_acckasdt", idDetail(lines)));
    }

    /**
     * FP{modeform} + tbl_acckashd:[{[notransaksi_old], notransaksi ("Auto" = next number), kodeacc, tanggal,
     * keterangan, ...}] + tbl_acckasdt:[{kodeacc, keterangan, jumlah}, ..]. The header's account is the cash
     * account: cash in debits it and credits the lines, cash out debits the lines and credits it, a transfer
     * moves the amount from the header's account to the line's.
     */
    static Reply saveCash(Call call, String tipe) throws SQLException {
        JsonNode h = call.first("tbl_acckashd");
        String kas = Json.text(h, "kodeacc").trim();
        if (kas.isEmpty() || !isAccount(call.db, kas, true)) {
            return Reply.error("Kode Akun harus diisi dengan akun kas / bank.");
        }
        List<JsonNode> lines = call.rows("tbl_acckasdt");
        if (lines.isEmpty()) {
            return Reply.error("Detail akun belum diisi.");
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonNode l : lines) {
            String acc = Json.text(l, "kodeacc").trim();
            if (acc.isEmpty() || !isAccount(call.db, acc, false)) {
                return Reply.error("Baris tanpa kode akun (atau dengan akun header) tidak dapat disimpan.");
            }
            if (tipe.equals(Books.CASH_TRANSFER) && (acc.equals(kas) || !isAccount(call.db, acc, true))) {
                return Reply.error("Transfer harus ke akun kas lain.");
            }
            BigDecimal amount = amount(l, "jumlah");
            if (amount.signum() <= 0) {
                return Reply.error("Jumlah setiap baris harus lebih dari 0.");
            }
            sum = sum.add(amount);
        }
        BigDecimal total = sum;
        boolean edit = Json.text(call.first("FormParam"), "modeform").equals("2");
        String old = Json.text(h, "notransaksi_old").trim();
        String no = Json.text(h, "notransaksi").trim();
        Timestamp tanggal = date(Json.text(h, "tanggal"));
        String keterangan = Json.text(h, "keterangan");
        return inTransaction(call.db, () -> {
            String number = begin(call, tipe, edit, old, no);
            insertHeader(call, number, tipe, tanggal, kas, keterangan, total);
            List<Object> postings = new ArrayList<>();
            int nourut = 0;
            for (JsonNode l : lines) {
                String acc = Json.text(l, "kodeacc").trim();
                BigDecimal amount = amount(l, "jumlah");
                boolean lineDebit = !tipe.equals(Books.CASH_IN);
                Database.update(call.db, "INSERT INTO tbl_trans_detail (notransaksi, nourut, kodeacc, debet, kredit, total,"
                        + " keterangan) VALUES (?, ?, ?, ?, ?, ?, ?)", number, ++nourut, acc,
                        lineDebit ? amount : BigDecimal.ZERO, lineDebit ? BigDecimal.ZERO : amount, amount,
                        Json.text(l, "keterangan"));
                postings.add(acc);
                postings.add(lineDebit ? amount : amount.negate());
            }
            postings.add(kas);
            postings.add(tipe.equals(Books.CASH_IN) ? total : total.negate());
            Books.post(call.db, number, tanggal, keterangan, postings.toArray());
            return Reply.text("Simpan Berhasil : " + number);
        });
    }

    // ---------------------------------------------------------------- journals

    /** FP{kelompok, keyword, CurrPage} -> listRes:[{tipe, nama, jumlah}]: the kinds of journal and how many each has. */
    static Reply listJournalKinds(Call call) throws SQLException {
        JsonNode fp = call.first("FormParam");
        String keyword = Json.text(fp, "keyword").toLowerCase(Locale.ROOT);
        String kelompok = Json.text(fp, "kelompok");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] k : JOURNAL_KINDS) {
            if ((kelompok.isEmpty() || kelompok.equals(k[0]))
                    && (k[0].toLowerCase(Locale.ROOT).contains(keyword) || k[1].toLowerCase(Locale.ROOT).contains(keyword))) {
                rows.add(Json.map("tipe", k[0], "nama", k[1], "jumlah", Integer.parseInt(Database.scalar(call.db,
                        "SELECT COUNT(DISTINCT j.notransaksi) FROM tbl_jurnal j JOIN tbl_trans t ON t.notransaksi = j.notransaksi"
                                + " WHERE t.tipe = ?", k[0]))));
            }
        }
        return page(fp, rows, PAGE_ACCOUNTS);
    }

    /** FP{tipe, keyword, CurrPage} -> listRes:[{notransaksi, tanggal, keterangan, total}] (total = the debits). */
    static Reply listJournals(Call call) throws SQLException {
        JsonNode fp = call.first("FormParam");
        String like = "%" + Json.text(fp, "keyword").toLowerCase(Locale.ROOT) + "%";
        List<Map<String, Object>> rows = Database.query(call.db,
                "SELECT t.notransaksi, FORMATDATETIME(t.tanggal, 'yyyy-MM-dd') AS tanggal, COALESCE(t.keterangan, '') AS keterangan,"
                        + " SUM(j.debet) AS total FROM tbl_trans t JOIN tbl_jurnal j ON j.notransaksi = t.notransaksi"
                        + " WHERE t.tipe = ? AND (LOWER(t.notransaksi) LIKE ? OR LOWER(COALESCE(t.keterangan, '')) LIKE ?)"
                        + " GROUP BY t.notransaksi, t.tanggal, t.keterangan ORDER BY t.tanggal DESC, t.notransaksi DESC",
                Json.text(fp, "tipe"), like, like);
        return page(fp, rows, PAGE);
    }

    /**
     * FP{notransaksi} -> tbl_jurnalhd:[{notransaksi, tipe, tanggal, keterangan}] + tbl_jurnaldt:[{IDDetail,
     * nourut, kodeacc, namaacc, keterangan, debet, kredit}] (the ledger lines of any kind of transaction).
     */
    static Reply readJournal(Call call) throws SQLException {
        String no = Json.text(call.first("FormParam"), "notransaksi");
        List<Map<String, Object>> head = Database.query(call.db,
                "SELECT notransaksi, tipe, FORMATDATETIME(tanggal, 'yyyy-MM-dd') AS tanggal, COALESCE(keterangan, '')"
                        + " AS keterangan FROM tbl_trans WHERE notransaksi = ?", no);
        if (head.isEmpty()) {
            return Reply.error("Jurnal " + no + " tidak ditemukan.");
        }
        List<Map<String, Object>> lines = Database.query(call.db,
                "SELECT CAST(j.nourut AS VARCHAR) AS iddetail, j.nourut, j.kodeacc, COALESCE(a.namaacc, '') AS namaacc,"
                        + " COALESCE(j.keterangan, '') AS keterangan, j.debet, j.kredit FROM tbl_jurnal j"
                        + " LEFT JOIN tbl_akun a ON a.kodeacc = j.kodeacc WHERE j.notransaksi = ? ORDER BY j.nourut", no);
        return Reply.data(Json.map("tbl_jurnalhd", head, "tbl_jurnaldt", idDetail(lines)));
    }

    /**
     * FP{modeform} + tbl_jurnalhd:[{[notransaksi_old], notransaksi ("Auto"), tanggal, keterangan}] +
     * tbl_jurnaldt:[{kodeacc, keterangan, debet, kredit}, ..]: every line needs a detail account and one
     * side, and the debits must equal the credits.
     */
    static Reply saveJournal(Call call) throws SQLException {
        JsonNode h = call.first("tbl_jurnalhd");
        List<JsonNode> lines = call.rows("tbl_jurnaldt");
        if (lines.size() < 2) {
            return Reply.error("Jurnal harus berisi paling sedikit satu baris debet dan satu baris kredit.");
        }
        BigDecimal debet = BigDecimal.ZERO, kredit = BigDecimal.ZERO;
        for (JsonNode l : lines) {
            String acc = Json.text(l, "kodeacc").trim();
            if (acc.isEmpty() || !isAccount(call.db, acc, false)) {
                return Reply.error("Baris jurnal tanpa kode akun (atau dengan akun header) tidak dapat disimpan.");
            }
            BigDecimal d = amount(l, "debet"), k = amount(l, "kredit");
            if (d.signum() < 0 || k.signum() < 0 || d.signum() + k.signum() != 1) {
                return Reply.error("Setiap baris jurnal harus berisi jumlah debet atau kredit.");
            }
            debet = debet.add(d);
            kredit = kredit.add(k);
        }
        if (debet.compareTo(kredit) != 0) {
            return Reply.error("Jumlah debet (" + debet.stripTrailingZeros().toPlainString() + ") dan kredit ("
                    + kredit.stripTrailingZeros().toPlainString() + ") tidak seimbang.");
        }
        boolean edit = Json.text(call.first("FormParam"), "modeform").equals("2");
        String old = Json.text(h, "notransaksi_old").trim();
        String no = Json.text(h, "notransaksi").trim();
        Timestamp tanggal = date(Json.text(h, "tanggal"));
        String keterangan = Json.text(h, "keterangan");
        BigDecimal total = debet;
        return inTransaction(call.db, () -> {
            String number = begin(call, Books.JOURNAL, edit, old, no);
            insertHeader(call, number, Books.JOURNAL, tanggal, null, keterangan, total);
            List<Object> postings = new ArrayList<>();
            int nourut = 0;
            for (JsonNode l : lines) {
                String acc = Json.text(l, "kodeacc").trim();
                BigDecimal d = amount(l, "debet"), k = amount(l, "kredit");
                Database.update(call.db, "INSERT INTO tbl_trans_detail (notransaksi, nourut, kodeacc, debet, kredit, total,"
                        + " keterangan) VALUES (?, ?, ?, ?, ?, ?, ?)", number, ++nourut, acc, d, k, d.add(k), Json.text(l, "keterangan"));
                postings.add(acc);
                postings.add(d.subtract(k));
            }
            Books.post(call.db, number, tanggal, keterangan, postings.toArray());
            return Reply.text("Simpan Berhasil : " + number);
        });
    }

    // ---------------------------------------------------------------- shared

    /** DeleteList:[{notransaksi}] -> ItemDelStatus:[{<key>}] of the numbers not deleted (not of this kind). */
    static Reply deleteTransactions(Call call, String tipe, String key) throws SQLException {
        List<Map<String, Object>> failed = new ArrayList<>();
        for (JsonNode r : call.rows("DeleteList")) {
            String no = Json.text(r, "notransaksi");
            if (no.isEmpty()) {
                continue;
            }
            if (Database.scalar(call.db, "SELECT notransaksi FROM tbl_trans WHERE notransaksi = ? AND tipe = ?", no, tipe).isEmpty()) {
                failed.add(Json.map(key, no));
            } else {
                Books.remove(call.db, no);
            }
        }
        return Reply.data(Json.map("ItemDelStatus", failed));
    }

    /**
     * Removes the transaction an edit replaces and gives the number to save under: the typed one, or the
     * next number when it is "Auto"/empty; refused when the number is taken or the edited one is gone.
     */
    private static String begin(Call call, String tipe, boolean edit, String old, String no) throws SQLException, Refused {
        if (edit) {
            if (Database.scalar(call.db, "SELECT notransaksi FROM tbl_trans WHERE notransaksi = ? AND tipe = ?", old, tipe).isEmpty()) {
                throw new Refused("Transaksi " + old + " tidak ditemukan.");
            }
            Books.remove(call.db, old);
        }
        String number = no.isEmpty() || no.equalsIgnoreCase("Auto") ? (edit ? old : Books.nextNumber(call.db, tipe)) : no;
        if (!Database.scalar(call.db, "SELECT notransaksi FROM tbl_trans WHERE notransaksi = ?", number).isEmpty()) {
            throw new Refused("Nomor transaksi " + number + " sudah ada.");
        }
        return number;
    }

    private static void insertHeader(Call call, String number, String tipe, Timestamp tanggal, String kodeacc,
            String keterangan, BigDecimal total) throws SQLException {
        Database.update(call.db, "INSERT INTO tbl_trans (notransaksi, tipe, tanggal, kantor, userid, subtotal, totalakhir,"
                + " kodeacc, keterangan) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", number, tipe, tanggal, call.session.kantor,
                call.session.userid, total, total, kodeacc, keterangan);
    }

    /** The forms read a line's id under the key "IDDetail" (Database.query gives lower-case keys). */
    private static List<Map<String, Object>> idDetail(List<Map<String, Object>> lines) {
        for (Map<String, Object> l : lines) {
            l.put("IDDetail", l.remove("iddetail"));
        }
        return lines;
    }

    /** True when the account exists as a detail account (and, when kas, a cash/bank one). */
    private static boolean isAccount(Connection c, String kode, boolean kas) throws SQLException {
        return !Database.scalar(c, "SELECT kodeacc FROM tbl_akun WHERE kodeacc = ? AND tipe = 'D' AND (? = FALSE OR kas)",
                kode, kas).isEmpty();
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
    private static Reply page(JsonNode fp, List<Map<String, Object>> rows, int size) {
        int total = rows.size();
        int pages = (total + size - 1) / size;
        String cp = Json.text(fp, "CurrPage");
        int current = cp.isEmpty() ? 0 : (int) Double.parseDouble(cp);
        if (current < 0 || current >= pages) {
            current = 0;
        }
        List<Map<String, Object>> shown = rows.subList(Math.min(total, current * size), Math.min(total, (current + 1) * size));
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
