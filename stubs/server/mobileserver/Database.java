// Stand-in for the product's mobile server: its embedded database (H2 over JDBC). Created empty
// with the tables the commands need; the first start seeds one database name, one user and his
// rights, and the system config rows the login hands out.
package mobileserver;

import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public final class Database {
    /** The one database name the server serves (listdb; LoginData.db; the company code). */
    public static final String DB_NAME = "MAIN";
    /** The seeded user: log in with user "admin", password "admin". */
    public static final String SEED_USER = "ADMIN";
    public static final String SEED_PASSWORD = "admin";
    public static final String SEED_KANTOR = "PUSAT";

    /** getAccess moduls; the seeded user holds Open, New and Edit on each. */
    static final String[] MODULS = {
        "mItem", "mPelanggan", "mSupplier", "mSales", "mJenis", "mSatuan", "mMerek", "mPesanBeli",
        "mStokOpname", "mBeli", "mReturBeli", "mBayarHutang", "mPesanJual", "mJual", "mKasir",
        "mDaftarKasir", "mReturJual", "mBayarPiutang", "mKasTransfer", "mKasKeluar", "mKasMasuk",
        "mDaftarPerkiraan", "mJurnal", "mLapHT006", "mTampilHJMstDta", "mTampilHJCari", "mUSatuan",
        "mAktifHrgJual", "mAktifHrgBeli", "mAktifPotJual", "mAktifPotBeli"};
    static final String[] MODES = {"Open", "New", "Edit"};
    /** getAccessLap modul/submodul pairs; the seeded user holds Open on each. */
    static final String[][] REPORTS = {
        {"mLapBeli", "mLapBLBL"}, {"mLapJual", "mLapJLJL"}, {"mLapJual", "mLapJLItem"},
        {"mLapJual", "mLapJLGRFKHarian"}, {"mLapJual", "mLapJLGRFKBulanan"}, {"mLapJual", "mLapJLGRFKTerbaik"},
        {"mLapHu", "mLapHT001"}, {"mLapPi", "mLapPT001"}, {"mLapKeuangan", "mLapLR001"},
        {"mLapKeuangan", "mLapLR002"}, {"mLapKeuangan", "mLapLR003"}, {"mLapKeuangan", "mLapLR004"}, {"mLapKeuangan", "mLapLR005"}};
    /** System config rows handed out at login (values = the client's own defaults). */
    static final String[][] SYSCONFIG = {
        {"SET_TIPE_PPN", "0"}, {"CMP_ALAMAT1", ""}, {"CMP_ALAMAT2", ""}, {"DEFAULT_PAJAK", "10"},
        {"DEF_JATUH_TEMPO", "30"}, {"DEF_PEL_BACK_OFFICE", ""}, {"MODE_MULTI_CABANG", "0"},
        {"JML_DIGIT_HARGA", "2"}, {"JML_DIGIT_GLOBAL", "2"}, {"JML_DIGIT_PAJAK", "2"}, {"JML_DIGIT", "2"}};

    private static final String[] SCHEMA = {
        "CREATE TABLE IF NOT EXISTS tbl_database (dbname VARCHAR(50) PRIMARY KEY)",
        "CREATE TABLE IF NOT EXISTS tbl_user (userid VARCHAR(30) PRIMARY KEY, password VARCHAR(100) NOT NULL,"
            + " kantor VARCHAR(30) NOT NULL, mdap INT NOT NULL)",
        "CREATE TABLE IF NOT EXISTS tbl_user_access (userid VARCHAR(30) NOT NULL, modul VARCHAR(50) NOT NULL,"
            + " submodul VARCHAR(50) NOT NULL, mode VARCHAR(10) NOT NULL, PRIMARY KEY (userid, modul, submodul, mode))",
        "CREATE TABLE IF NOT EXISTS tbl_session (token VARCHAR(2000) PRIMARY KEY, userid VARCHAR(30) NOT NULL,"
            + " kantor VARCHAR(30) NOT NULL, dbname VARCHAR(50) NOT NULL, devid VARCHAR(200),"
            + " created TIMESTAMP DEFAULT CURRENT_TIMESTAMP)",
        "CREATE TABLE IF NOT EXISTS tbl_sysconfig (confname VARCHAR(50) PRIMARY KEY, confvalue VARCHAR(200))",
        "CREATE TABLE IF NOT EXISTS tbl_accsetting (accsetting VARCHAR(50) NOT NULL, kantor VARCHAR(30) NOT NULL,"
            + " kodeacc VARCHAR(30) NOT NULL, PRIMARY KEY (accsetting, kantor))"};

    private final String url;

    Database(String setting) throws SQLException {
        if (setting.startsWith("mem:")) {
            url = "jdbc:h2:" + setting + ";DB_CLOSE_DELAY=-1";
        } else {
            url = "jdbc:h2:file:" + Paths.get(setting).toAbsolutePath();
        }
        try (Connection c = connect(); Statement st = c.createStatement()) {
            for (String sql : SCHEMA) {
                st.execute(sql);
            }
            seed(c);
            Books.create(c);
        }
    }

    public String url() {
        return url;
    }

    public Connection connect() throws SQLException {
        // straight through the driver: DriverManager registers H2 once per JVM, for the first class loader only
        java.util.Properties p = new java.util.Properties();
        p.put("user", "sa");
        p.put("password", "");
        return new org.h2.Driver().connect(url, p);
    }

    private static void seed(Connection c) throws SQLException {
        try (Statement st = c.createStatement(); ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM tbl_user")) {
            rs.next();
            if (rs.getInt(1) > 0) {
                return;
            }
        }
        update(c, "INSERT INTO tbl_database (dbname) VALUES (?)", DB_NAME);
        update(c, "INSERT INTO tbl_user (userid, password, kantor, mdap) VALUES (?, ?, ?, ?)",
                SEED_USER, SEED_PASSWORD, SEED_KANTOR, 150);
        String access = "INSERT INTO tbl_user_access (userid, modul, submodul, mode) VALUES (?, ?, ?, ?)";
        for (String modul : MODULS) {
            for (String mode : MODES) {
                update(c, access, SEED_USER, modul, "", mode);
            }
        }
        for (String[] r : REPORTS) {
            update(c, access, SEED_USER, r[0], r[1], "Open");
        }
        for (String[] r : SYSCONFIG) {
            update(c, "INSERT INTO tbl_sysconfig (confname, confvalue) VALUES (?, ?)", r[0], r[1]);
        }
    }

    /** Runs one parameterized statement. */
    public static int update(Connection c, String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = prepare(c, sql, args)) {
            return ps.executeUpdate();
        }
    }

    /** The first column of the first row as text ("" when there is no row or it is null). */
    public static String scalar(Connection c, String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = prepare(c, sql, args); ResultSet rs = ps.executeQuery()) {
            return rs.next() && rs.getObject(1) != null ? rs.getString(1) : "";
        }
    }

    /** All rows of a parameterized query, each an ordered map of lower-case column name to value. */
    public static java.util.List<java.util.Map<String, Object>> query(Connection c, String sql, Object... args)
            throws SQLException {
        java.util.List<java.util.Map<String, Object>> rows = new java.util.ArrayList<>();
        try (PreparedStatement ps = prepare(c, sql, args); ResultSet rs = ps.executeQuery()) {
            java.sql.ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                java.util.Map<String, Object> row = new java.util.LinkedHashMap<>();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    row.put(md.getColumnLabel(i).toLowerCase(java.util.Locale.ROOT), rs.getObject(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** Prepares one parameterized statement; the caller closes it. */
    public static PreparedStatement prepare(Connection c, String sql, Object... args) throws SQLException {
        PreparedStatement ps = c.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            ps.setObject(i + 1, args[i]);
        }
        return ps;
    }
}
