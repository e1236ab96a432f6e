// Stand-in for the product's mobile server: the reports and charts (searchData), computed from the stored
// transactions of the shared books (tbl_trans, tbl_trans_detail, tbl_stok, tbl_jurnal, tbl_akun, tbl_item,
// tbl_supel) with the filters the report screens send.
package mobileserver;

import com.fasterxml.jackson.databind.JsonNode;
import java.math.BigDecimal;
import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ReportCommands {
    /** Rows per page of a LIST reply (the client's _limit_page_search). */
    static final int PAGE = 10;
    static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "Mei", "Jun", "Jul", "Agu", "Sep", "Okt", "Nov", "Des"};
    private static final String[] SALES = {Books.SALE, Books.CASHIER_SALE};
    private static final String[] PURCHASES = {Books.PURCHASE};

    private ReportCommands() {
    }

    static void register(Commands c) {
        c.add("lapbeli", call -> transactionList(call, PURCHASES, "namasup"));
        c.add("lapjual", call -> transactionList(call, SALES, "namapel"));
        c.add("lapbeliharian", call -> dailyList(call, PURCHASES));
        c.add("lapjualharian", call -> dailyList(call, SALES));
        c.add("lapjualitemretur", ReportCommands::lapjualitemretur);
        c.add("laphutangbyr", ReportCommands::laphutangbyr);
        c.add("laphutang", call -> openCredit(call, PURCHASES, false));
        c.add("laphutangjt", call -> openCredit(call, PURCHASES, true));
        c.add("lappiutang", call -> openCredit(call, SALES, false));
        c.add("lappiutangjt", call -> openCredit(call, SALES, true));
        c.add("lapbukubesar", ReportCommands::lapbukubesar);
        c.add("lapchartjualharian", ReportCommands::lapchartjualharian);
        c.add("lapchartjualbulanan", ReportCommands::lapchartjualbulanan);
        c.add("lapchartjualitemterbaik", ReportCommands::lapchartjualitemterbaik);
        c.add("lapkartustok", ReportCommands::lapkartustok);
        c.add("laplabarugi", ReportCommands::laplabarugi);
        c.add("laplabarugiytd", ReportCommands::laplabarugiytd);
        c.add("lapneraca", ReportCommands::lapneraca);
        c.add("lapchartlabarugi", ReportCommands::lapchartlabarugi);
        c.add("lapchartlabarugiperbulan", ReportCommands::lapchartlabarugiperbulan);
    }

    // ------------------------------------------------------------------ filters

    /** The FormParam of a request with the WHERE clause built from it. */
    private static final class Filter {
        final JsonNode fp;
        final StringBuilder where = new StringBuilder();
        final List<Object> args = new ArrayList<>();

        Filter(Call call) {
            fp = call.first("FormParam");
        }

        String text(String key) {
            return Json.text(fp, key).trim();
        }

        int number(String key, int dflt) {
            String s = text(key);
            return s.isEmpty() ? dflt : (int) Double.parseDouble(s);
        }

        /** The date part of a "yyyy-MM-dd HH:mm:ss" value, or null when none was sent. */
        Date date(String key) {
            String s = text(key);
            return s.length() < 10 ? null : Date.valueOf(s.substring(0, 10));
        }

        Filter cond(String sql, Object... values) {
            where.append(" AND ").append(sql);
            for (Object v : values) {
                args.add(v);
            }
            return this;
        }

        /** column >= from and/or column <= to, for the bounds that were sent. */
        Filter range(String column, Object from, Object to) {
            if (from != null && !from.toString().isEmpty()) {
                cond(column + " >= ?", from);
            }
            if (to != null && !to.toString().isEmpty()) {
                cond(column + " <= ?", to);
            }
            return this;
        }

        Filter kinds(String column, String... tipes) {
            where.append(" AND ").append(column).append(" IN (");
            for (int i = 0; i < tipes.length; i++) {
                where.append(i == 0 ? "?" : ", ?");
                args.add(tipes[i]);
            }
            where.append(")");
            return this;
        }

        /** The keyword matched (LIKE) against any of the columns. */
        Filter keyword(String... columns) {
            String k = text("keyword");
            if (!k.isEmpty()) {
                where.append(" AND (");
                for (int i = 0; i < columns.length; i++) {
                    where.append(i == 0 ? "" : " OR ").append("UPPER(").append(columns[i]).append(") LIKE ?");
                    args.add("%" + k.toUpperCase() + "%");
                }
                where.append(")");
            }
            return this;
        }

        List<Map<String, Object>> query(Call call, String sql, String tail) throws Exception {
            return Database.query(call.db, sql + " WHERE 1 = 1" + where + " " + tail, args.toArray());
        }
    }

    private static BigDecimal num(Object v) {
        return v == null ? BigDecimal.ZERO : new BigDecimal(v.toString());
    }

    private static String day(Object timestamp) {
        return timestamp == null ? "" : timestamp.toString().substring(0, 10);
    }

    private static LocalDate today() {
        return LocalDate.now();
    }

    /** A LIST reply: the page's rows and the paging values plus the totals in FormParam. */
    private static Reply page(Filter f, List<Map<String, Object>> rows, Object... totals) {
        int pages = (rows.size() + PAGE - 1) / PAGE;
        int page = Math.max(0, Math.min(f.number("CurrPage", 0), pages - 1));
        Map<String, Object> fp = Json.map("TotalPage", pages, "Filter", f.text("keyword"), "TotalRec", rows.size(),
                "CurrPage", page);
        fp.putAll(Json.map(totals));
        return Reply.data(Json.map("listRes", rows.subList(Math.min(rows.size(), page * PAGE),
                Math.min(rows.size(), page * PAGE + PAGE)), "FormParam", List.of(fp)));
    }

    // ------------------------------------------------------------------ purchases and sales

    /** Headers of the kinds with the common report filter (dates, number range, supplier/customer range). */
    private static List<Map<String, Object>> headers(Call call, Filter f, String[] tipes) throws Exception {
        f.kinds("t.tipe", tipes)
                .range("CAST(t.tanggal AS DATE)", f.date("keytglawal"), f.date("keytglsampai"))
                .range("t.notransaksi", f.text("keynotrd1"), f.text("keynotrd2"))
                .range("t.kodesupel", f.text("keysupel1"), f.text("keysupel2"))
                .keyword("t.notransaksi", "s.nama");
        return f.query(call, "SELECT t.notransaksi, t.tanggal, COALESCE(s.nama, '') AS nama, t.totalakhir, t.tunai,"
                + " (SELECT COALESCE(SUM(d.qty), 0) FROM tbl_trans_detail d WHERE d.notransaksi = t.notransaksi) AS totalitem"
                + " FROM tbl_trans t LEFT JOIN tbl_supel s ON s.kode = t.kodesupel", "ORDER BY t.tanggal, t.notransaksi");
    }

    /** lapbeli / lapjual: one row per transaction. */
    static Reply transactionList(Call call, String[] tipes, String nameKey) throws Exception {
        Filter f = new Filter(call);
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal item = BigDecimal.ZERO, total = BigDecimal.ZERO, cash = BigDecimal.ZERO;
        for (Map<String, Object> h : headers(call, f, tipes)) {
            BigDecimal t = num(h.get("totalakhir")), c = num(h.get("tunai"));
            rows.add(Json.map("notransaksi", h.get("notransaksi"), "tanggal", day(h.get("tanggal")), nameKey, h.get("nama"),
                    "totalitem", h.get("totalitem"), "totalakhir", t, "jmltunai", c, "jmlkredit", t.subtract(c)));
            item = item.add(num(h.get("totalitem")));
            total = total.add(t);
            cash = cash.add(c);
        }
        return page(f, rows, "TotalItem", item, "TotalAkhir", total, "TotalTunai", cash, "TotalKredit", total.subtract(cash));
    }

    /** lapbeliharian / lapjualharian: one row per day; TotalItem = the number of transactions. */
    static Reply dailyList(Call call, String[] tipes) throws Exception {
        Filter f = new Filter(call);
        Map<String, Map<String, Object>> days = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO, cash = BigDecimal.ZERO;
        List<Map<String, Object>> headers = headers(call, f, tipes);
        for (Map<String, Object> h : headers) {
            String d = day(h.get("tanggal"));
            Map<String, Object> r = days.computeIfAbsent(d, k -> Json.map("notransaksi", k, "tanggal", k, "namapel", "",
                    "jmltransaksi", 0, "totalakhir", BigDecimal.ZERO, "jmlbyar_tunai", BigDecimal.ZERO,
                    "jmlbayr_kredit", BigDecimal.ZERO));
            BigDecimal t = num(h.get("totalakhir")), c = num(h.get("tunai"));
            r.put("jmltransaksi", (Integer) r.get("jmltransaksi") + 1);
            r.put("totalakhir", num(r.get("totalakhir")).add(t));
            r.put("jmlbyar_tunai", num(r.get("jmlbyar_tunai")).add(c));
            r.put("jmlbayr_kredit", num(r.get("jmlbayr_kredit")).add(t.subtract(c)));
            total = total.add(t);
            cash = cash.add(c);
        }
        return page(f, new ArrayList<>(days.values()), "TotalItem", headers.size(), "TotalAkhir", total, "TotalTunai", cash,
                "TotalKredit", total.subtract(cash));
    }

    /** Sales per item less returns: jml sold, jmlretur returned, total_jr = the rest, total_harga_jr its value. */
    static Reply lapjualitemretur(Call call) throws Exception {
        Filter f = new Filter(call);
        f.kinds("t.tipe", Books.SALE, Books.CASHIER_SALE, Books.SALES_RETURN)
                .range("CAST(t.tanggal AS DATE)", f.date("keytglawal"), f.date("keytglsampai"))
                .range("d.kodeitem", f.text("keynoitem1"), f.text("keynoitem2"))
                .range("t.kodesupel", f.text("keysupel1"), f.text("keysupel2"))
                .keyword("i.kodeitem", "i.namaitem");
        if (!f.text("keyjenis").isEmpty()) {
            f.cond("i.jenis = ?", f.text("keyjenis"));
        }
        if (!f.text("keymerek").isEmpty()) {
            f.cond("i.merek = ?", f.text("keymerek"));
        }
        Map<String, Map<String, Object>> items = new LinkedHashMap<>();
        BigDecimal qty = BigDecimal.ZERO, value = BigDecimal.ZERO;
        for (Map<String, Object> l : f.query(call, "SELECT d.kodeitem, i.namaitem, i.merek, i.jenis, i.hargajual, t.tipe,"
                + " d.qtybase, d.total FROM tbl_trans_detail d JOIN tbl_trans t ON t.notransaksi = d.notransaksi"
                + " JOIN tbl_item i ON i.kodeitem = d.kodeitem", "ORDER BY d.kodeitem")) {
            Map<String, Object> r = items.computeIfAbsent((String) l.get("kodeitem"), k -> Json.map("kodeitem", k,
                    "namaitem", l.get("namaitem"), "merek", l.get("merek"), "jenis", l.get("jenis"), "jml", BigDecimal.ZERO,
                    "hargajual1", num(l.get("hargajual")), "jmlretur", BigDecimal.ZERO, "total_jr", BigDecimal.ZERO,
                    "total_harga_jr", BigDecimal.ZERO));
            boolean ret = Books.SALES_RETURN.equals(l.get("tipe"));
            BigDecimal q = num(l.get("qtybase")), v = num(l.get("total"));
            r.put(ret ? "jmlretur" : "jml", num(r.get(ret ? "jmlretur" : "jml")).add(q));
            r.put("total_jr", num(r.get("total_jr")).add(ret ? q.negate() : q));
            r.put("total_harga_jr", num(r.get("total_harga_jr")).add(ret ? v.negate() : v));
            qty = qty.add(ret ? q.negate() : q);
            value = value.add(ret ? v.negate() : v);
        }
        return page(f, new ArrayList<>(items.values()), "TotalJr", qty, "TotalHargaJr", value);
    }

    /** Payable payments: one row per payment, crbayar = the name of the account paid from. */
    static Reply laphutangbyr(Call call) throws Exception {
        Filter f = new Filter(call);
        f.kinds("t.tipe", Books.PAYABLE_PAYMENT)
                .range("CAST(t.tanggal AS DATE)", f.date("keytglawal"), f.date("keytglsampai"))
                .range("t.notransaksi", f.text("keynotrd1"), f.text("keynotrd2"))
                .range("t.kodesupel", f.text("keysupel1"), f.text("keysupel2"))
                .keyword("t.notransaksi", "s.nama");
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal cut = BigDecimal.ZERO, paid = BigDecimal.ZERO;
        for (Map<String, Object> h : f.query(call, "SELECT t.notransaksi, t.tanggal, COALESCE(s.nama, '') AS nama,"
                + " COALESCE(a.namaacc, 'Tunai') AS crbayar,"
                + " (SELECT COALESCE(SUM(d.potongan), 0) FROM tbl_trans_detail d WHERE d.notransaksi = t.notransaksi) AS pot,"
                + " (SELECT COALESCE(SUM(d.total), 0) FROM tbl_trans_detail d WHERE d.notransaksi = t.notransaksi) AS byr"
                + " FROM tbl_trans t LEFT JOIN tbl_supel s ON s.kode = t.kodesupel"
                + " LEFT JOIN tbl_akun a ON a.kodeacc = t.kodeacc", "ORDER BY t.tanggal, t.notransaksi")) {
            rows.add(Json.map("notransaksi", h.get("notransaksi"), "tanggal", day(h.get("tanggal")), "nama", h.get("nama"),
                    "crbayar", h.get("crbayar"), "krd_jml_pot", num(h.get("pot")), "krd_jml_byr", num(h.get("byr"))));
            cut = cut.add(num(h.get("pot")));
            paid = paid.add(num(h.get("byr")));
        }
        return page(f, rows, "TotalPot", cut, "TotalByr", paid);
    }

    /**
     * Outstanding payables/receivables up to keytglsampai (kredit still open); the due variant keeps those
     * due by then. umur = days from the transaction (due: from the due date) to keytglsampai.
     */
    static Reply openCredit(Call call, String[] tipes, boolean due) throws Exception {
        Filter f = new Filter(call);
        Date until = f.date("keytglsampai") == null ? Date.valueOf(today()) : f.date("keytglsampai");
        f.kinds("t.tipe", tipes).cond("t.kredit > 0")
                .range(due ? "CAST(COALESCE(t.jatuhtempo, t.tanggal) AS DATE)" : "CAST(t.tanggal AS DATE)", null, until)
                .range("t.kodesupel", f.text("keysupel1"), f.text("keysupel2"))
                .keyword("t.notransaksi", "s.nama");
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal credit = BigDecimal.ZERO, open = BigDecimal.ZERO;
        for (Map<String, Object> h : f.query(call, "SELECT t.notransaksi, t.tanggal, COALESCE(t.jatuhtempo, t.tanggal) AS jt,"
                + " t.totalakhir - t.tunai AS nilai, t.kredit, t.kodesupel, COALESCE(s.nama, '') AS nama"
                + " FROM tbl_trans t LEFT JOIN tbl_supel s ON s.kode = t.kodesupel", "ORDER BY t.tanggal, t.notransaksi")) {
            LocalDate from = LocalDate.parse(day(due ? h.get("jt") : h.get("tanggal")));
            rows.add(Json.map("notransaksi", h.get("notransaksi"), "tanggal", day(h.get("tanggal")), "jatuhtempo",
                    day(h.get("jt")), "nilaikredit", num(h.get("nilai")), "sisakredit", num(h.get("kredit")), "umur",
                    java.time.temporal.ChronoUnit.DAYS.between(from, until.toLocalDate()), "kode",
                    h.get("kodesupel") == null ? "" : h.get("kodesupel"), "nama", h.get("nama")));
            credit = credit.add(num(h.get("nilai")));
            open = open.add(num(h.get("kredit")));
        }
        return page(f, rows, "TotalKredit", credit, "SisaKredit", open);
    }

    // ------------------------------------------------------------------ ledger and statements

    /** Debit-normal account groups: assets, cost of sales, expenses. */
    private static boolean debitNormal(Object kelompok) {
        int k = ((Number) kelompok).intValue();
        return k == 1 || k == 5 || k == 6;
    }

    /**
     * The general ledger: each journal line of the period (ckrekap: one line per account and day), with the
     * running balance of its account from the balance before the period.
     */
    static Reply lapbukubesar(Call call) throws Exception {
        Filter f = new Filter(call);
        Date from = f.date("keytgldari");
        String acc = f.text("kodeacc");
        boolean daily = "true".equalsIgnoreCase(f.text("ckrekap"));
        if (!acc.isEmpty()) {
            f.cond("j.kodeacc = ?", acc);
        }
        f.range("CAST(j.tanggal AS DATE)", from, f.date("keytglsampai"));
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, BigDecimal> balance = new LinkedHashMap<>();
        for (Map<String, Object> l : f.query(call, "SELECT j.kodeacc, a.namaacc, a.kelompok, j.notransaksi, j.tanggal,"
                + " j.debet, j.kredit, j.keterangan FROM tbl_jurnal j JOIN tbl_akun a ON a.kodeacc = j.kodeacc",
                "ORDER BY j.kodeacc, j.tanggal, j.notransaksi, j.nourut")) {
            String k = (String) l.get("kodeacc");
            boolean dn = debitNormal(l.get("kelompok"));
            BigDecimal opening = balance.get(k);
            if (opening == null) {
                opening = from == null ? BigDecimal.ZERO : num(Database.scalar(call.db, "SELECT COALESCE(SUM(debet - kredit), 0)"
                        + " FROM tbl_jurnal WHERE kodeacc = ? AND CAST(tanggal AS DATE) < ?", k, from));
                opening = dn ? opening : opening.negate();
            }
            BigDecimal d = num(l.get("debet")), c = num(l.get("kredit"));
            BigDecimal saldo = opening.add(dn ? d.subtract(c) : c.subtract(d));
            balance.put(k, saldo);
            Map<String, Object> last = rows.isEmpty() ? null : rows.get(rows.size() - 1);
            if (daily && last != null && k.equals(last.get("kodeacc")) && day(l.get("tanggal")).equals(last.get("tanggal"))) {
                last.put("debet", num(last.get("debet")).add(d));
                last.put("kredit", num(last.get("kredit")).add(c));
                last.put("saldo", saldo);
            } else {
                rows.add(Json.map("kodeacc", k, "namaacc", l.get("namaacc"), "notransaksi", daily ? "Rekap Harian"
                        : l.get("notransaksi"), "tanggal", day(l.get("tanggal")), "debet", d, "kredit", c, "saldo", saldo,
                        "keterangan", daily ? l.get("namaacc") : l.get("keterangan")));
            }
        }
        return Reply.data(Json.map("Buku Besar", rows));
    }

    /** Per account of groups 4-6 in the period: its amount (income credit - debit, costs debit - credit). */
    private static List<Map<String, Object>> profitAccounts(Call call, Date from, Date to) throws Exception {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : Database.query(call.db, "SELECT a.kodeacc, a.namaacc, a.kelompok,"
                + " COALESCE(SUM(j.debet - j.kredit), 0) AS saldo FROM tbl_jurnal j JOIN tbl_akun a ON a.kodeacc = j.kodeacc"
                + " WHERE a.kelompok >= 4 AND CAST(j.tanggal AS DATE) BETWEEN ? AND ?"
                + " GROUP BY a.kodeacc, a.namaacc, a.kelompok ORDER BY a.kodeacc", from, to)) {
            BigDecimal s = num(a.get("saldo"));
            if (s.signum() != 0) {
                out.add(Json.map("kodeacc", a.get("kodeacc"), "namaacc", a.get("namaacc"), "kelompok", a.get("kelompok"),
                        "jumlah", debitNormal(a.get("kelompok")) ? s : s.negate()));
            }
        }
        return out;
    }

    /** The statement's totals: income, cost of sales, gross profit, expenses, net profit. */
    private static BigDecimal[] profit(List<Map<String, Object>> accounts) {
        BigDecimal[] t = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (Map<String, Object> a : accounts) {
            int k = ((Number) a.get("kelompok")).intValue();
            int i = k == 4 ? 0 : k == 5 ? 1 : 3;
            t[i] = t[i].add(num(a.get("jumlah")));
        }
        t[2] = t[0].subtract(t[1]);
        t[4] = t[2].subtract(t[3]);
        return t;
    }

    private static Reply statement(List<Map<String, Object>> accounts, Date from, Date to) {
        BigDecimal[] t = profit(accounts);
        return Reply.data(Json.map("listRes", accounts, "FormParam", List.of(Json.map("TotalRec", accounts.size(),
                "TglAwal", from.toString(), "TglAkhir", to.toString(), "TotalPendapatan", t[0], "TotalHPP", t[1],
                "LabaKotor", t[2], "TotalBiaya", t[3], "LabaBersih", t[4]))));
    }

    private static LocalDate monthStart(Filter f) {
        LocalDate now = today();
        return LocalDate.of(f.number("keyiTahun", now.getYear()), f.number("keyiBulan", now.getMonthValue()), 1);
    }

    /** Profit and loss of a month (keyiBulan 1-12, keyiTahun). */
    static Reply laplabarugi(Call call) throws Exception {
        LocalDate start = monthStart(new Filter(call));
        Date from = Date.valueOf(start), to = Date.valueOf(start.plusMonths(1).minusDays(1));
        return statement(profitAccounts(call, from, to), from, to);
    }

    /** Profit and loss from the start of keytglsampai's year to that day. */
    static Reply laplabarugiytd(Call call) throws Exception {
        Filter f = new Filter(call);
        Date to = f.date("keytglsampai") == null ? Date.valueOf(today()) : f.date("keytglsampai");
        Date from = Date.valueOf(to.toLocalDate().withDayOfYear(1));
        return statement(profitAccounts(call, from, to), from, to);
    }

    /**
     * The balance sheet at keytglsampai: assets, liabilities and equity by account, with the profit up to that
     * day as "Laba Berjalan" on the equity side.
     */
    static Reply lapneraca(Call call) throws Exception {
        Filter f = new Filter(call);
        Date to = f.date("keytglsampai") == null ? Date.valueOf(today()) : f.date("keytglsampai");
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal[] group = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (Map<String, Object> a : Database.query(call.db, "SELECT a.kodeacc, a.namaacc, a.kelompok,"
                + " COALESCE(SUM(j.debet - j.kredit), 0) AS saldo FROM tbl_jurnal j JOIN tbl_akun a ON a.kodeacc = j.kodeacc"
                + " WHERE CAST(j.tanggal AS DATE) <= ? GROUP BY a.kodeacc, a.namaacc, a.kelompok ORDER BY a.kodeacc", to)) {
            int k = ((Number) a.get("kelompok")).intValue();
            BigDecimal s = num(a.get("saldo"));
            if (k >= 4) {
                group[3] = group[3].subtract(s);
            } else if (s.signum() != 0) {
                s = k == 1 ? s : s.negate();
                group[k - 1] = group[k - 1].add(s);
                rows.add(Json.map("kodeacc", a.get("kodeacc"), "namaacc", a.get("namaacc"), "kelompok", k, "saldo", s));
            }
        }
        if (group[3].signum() != 0) {
            rows.add(Json.map("kodeacc", "", "namaacc", "Laba Berjalan", "kelompok", 3, "saldo", group[3]));
        }
        return Reply.data(Json.map("listRes", rows, "FormParam", List.of(Json.map("TotalRec", rows.size(), "TglAkhir",
                to.toString(), "TotalAktiva", group[0], "TotalKewajiban", group[1], "TotalModal", group[2].add(group[3]),
                "LabaBerjalan", group[3], "TotalPasiva", group[1].add(group[2]).add(group[3])))));
    }

    /** Net profit of each month of keyiTahun: DataLabaRugi [{bulan, total}]. */
    static Reply lapchartlabarugi(Call call) throws Exception {
        Filter f = new Filter(call);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            LocalDate start = LocalDate.of(f.number("keyiTahun", today().getYear()), m, 1);
            rows.add(Json.map("bulan", MONTHS[m - 1], "total", profit(profitAccounts(call, Date.valueOf(start),
                    Date.valueOf(start.plusMonths(1).minusDays(1))))[4]));
        }
        return Reply.data(Json.map("DataLabaRugi", rows));
    }

    /** A month's statement as chart values: DataLabaRugi [{keterangan, total}]. */
    static Reply lapchartlabarugiperbulan(Call call) throws Exception {
        LocalDate start = monthStart(new Filter(call));
        BigDecimal[] t = profit(profitAccounts(call, Date.valueOf(start), Date.valueOf(start.plusMonths(1).minusDays(1))));
        String[] names = {"Pendapatan", "HPP", "Laba Kotor", "Biaya", "Laba Bersih"};
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            rows.add(Json.map("keterangan", names[i], "total", t[i]));
        }
        return Reply.data(Json.map("DataLabaRugi", rows));
    }

    // ------------------------------------------------------------------ stock

    /**
     * The stock card of an item in a month: its moves with the running stock from the stock before the month;
     * FormParam adds the opening stock, the month's in and out and the closing stock.
     */
    static Reply lapkartustok(Call call) throws Exception {
        Filter f = new Filter(call);
        LocalDate start = monthStart(f);
        String item = f.text("kodeitem");
        Date from = Date.valueOf(start), to = Date.valueOf(start.plusMonths(1).minusDays(1));
        BigDecimal saldo = num(Database.scalar(call.db, "SELECT COALESCE(SUM(qtyin - qtyout), 0) FROM tbl_stok"
                + " WHERE kodeitem = ? AND CAST(tanggal AS DATE) < ?", item, from));
        BigDecimal opening = saldo, in = BigDecimal.ZERO, out = BigDecimal.ZERO;
        f.cond("k.kodeitem = ?", item).range("CAST(k.tanggal AS DATE)", from, to);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : f.query(call, "SELECT k.notransaksi, k.tanggal, k.qtyin, k.qtyout, t.tipe,"
                + " COALESCE(s.nama, '') AS nama FROM tbl_stok k LEFT JOIN tbl_trans t ON t.notransaksi = k.notransaksi"
                + " LEFT JOIN tbl_supel s ON s.kode = t.kodesupel", "ORDER BY k.tanggal, k.notransaksi")) {
            BigDecimal qi = num(m.get("qtyin")), qo = num(m.get("qtyout"));
            saldo = saldo.add(qi).subtract(qo);
            in = in.add(qi);
            out = out.add(qo);
            rows.add(Json.map("notransaksi", m.get("notransaksi"), "tanggal", day(m.get("tanggal")), "tipe",
                    m.get("tipe") == null ? "" : m.get("tipe"), "nama", m.get("nama"), "qtyin", qi, "qtyout", qo,
                    "saldo", saldo));
        }
        return page(f, rows, "NamaItem", Database.scalar(call.db, "SELECT namaitem FROM tbl_item WHERE kodeitem = ?", item),
                "SaldoAwal", opening, "TotalMasuk", in, "TotalKeluar", out, "SaldoAkhir", saldo);
    }

    // ------------------------------------------------------------------ sales charts

    /** Sales less returns per day of a month: DataPenjualanHarian [{tanggal: day of month, total}]. */
    static Reply lapchartjualharian(Call call) throws Exception {
        LocalDate start = monthStart(new Filter(call));
        BigDecimal[] days = netSales(call, start, start.plusMonths(1).minusDays(1), true);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int d = 1; d <= start.lengthOfMonth(); d++) {
            rows.add(Json.map("tanggal", String.valueOf(d), "total", days[d]));
        }
        return Reply.data(Json.map("DataPenjualanHarian", rows));
    }

    /** Sales less returns per month of keyiTahun: DataPenjualanBulanan [{bulan, total}]. */
    static Reply lapchartjualbulanan(Call call) throws Exception {
        Filter f = new Filter(call);
        LocalDate start = LocalDate.of(f.number("keyiTahun", today().getYear()), 1, 1);
        BigDecimal[] months = netSales(call, start, start.withDayOfYear(start.lengthOfYear()), false);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            rows.add(Json.map("bulan", MONTHS[m - 1], "total", months[m]));
        }
        return Reply.data(Json.map("DataPenjualanBulanan", rows));
    }

    /** Sales (JL, KS) less sales returns between two days, summed by day of month or by month (index 1..). */
    private static BigDecimal[] netSales(Call call, LocalDate from, LocalDate to, boolean byDay) throws Exception {
        BigDecimal[] out = new BigDecimal[32];
        java.util.Arrays.fill(out, BigDecimal.ZERO);
        for (Map<String, Object> h : Database.query(call.db, "SELECT tanggal, tipe, totalakhir FROM tbl_trans"
                + " WHERE tipe IN (?, ?, ?) AND CAST(tanggal AS DATE) BETWEEN ? AND ?", Books.SALE, Books.CASHIER_SALE,
                Books.SALES_RETURN, Date.valueOf(from), Date.valueOf(to))) {
            LocalDate d = LocalDate.parse(day(h.get("tanggal")));
            int i = byDay ? d.getDayOfMonth() : d.getMonthValue();
            BigDecimal t = num(h.get("totalakhir"));
            out[i] = out[i].add(Books.SALES_RETURN.equals(h.get("tipe")) ? t.negate() : t);
        }
        return out;
    }

    /** The top items by quantity sold: DataItemTerbaik [{namaitem, jml}], minretur less their returns. */
    static Reply lapchartjualitemterbaik(Call call) throws Exception {
        Filter f = new Filter(call);
        String modul = f.text("modul");
        String[] tipes = "Penjualan".equals(modul) ? new String[] {Books.SALE}
                : "Kasir".equals(modul) ? new String[] {Books.CASHIER_SALE} : SALES;
        boolean minRetur = "true".equalsIgnoreCase(f.text("minretur"));
        f.range("CAST(t.tanggal AS DATE)", f.date("tglAwal"), f.date("tglAkhir"));
        if (minRetur) {
            String[] all = java.util.Arrays.copyOf(tipes, tipes.length + 1);
            all[tipes.length] = Books.SALES_RETURN;
            tipes = all;
        }
        f.kinds("t.tipe", tipes);
        Map<String, BigDecimal> qty = new LinkedHashMap<>();
        for (Map<String, Object> l : f.query(call, "SELECT i.namaitem, t.tipe, d.qtybase FROM tbl_trans_detail d"
                + " JOIN tbl_trans t ON t.notransaksi = d.notransaksi JOIN tbl_item i ON i.kodeitem = d.kodeitem",
                "ORDER BY i.namaitem")) {
            BigDecimal q = num(l.get("qtybase"));
            qty.merge((String) l.get("namaitem"), Books.SALES_RETURN.equals(l.get("tipe")) ? q.negate() : q, BigDecimal::add);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        qty.entrySet().stream().filter(e -> e.getValue().signum() > 0)
                .sorted((a, b) -> b.getValue().compareTo(a.getValue())).limit(f.number("limit", 10))
                .forEach(e -> rows.add(Json.map("namaitem", e.getKey(), "jml", e.getValue())));
        return Reply.data(Json.map("DataItemTerbaik", rows));
    }
}
