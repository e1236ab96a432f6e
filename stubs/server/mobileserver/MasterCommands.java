// Stand-in for the product's mobile server: the commands of the master-data and stock screens: items
// (list, pick, read, picture, save, delete, units), brands, item types, units, customers, suppliers,
// salespeople (list, pick, read, save, delete), the form lookups (mtpquery) and the stock opname
// (book stock on a date, list, record, delete).
//
// Lists answer 10 rows a page: listRes:[rows] + FormParam:[{TotalPage, Filter, TotalRec, CurrPage}]
// (page() below, also for other command classes). Deletes answer ItemDelStatus:[{key}] naming only the
// records that could not be deleted. Saves answer "Simpan Berhasil : <key>".
package mobileserver;

import com.fasterxml.jackson.databind.JsonNode;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MasterCommands {
    /** Rows a list page holds (the client counts its pages with the same figure). */
    static final int PAGE_SIZE = 10;
    static final String CUSTOMER = "PL", SUPPLIER = "SU", SALESPERSON = "SA";

    /** The lookups mtpquery answers: id -> {the query the client sends, the query run instead}. */
    private static final Map<String, String[]> LOOKUPS = new LinkedHashMap<>();

    static {
        LOOKUPS.put("kgrup", new String[] {"SELECT kgrup FROM tbl_supelgrup ORDER BY kgrup",
            "SELECT kgrup FROM tbl_supelgrup ORDER BY kgrup"});
        LOOKUPS.put("jenis", new String[] {"SELECT jenis FROM tbl_itemjenis ORDER BY jenis",
            "SELECT jenis FROM tbl_jenis ORDER BY jenis"});
        LOOKUPS.put("merek", new String[] {"SELECT merek FROM tbl_itemmerek ORDER BY merek",
            "SELECT merek FROM tbl_merek ORDER BY merek"});
        LOOKUPS.put("satuan", new String[] {"SELECT satuan FROM tbl_itemsatuan ORDER BY satuan",
            "SELECT satuan FROM tbl_satuan ORDER BY satuan"});
        LOOKUPS.put("kodebank", new String[] {"SELECT kodebank FROM tbl_bank ORDER BY kodebank",
            "SELECT kodebank FROM tbl_bank ORDER BY kodebank"});
    }

    private MasterCommands() {
    }

    static void register(Commands c) {
        c.add("listmrk", call -> lookupList(call, "tbl_merek", "merek", "ketmerek"));
        c.add("readmrk", call -> lookupRead(call, "tbl_merek", "merek", "ketmerek", "tbl_mrk"));
        c.add("savemrk", call -> lookupSave(call, "tbl_merek", "merek", "ketmerek", "mrk", "Merek"));
        c.add("deletemrk", call -> lookupDelete(call, "tbl_merek", "merek", "merek"));
        c.add("listjenis", call -> lookupList(call, "tbl_jenis", "jenis", "ketjenis"));
        c.add("readjenis", call -> lookupRead(call, "tbl_jenis", "jenis", "ketjenis", "tbl_jenis"));
        c.add("savejenis", call -> lookupSave(call, "tbl_jenis", "jenis", "ketjenis", "jenis", "Jenis"));
        c.add("deletejenis", call -> lookupDelete(call, "tbl_jenis", "jenis", "jenis"));
        c.add("listsat", call -> lookupList(call, "tbl_satuan", "satuan", "ketsatuan"));
        c.add("readsat", call -> lookupRead(call, "tbl_satuan", "satuan", "ketsatuan", "tbl_sat"));
        c.add("savesat", call -> lookupSave(call, "tbl_satuan", "satuan", "ketsatuan", "sat", "Satuan"));
        c.add("deletesat", call -> lookupDelete(call, "tbl_satuan", "satuan", "satuan"));
        for (String[] k : new String[][] {{"pel", CUSTOMER}, {"sup", SUPPLIER}, {"sal", SALESPERSON}}) {
            String kind = k[1];
            c.add("list" + k[0] + "master", call -> listSupel(call, kind));
            c.add("list" + k[0], call -> listSupel(call, kind));
            c.add("read" + k[0], call -> readSupel(call, kind, "tbl_" + k[0]));
            c.add("save" + k[0], call -> saveSupel(call, kind, k[0]));
            c.add("delete" + k[0], call -> deleteSupel(call, kind));
        }
        c.add("listitemmaster", call -> listItems(call, false));
        c.add("listitem", call -> listItems(call, false));
        c.add("listitem-barcode", call -> listItems(call, true));
        c.add("readitem", MasterCommands::readItem);
        c.add("readitemgbr", MasterCommands::readItemPicture);
        c.add("getitemimg", MasterCommands::readItemPicture);
        c.add("saveitem", MasterCommands::saveItem);
        c.add("deleteitem", MasterCommands::deleteItems);
        c.add("listitemsatuan", MasterCommands::listItemUnits);
        c.add("mtpquery", MasterCommands::lookups);
        c.add("liststokperiode", MasterCommands::stockOnDate);
        c.add("listitemopname", MasterCommands::listOpname);
        c.add("saveitemopname", MasterCommands::saveOpname);
        c.add("deleteitemopname", MasterCommands::deleteOpname);
    }

    // ------------------------------------------------------------------ shared list and delete replies

    /**
     * One list page: FormParam's keyword (echoed as Filter) and zero-based CurrPage (kept within the
     * pages there are); fromWhere = "FROM ... WHERE ..." with ? placeholders for args; columns and order
     * complete the query. Values are JSON-friendly (whole numbers without a fraction, dates yyyy-MM-dd).
     */
    static Reply page(Call call, String columns, String fromWhere, String order, Object... args) throws SQLException {
        return Reply.data(pageData(call, columns, fromWhere, order, args));
    }

    /** As page(), the reply's JSON before it is sent (for lists that add values to their rows). */
    static Map<String, Object> pageData(Call call, String columns, String fromWhere, String order, Object... args)
            throws SQLException {
        JsonNode fp = call.first("FormParam");
        int total = Integer.parseInt(Database.scalar(call.db, "SELECT COUNT(*) " + fromWhere, args));
        int pages = (total + PAGE_SIZE - 1) / PAGE_SIZE;
        int current = fp.path("CurrPage").asInt(0);
        current = Math.max(0, Math.min(current, pages - 1));
        Object[] pageArgs = Arrays.copyOf(args, args.length + 2);
        pageArgs[args.length] = PAGE_SIZE;
        pageArgs[args.length + 1] = current * PAGE_SIZE;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : Database.query(call.db,
                "SELECT " + columns + " " + fromWhere + " ORDER BY " + order + " LIMIT ? OFFSET ?", pageArgs)) {
            r.replaceAll((k, v) -> plain(v));
            rows.add(r);
        }
        return Json.map("listRes", rows, "FormParam", List.of(Json.map("TotalPage", pages, "Filter", keyword(call),
                "TotalRec", total, "CurrPage", current)));
    }

    /** The list keyword of FormParam, trimmed. */
    static String keyword(Call call) {
        return Json.text(call.first("FormParam"), "keyword").trim();
    }

    /** A LIKE pattern matching the keyword anywhere, for LOWER(column) LIKE ?. */
    static String like(Call call) {
        return "%" + keyword(call).toLowerCase(Locale.ROOT).replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")
                + "%";
    }

    /** A reply value as the client reads it: whole numbers without a fraction, dates as yyyy-MM-dd. */
    static Object plain(Object v) {
        if (v instanceof BigDecimal) {
            BigDecimal d = ((BigDecimal) v).stripTrailingZeros();
            return d.scale() <= 0 ? (Object) d.longValue() : (Object) d.doubleValue();
        }
        if (v instanceof Timestamp) {
            return v.toString().substring(0, 10);
        }
        if (v instanceof java.sql.Date) {
            return v.toString();
        }
        return v;
    }

    /** Deletes one record by its key; false when it must stay (or is not there). */
    interface Deleter {
        boolean delete(String key) throws SQLException;
    }

    /**
     * Deletes the DeleteList entries by their key (sentKey); the reply lists those the deleter kept,
     * under the key the client reads back (replyKey).
     */
    static Reply deleteList(Call call, String sentKey, String replyKey, Deleter deleter) throws SQLException {
        List<Map<String, Object>> failed = new ArrayList<>();
        for (JsonNode r : call.rows("DeleteList")) {
            String key = Json.text(r, sentKey);
            if (key.isEmpty()) {
                continue;
            }
            if (!deleter.delete(key)) {
                failed.add(Json.map(replyKey, key));
            }
        }
        return Reply.data(Json.map("ItemDelStatus", failed));
    }

    /** Runs the work in one database transaction. */
    interface Work {
        Reply run() throws Exception;
    }

    static Reply inTransaction(Connection c, Work work) throws Exception {
        c.setAutoCommit(false);
        try {
            Reply r = work.run();
            c.commit();
            return r;
        } catch (Exception e) {
            c.rollback();
            throw e;
        } finally {
            c.setAutoCommit(true);
        }
    }

    private static boolean exists(Connection c, String sql, Object... args) throws SQLException {
        return !Database.scalar(c, sql, args).isEmpty();
    }

    private static String nullIfBlank(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    private static BigDecimal number(JsonNode entry, String key) {
        String s = Json.text(entry, key).trim();
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static String saved(String key) {
        return "Simpan Berhasil : " + key;
    }

    // ------------------------------------------------------------------ brands, item types, units

    private static Reply lookupList(Call call, String table, String key, String desc) throws SQLException {
        return page(call, key + ", " + desc, "FROM " + table + " WHERE LOWER(" + key + ") LIKE ? OR LOWER(COALESCE("
                + desc + ", '')) LIKE ?", key, like(call), like(call));
    }

    /** FormParam:[{key}] -> <section>:[{key, desc}]. */
    private static Reply lookupRead(Call call, String table, String key, String desc, String section) throws SQLException {
        List<Map<String, Object>> rows = Database.query(call.db, "SELECT " + key + ", COALESCE(" + desc + ", '') AS "
                + desc + " FROM " + table + " WHERE " + key + " = ?", Json.text(call.first("FormParam"), key));
        if (rows.isEmpty()) {
            return Reply.error("Data tidak ditemukan.");
        }
        return Reply.data(Json.map(section, rows));
    }

    /** FormParam:[{modeform}] + <section>:[{[key_old], key, desc, compname}]. */
    private static Reply lookupSave(Call call, String table, String key, String desc, String section, String label)
            throws Exception {
        JsonNode r = call.first(section);
        String code = Json.text(r, key).trim();
        String old = Json.text(r, key + "_old").trim();
        String text = Json.text(r, desc).trim();
        if (code.isEmpty()) {
            return Reply.error("Kode " + label + " harus diisi.");
        }
        return inTransaction(call.db, () -> {
            boolean edit = !old.isEmpty();
            if ((!edit || !old.equals(code)) && exists(call.db, "SELECT 1 FROM " + table + " WHERE " + key + " = ?", code)) {
                return Reply.error(label + " " + code + " sudah ada.");
            }
            if (!edit) {
                Database.update(call.db, "INSERT INTO " + table + " (" + key + ", " + desc + ") VALUES (?, ?)", code, text);
                return Reply.text(saved(code));
            }
            if (Database.update(call.db, "UPDATE " + table + " SET " + key + " = ?, " + desc + " = ? WHERE " + key + " = ?",
                    code, text, old) == 0) {
                return Reply.error(label + " " + old + " tidak ditemukan.");
            }
            if (!old.equals(code)) {
                // the items naming it follow the new code (units: also the items' unit lists and the lines)
                Database.update(call.db, "UPDATE tbl_item SET " + key + " = ? WHERE " + key + " = ?", code, old);
                if (table.equals("tbl_satuan")) {
                    Database.update(call.db, "UPDATE tbl_itemsatuan SET satuan = ? WHERE satuan = ?", code, old);
                    Database.update(call.db, "UPDATE tbl_trans_detail SET satuan = ? WHERE satuan = ?", code, old);
                }
            }
            return Reply.text(saved(code));
        });
    }

    /** A brand, type or unit an item uses stays. */
    private static Reply lookupDelete(Call call, String table, String key, String replyKey) throws SQLException {
        return deleteList(call, key, replyKey, code -> {
            if (exists(call.db, "SELECT 1 FROM tbl_item WHERE " + key + " = ?", code)
                    || table.equals("tbl_satuan") && exists(call.db, "SELECT 1 FROM tbl_itemsatuan WHERE satuan = ?", code)) {
                return false;
            }
            return Database.update(call.db, "DELETE FROM " + table + " WHERE " + key + " = ?", code) > 0;
        });
    }

    // ------------------------------------------------------------------ customers, suppliers, salespeople

    /**
     * Rows {kode, nama, alamat, harijt, syspajak, opsyspajak, nompajak}: syspajak as stored, opsyspajak
     * the system in force ("Default" follows SET_TIPE_PPN: 1 Include, 2 Exclude, else Non) and nompajak
     * the tax rate in force (DEFAULT_PAJAK, 0 under Non).
     */
    private static Reply listSupel(Call call, String kind) throws Exception {
        String kw = like(call);
        Map<String, Object> json = pageData(call, "kode, nama, COALESCE(alamat, '') AS alamat, jatuhtempo AS harijt,"
                + " COALESCE(syspajak, 'Default') AS syspajak", "FROM tbl_supel WHERE tipe = ? AND (LOWER(kode) LIKE ?"
                + " OR LOWER(nama) LIKE ? OR LOWER(COALESCE(alamat, '')) LIKE ?)", "kode", kind, kw, kw, kw);
        String tipePpn = Database.scalar(call.db, "SELECT confvalue FROM tbl_sysconfig WHERE confname = 'SET_TIPE_PPN'");
        String rate = Database.scalar(call.db, "SELECT confvalue FROM tbl_sysconfig WHERE confname = 'DEFAULT_PAJAK'");
        for (Map<String, Object> row : rows(json)) {
            String sys = String.valueOf(row.get("syspajak"));
            String inForce = !sys.equals("Default") ? sys : tipePpn.equals("1") ? "Include" : tipePpn.equals("2") ? "Exclude" : "Non";
            row.put("opsyspajak", inForce);
            row.put("nompajak", inForce.equals("Non") || rate.isEmpty() ? 0 : Double.parseDouble(rate));
        }
        return Reply.data(json);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Map<String, Object> json) {
        return (List<Map<String, Object>>) json.get("listRes");
    }

    /** FormParam:[{kode}] -> tbl_pel / tbl_sup / tbl_sal:[{the form's fields}]. */
    private static Reply readSupel(Call call, String kind, String section) throws SQLException {
        List<Map<String, Object>> rows = Database.query(call.db, "SELECT kode, nama, COALESCE(alamat, '') AS alamat,"
                + " COALESCE(kota, '') AS kota, COALESCE(provinsi, '') AS provinsi, COALESCE(telp, '') AS telepon,"
                + " COALESCE(kontak, '') AS kontak, COALESCE(syspajak, 'Default') AS syspajak, COALESCE(kgrup, '') AS kgrup,"
                + " COALESCE(tipepot, '') AS tipepot, pilkomisi, piljmlkomisi, komisipr, komisinom FROM tbl_supel"
                + " WHERE kode = ? AND tipe = ?", Json.text(call.first("FormParam"), "kode"), kind);
        if (rows.isEmpty()) {
            return Reply.error("Data tidak ditemukan.");
        }
        rows.get(0).replaceAll((k, v) -> plain(v));
        return Reply.data(Json.map(section, rows));
    }

    /**
     * FormParam:[{modeform}] + pel / sup / sal:[{[kode_old], kode, nama, alamat, kota, provinsi, telepon,
     * kontak, syspajak, kgrup, tipepot | pilkomisi, piljmlkomisi, komisipr, komisinom}]. A code "Auto" (or
     * blank) on a new record is numbered by the server (PL-00001, SU-00001, SA-00001).
     */
    private static Reply saveSupel(Call call, String kind, String section) throws Exception {
        JsonNode r = call.first(section);
        String old = Json.text(r, "kode_old").trim();
        String nama = Json.text(r, "nama").trim();
        if (nama.isEmpty()) {
            return Reply.error("Nama harus diisi.");
        }
        return inTransaction(call.db, () -> {
            String kode = Json.text(r, "kode").trim();
            boolean edit = !old.isEmpty();
            if (!edit && (kode.isEmpty() || kode.equalsIgnoreCase("Auto"))) {
                kode = nextCode(call.db, kind);
            }
            if (kode.isEmpty()) {
                return Reply.error("Kode harus diisi.");
            }
            if ((!edit || !old.equals(kode)) && exists(call.db, "SELECT 1 FROM tbl_supel WHERE kode = ?", kode)) {
                return Reply.error("Kode " + kode + " sudah ada.");
            }
            Object[] values = {kode, nama, Json.text(r, "alamat"), Json.text(r, "kota"), Json.text(r, "provinsi"),
                Json.text(r, "telepon"), Json.text(r, "kontak"),
                r.has("syspajak") ? Json.text(r, "syspajak") : "Default", nullIfBlank(Json.text(r, "kgrup")),
                Json.text(r, "tipepot"), r.path("pilkomisi").asInt(0), r.path("piljmlkomisi").asInt(1),
                number(r, "komisipr"), number(r, "komisinom")};
            String cols = "kode = ?, nama = ?, alamat = ?, kota = ?, provinsi = ?, telp = ?, kontak = ?, syspajak = ?,"
                    + " kgrup = ?, tipepot = ?, pilkomisi = ?, piljmlkomisi = ?, komisipr = ?, komisinom = ?";
            if (!edit) {
                Object[] args = Arrays.copyOf(values, values.length + 2);
                args[values.length] = kind;
                String due = Database.scalar(call.db, "SELECT confvalue FROM tbl_sysconfig WHERE confname = 'DEF_JATUH_TEMPO'");
                args[values.length + 1] = kind.equals(SALESPERSON) || due.isEmpty() ? 0 : Integer.parseInt(due);
                Database.update(call.db, "INSERT INTO tbl_supel (kode, nama, alamat, kota, provinsi, telp, kontak, syspajak,"
                        + " kgrup, tipepot, pilkomisi, piljmlkomisi, komisipr, komisinom, tipe, jatuhtempo)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", args);
                return Reply.text(saved(kode));
            }
            if (!old.equals(kode) && used(call.db, old)) {
                return Reply.error("Kode " + old + " sudah dipakai transaksi dan tidak dapat diubah.");
            }
            Object[] args = Arrays.copyOf(values, values.length + 2);
            args[values.length] = old;
            args[values.length + 1] = kind;
            if (Database.update(call.db, "UPDATE tbl_supel SET " + cols + " WHERE kode = ? AND tipe = ?", args) == 0) {
                return Reply.error("Kode " + old + " tidak ditemukan.");
            }
            return Reply.text(saved(kode));
        });
    }

    /** The next free code of a kind: PL-00001 ... */
    private static String nextCode(Connection c, String kind) throws SQLException {
        int n = 0;
        for (Map<String, Object> row : Database.query(c, "SELECT kode FROM tbl_supel WHERE kode LIKE ?", kind + "-%")) {
            String tail = String.valueOf(row.get("kode")).substring(kind.length() + 1);
            if (tail.matches("\\d{1,9}")) {
                n = Math.max(n, Integer.parseInt(tail));
            }
        }
        return String.format("%s-%05d", kind, n + 1);
    }

    /** A customer, supplier or salesperson some transaction names. */
    private static boolean used(Connection c, String kode) throws SQLException {
        return exists(c, "SELECT 1 FROM tbl_trans WHERE kodesupel = ? OR kodesales = ?", kode, kode);
    }

    private static Reply deleteSupel(Call call, String kind) throws SQLException {
        return deleteList(call, "kode", "kode", kode -> !used(call.db, kode)
                && Database.update(call.db, "DELETE FROM tbl_supel WHERE kode = ? AND tipe = ?", kode, kind) > 0);
    }

    // ------------------------------------------------------------------ items

    /**
     * listitemmaster / listitem (FormParam pil_tipe like "'1','3'" limits the item types) / listitem-barcode
     * (the keyword is a scanned code: an item code or barcode, exact). Rows {kodeitem, namaitem, satuan,
     * stok, hargajual, kodebarcode (digits or null: the client reads it as a number), sistempajak, tipe,
     * gambar (base64 when op_gbr is "Y", else ""), pathimg, rak}; FormParam also echoes op_gbr.
     */
    private static Reply listItems(Call call, boolean barcode) throws Exception {
        JsonNode fp = call.first("FormParam");
        List<Object> args = new ArrayList<>();
        StringBuilder where = new StringBuilder("FROM tbl_item i WHERE ");
        if (barcode) {
            where.append("(i.kodeitem = ? OR i.barcode = ? OR EXISTS (SELECT 1 FROM tbl_itemsatuan u"
                    + " WHERE u.kodeitem = i.kodeitem AND u.barcode = ?))");
            String kw = keyword(call);
            args.addAll(List.of(kw, kw, kw));
        } else {
            where.append("(LOWER(i.kodeitem) LIKE ? OR LOWER(i.namaitem) LIKE ? OR LOWER(COALESCE(i.barcode, '')) LIKE ?"
                    + " OR EXISTS (SELECT 1 FROM tbl_itemsatuan u WHERE u.kodeitem = i.kodeitem AND u.barcode = ?))");
            String kw = like(call);
            args.addAll(List.of(kw, kw, kw, keyword(call)));
        }
        List<String> types = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d").matcher(Json.text(fp, "pil_tipe"));
        while (m.find()) {
            types.add(m.group());
        }
        if (!types.isEmpty()) {
            where.append(" AND i.tipe IN (").append(String.join(", ", java.util.Collections.nCopies(types.size(), "?")))
                    .append(")");
            args.addAll(types);
        }
        boolean pictures = Json.text(fp, "op_gbr").equals("Y");
        Map<String, Object> json = pageData(call, "i.kodeitem, i.namaitem, COALESCE(i.satuan, '') AS satuan, (SELECT COALESCE(SUM(s.qtyin"
                + " - s.qtyout), 0) FROM tbl_stok s WHERE s.kodeitem = i.kodeitem) AS stok, i.hargajual, i.barcode AS"
                + " kodebarcode, i.sistempajak, i.tipe, " + (pictures ? "COALESCE(i.gambar, '')" : "''") + " AS gambar,"
                + " '' AS pathimg, COALESCE(i.rak, '') AS rak", where.toString(), "i.kodeitem", args.toArray());
        for (Map<String, Object> row : rows(json)) {
            Object code = row.get("kodebarcode");
            if (code != null && !String.valueOf(code).matches("\\d+")) {
                row.put("kodebarcode", null);
            }
            if (row.get("gambar") instanceof java.sql.Clob) {
                java.sql.Clob clob = (java.sql.Clob) row.get("gambar");
                row.put("gambar", clob.getSubString(1, (int) clob.length()));
            }
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> param = ((List<Map<String, Object>>) json.get("FormParam")).get(0);
        param.put("op_gbr", pictures ? "Y" : "N");
        return Reply.data(json);
    }

    /** FormParam:[{kodeitem}] -> tbl_item:[{the form's fields, iddetail of the base unit}]. */
    private static Reply readItem(Call call) throws SQLException {
        List<Map<String, Object>> rows = Database.query(call.db, "SELECT i.kodeitem, COALESCE(i.barcode, '') AS kodebarcode,"
                + " i.namaitem, COALESCE(i.rak, '') AS rak, COALESCE(i.jenis, '') AS jenis, COALESCE(i.merek, '') AS merek,"
                + " COALESCE(i.satuan, '') AS satuan, COALESCE(i.keterangan, '') AS keterangan, i.hargapokok, i.hargajual,"
                + " i.poin, i.komisisales, COALESCE(i.hppsys, 'FIFO') AS hppsys, i.tipe, '' AS pathimg,"
                + " COALESCE((SELECT CAST(u.iddetail AS VARCHAR) FROM tbl_itemsatuan u WHERE u.kodeitem = i.kodeitem"
                + " AND u.satuan = i.satuan), '') AS iddetail FROM tbl_item i WHERE i.kodeitem = ?",
                Json.text(call.first("FormParam"), "kodeitem"));
        if (rows.isEmpty()) {
            return Reply.error("Item tidak ditemukan.");
        }
        rows.get(0).replaceAll((k, v) -> plain(v));
        return Reply.data(Json.map("tbl_item", rows));
    }

    /** FormParam:[{kodeitem}] -> tbl_item:[{gambar}] (base64, "" when the item has no picture). */
    private static Reply readItemPicture(Call call) throws SQLException {
        String picture = Database.scalar(call.db, "SELECT gambar FROM tbl_item WHERE kodeitem = ?",
                Json.text(call.first("FormParam"), "kodeitem"));
        return Reply.data(Json.map("tbl_item", List.of(Json.map("gambar", picture))));
    }

    /**
     * FormParam:[{modeform}] + Item:[{[kodeitem_old], kodeitem, kodebarcode, namaitem, rak, jenis, merek,
     * satuan, hargapokok, hargajual, keterangan, hppsys, poin, komisisales, iddetailsatuan, imgchg, gambar,
     * tipe}]. The chosen unit is the item's base unit (jumlahkonv 1, the item's barcode and price).
     */
    private static Reply saveItem(Call call) throws Exception {
        JsonNode r = call.first("Item");
        String kode = Json.text(r, "kodeitem").trim();
        String old = Json.text(r, "kodeitem_old").trim();
        String nama = Json.text(r, "namaitem").trim();
        if (kode.isEmpty() || nama.isEmpty()) {
            return Reply.error("Kode dan nama item harus diisi.");
        }
        return inTransaction(call.db, () -> {
            boolean edit = !old.isEmpty();
            if ((!edit || !old.equals(kode)) && exists(call.db, "SELECT 1 FROM tbl_item WHERE kodeitem = ?", kode)) {
                return Reply.error("Kode item " + kode + " sudah ada.");
            }
            String satuan = nullIfBlank(Json.text(r, "satuan"));
            String barcode = nullIfBlank(Json.text(r, "kodebarcode"));
            BigDecimal jual = number(r, "hargajual");
            Object[] values = {kode, nama, barcode, nullIfBlank(Json.text(r, "rak")), nullIfBlank(Json.text(r, "jenis")),
                nullIfBlank(Json.text(r, "merek")), satuan, Json.text(r, "keterangan"), number(r, "hargapokok"), jual,
                Json.text(r, "hppsys").equals("LIFO") ? "LIFO" : "FIFO", number(r, "poin"), number(r, "komisisales"),
                Json.text(r, "tipe").equals("2") ? "2" : "1"};
            String cols = "kodeitem, namaitem, barcode, rak, jenis, merek, satuan, keterangan, hargapokok, hargajual,"
                    + " hppsys, poin, komisisales, tipe";
            boolean newPicture = Json.text(r, "imgchg").equals("1");
            if (!edit) {
                Database.update(call.db, "INSERT INTO tbl_item (" + cols + ", gambar) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
                        + " ?, ?, ?, ?, ?)", append(values, newPicture ? nullIfBlank(Json.text(r, "gambar")) : null));
            } else {
                if (!old.equals(kode) && itemUsed(call.db, old)) {
                    return Reply.error("Kode item " + old + " sudah dipakai transaksi dan tidak dapat diubah.");
                }
                String set = cols.replace(",", " = ?,") + " = ?" + (newPicture ? ", gambar = ?" : "");
                Object[] args = newPicture ? append(values, nullIfBlank(Json.text(r, "gambar"))) : values;
                if (Database.update(call.db, "UPDATE tbl_item SET " + set + " WHERE kodeitem = ?", append(args, old)) == 0) {
                    return Reply.error("Item " + old + " tidak ditemukan.");
                }
                Database.update(call.db, "UPDATE tbl_itemsatuan SET kodeitem = ? WHERE kodeitem = ?", kode, old);
            }
            if (satuan != null) {
                String id = Json.text(r, "iddetailsatuan").trim();
                if (!id.isEmpty() && id.matches("\\d+")) {
                    Database.update(call.db, "DELETE FROM tbl_itemsatuan WHERE kodeitem = ? AND satuan = ? AND iddetail <> ?",
                            kode, satuan, Long.parseLong(id));
                    Database.update(call.db, "UPDATE tbl_itemsatuan SET satuan = ?, jumlahkonv = 1, hargajual = ?, barcode = ?"
                            + " WHERE iddetail = ? AND kodeitem = ?", satuan, jual, barcode, Long.parseLong(id), kode);
                }
                if (Database.update(call.db, "UPDATE tbl_itemsatuan SET jumlahkonv = 1, hargajual = ?, barcode = ?"
                        + " WHERE kodeitem = ? AND satuan = ?", jual, barcode, kode, satuan) == 0) {
                    Database.update(call.db, "INSERT INTO tbl_itemsatuan (kodeitem, satuan, jumlahkonv, hargajual, barcode)"
                            + " VALUES (?, ?, 1, ?, ?)", kode, satuan, jual, barcode);
                }
            }
            return Reply.text(saved(kode));
        });
    }

    private static Object[] append(Object[] a, Object v) {
        Object[] r = Arrays.copyOf(a, a.length + 1);
        r[a.length] = v;
        return r;
    }

    /** An item with stock moves or transaction lines. */
    private static boolean itemUsed(Connection c, String kode) throws SQLException {
        return exists(c, "SELECT 1 FROM tbl_stok WHERE kodeitem = ?", kode)
                || exists(c, "SELECT 1 FROM tbl_trans_detail WHERE kodeitem = ?", kode);
    }

    /** DeleteList:[{kode}] -> ItemDelStatus:[{kodeitem}]: an item with stock moves or transactions stays. */
    private static Reply deleteItems(Call call) throws SQLException {
        return deleteList(call, "kode", "kodeitem", kode -> {
            if (itemUsed(call.db, kode)) {
                return false;
            }
            Database.update(call.db, "DELETE FROM tbl_itemsatuan WHERE kodeitem = ?", kode);
            return Database.update(call.db, "DELETE FROM tbl_item WHERE kodeitem = ?", kode) > 0;
        });
    }

    /**
     * FormParam:[{kodeitem}] -> tbl_satuan:[{satuan, jumlahkonv, hargapokok (of that unit), tipe}]: the
     * base unit first with tipe "D", the others tipe "".
     */
    private static Reply listItemUnits(Call call) throws SQLException {
        List<Map<String, Object>> rows = Database.query(call.db, "SELECT u.satuan, u.jumlahkonv, i.hargapokok *"
                + " u.jumlahkonv AS hargapokok, CASE WHEN u.satuan = i.satuan THEN 'D' ELSE '' END AS tipe"
                + " FROM tbl_itemsatuan u JOIN tbl_item i ON i.kodeitem = u.kodeitem WHERE u.kodeitem = ?"
                + " ORDER BY CASE WHEN u.satuan = i.satuan THEN 0 ELSE 1 END, u.jumlahkonv, u.satuan",
                Json.text(call.first("FormParam"), "kodeitem"));
        rows.forEach(row -> row.replaceAll((k, v) -> plain(v)));
        return Reply.data(Json.map("tbl_satuan", rows));
    }

    /** FormParam:[{id, sqlQuery}, ..]: only the known lookups, answered as {id:[{id:value}, ..], ..}. */
    private static Reply lookups(Call call) throws SQLException {
        Map<String, Object> out = new LinkedHashMap<>();
        for (JsonNode r : call.rows("FormParam")) {
            String id = Json.text(r, "id");
            String[] q = LOOKUPS.get(id);
            if (q == null || !Json.text(r, "sqlQuery").trim().replaceAll("\\s+", " ").equalsIgnoreCase(q[0])) {
                return Reply.error("Permintaan data " + id + " tidak dikenal Mobile Server.");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : Database.query(call.db, q[1])) {
                rows.add(Json.map(id, row.get(id)));
            }
            out.put(id, rows);
        }
        return Reply.data(out);
    }

    // ------------------------------------------------------------------ stock opname

    /** The stock of an item in base units at the end of the day of a "yyyy-MM-dd ..." date. */
    static BigDecimal stockOn(Connection c, String kodeitem, String date) throws SQLException {
        String day = date.trim().length() >= 10 ? date.trim().substring(0, 10) : date.trim();
        return new BigDecimal(Database.scalar(c, "SELECT COALESCE(SUM(qtyin - qtyout), 0) FROM tbl_stok WHERE kodeitem = ?"
                + " AND CAST(tanggal AS DATE) <= ?", kodeitem, java.sql.Date.valueOf(day)));
    }

    /** FormParam:[{kodeitem, tglakhir}] -> tbl_stoka:[{akhir}]. */
    private static Reply stockOnDate(Call call) throws SQLException {
        JsonNode fp = call.first("FormParam");
        BigDecimal akhir = stockOn(call.db, Json.text(fp, "kodeitem"), Json.text(fp, "tglakhir"));
        return Reply.data(Json.map("tbl_stoka", List.of(Json.map("akhir", plain(akhir)))));
    }

    /**
     * Rows {iddetail (the opname's number), kodeitem, namaitem, satuan, tanggal, tipe, periode (yyyy-MM),
     * jmlsebelum, jmlfisik, jmlselisih}, newest first.
     */
    private static Reply listOpname(Call call) throws SQLException {
        String kw = like(call);
        Map<String, Object> json = pageData(call, "t.notransaksi AS iddetail, d.kodeitem, i.namaitem, d.satuan, t.tanggal, i.tipe,"
                + " d.qty AS jmlfisik, d.qtybase AS jmlselisih", "FROM tbl_trans t JOIN tbl_trans_detail d ON"
                + " d.notransaksi = t.notransaksi JOIN tbl_item i ON i.kodeitem = d.kodeitem WHERE t.tipe = ? AND"
                + " (LOWER(d.kodeitem) LIKE ? OR LOWER(i.namaitem) LIKE ? OR LOWER(t.notransaksi) LIKE ?)",
                "t.tanggal DESC, t.notransaksi DESC", Books.STOCK_OPNAME, kw, kw, kw);
        for (Map<String, Object> row : rows(json)) {
            BigDecimal fisik = new BigDecimal(String.valueOf(row.get("jmlfisik")));
            BigDecimal selisih = new BigDecimal(String.valueOf(row.get("jmlselisih")));
            row.put("periode", String.valueOf(row.get("tanggal")).substring(0, 7));
            row.put("jmlsebelum", plain(fisik.subtract(selisih)));
        }
        return Reply.data(json);
    }

    /**
     * FormParam:[{modeform}] + ItemOpname:[{tanggal, kodeitem, satuan, jmlbuku, jmlfisik, jmlselisih,
     * hargapokok, tipe, compname}]: one OP transaction whose line keeps the counted quantity (qty) and the
     * difference from the book stock on that day (qtybase), moves the stock by the difference and posts it
     * at cost between INVENTORY and STOCK_DIFFERENCE. The book stock is the server's own.
     */
    private static Reply saveOpname(Call call) throws Exception {
        JsonNode r = call.first("ItemOpname");
        String kode = Json.text(r, "kodeitem").trim();
        List<Map<String, Object>> item = Database.query(call.db, "SELECT satuan, hargapokok FROM tbl_item WHERE kodeitem = ?",
                kode);
        if (item.isEmpty()) {
            return Reply.error("Item " + kode + " tidak ditemukan.");
        }
        String tanggal = Json.text(r, "tanggal").trim();
        Timestamp when = tanggal.length() >= 19 ? Timestamp.valueOf(tanggal.substring(0, 19))
                : Timestamp.valueOf(tanggal.substring(0, 10) + " 00:00:00");
        return inTransaction(call.db, () -> {
            BigDecimal before = stockOn(call.db, kode, tanggal);
            BigDecimal counted = number(r, "jmlfisik");
            BigDecimal diff = counted.subtract(before);
            BigDecimal cost = (BigDecimal) item.get(0).get("hargapokok");
            BigDecimal value = diff.multiply(cost);
            String no = Books.nextNumber(call.db, Books.STOCK_OPNAME);
            Database.update(call.db, "INSERT INTO tbl_trans (notransaksi, tipe, tanggal, kantor, userid, subtotal, totalakhir,"
                    + " keterangan) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", no, Books.STOCK_OPNAME, when, call.session.kantor,
                    call.session.userid, value, value, "Stok opname " + kode);
            Database.update(call.db, "INSERT INTO tbl_trans_detail (notransaksi, nourut, kodeitem, satuan, qty, qtybase, harga,"
                    + " total) VALUES (?, 1, ?, ?, ?, ?, ?, ?)", no, kode, item.get(0).get("satuan"), counted, diff, cost, value);
            Books.moveStock(call.db, no, when, kode, diff, value.abs());
            Books.post(call.db, no, when, "Stok opname " + kode, Books.INVENTORY, value, Books.STOCK_DIFFERENCE,
                    value.negate());
            return Reply.text(saved(no));
        });
    }

    /** DeleteList:[{iddetail}]: the opname's stock move and journal go with it. */
    private static Reply deleteOpname(Call call) throws Exception {
        return deleteList(call, "iddetail", "iddetail", no -> {
            if (!exists(call.db, "SELECT 1 FROM tbl_trans WHERE notransaksi = ? AND tipe = ?", no, Books.STOCK_OPNAME)) {
                return false;
            }
            Books.remove(call.db, no);
            return true;
        });
    }
}
