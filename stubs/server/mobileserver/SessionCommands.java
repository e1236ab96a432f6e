// Stand-in for the product's mobile server: the commands of the way in (server registration, login,
// access checks, configuration): listdb, getlogin, getlogin_ketokopos, getAccess, getAccessLap,
// listcfg, listaccsetting.
package mobileserver;

import com.fasterxml.jackson.databind.JsonNode;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SessionCommands {
    /** Version reported in the login token; the client needs at least 1.0.0.18. */
    static final String SERVER_VERSION = "1.0.0.20";

    private SessionCommands() {
    }

    static void register(Commands c) {
        c.addOpen("listdb", SessionCommands::listdb);
        c.addOpen("getlogin", SessionCommands::getlogin);
        c.addOpen("getlogin_ketokopos", SessionCommands::getloginKetoko);
        c.add("getAccess", SessionCommands::getAccess);
        c.add("getAccessLap", SessionCommands::getAccessLap);
        c.add("listcfg", SessionCommands::listcfg);
        c.add("listaccsetting", SessionCommands::listaccsetting);
    }

    /** The databases served: listRes:[{dbname}]. */
    static Reply listdb(Call call) throws SQLException {
        List<Map<String, Object>> rows = new ArrayList<>();
        try (PreparedStatement ps = Database.prepare(call.db, "SELECT dbname FROM tbl_database ORDER BY dbname");
             ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                rows.add(Json.map("dbname", rs.getString(1)));
            }
        }
        return Reply.data(Json.map("listRes", rows));
    }

    /** LoginData:[{user, pass, db, host, devid, ...}] + ConfigRequest:[{cfg}]. */
    static Reply getlogin(Call call) throws Exception {
        JsonNode login = call.first("LoginData");
        String db = Json.text(login, "db");
        if (db.isEmpty()) {
            db = Database.DB_NAME;
        } else if (findDatabase(call, db) == null) {
            return Reply.error("Database " + db + " tidak ditemukan di Mobile Server.");
        }
        return login(call, login, db);
    }

    /** As getlogin, the company code (idpe) naming the database. */
    static Reply getloginKetoko(Call call) throws Exception {
        JsonNode login = call.first("LoginData");
        String db = findDatabase(call, Json.text(login, "idpe"));
        if (db == null) {
            return Reply.error("Kode perusahaan tidak terdaftar.");
        }
        return login(call, login, db);
    }

    /** AccessData:[{user, modul, mode}]. */
    static Reply getAccess(Call call) throws SQLException {
        JsonNode a = call.first("AccessData");
        return access(call, Json.text(a, "modul"), "", Json.text(a, "mode"));
    }

    /** AccessData:[{user, modul, submodul, mode}]. */
    static Reply getAccessLap(Call call) throws SQLException {
        JsonNode a = call.first("AccessData");
        return access(call, Json.text(a, "modul"), Json.text(a, "submodul"), Json.text(a, "mode"));
    }

    /** FormParam:[{cfg}] -> the config rows asked for, in the login's config shape. */
    static Reply listcfg(Call call) throws SQLException {
        List<String> names = new ArrayList<>();
        for (JsonNode r : call.rows("FormParam")) {
            names.add(Json.text(r, "cfg"));
        }
        return Reply.data(Json.map("", configRows(call, names)));
    }

    /** FormParam:[{accsetting, kantor}, ..] -> tbl_perkiraan:[{accsetting, kodeacc}]. */
    static Reply listaccsetting(Call call) throws SQLException {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonNode r : call.rows("FormParam")) {
            String setting = Json.text(r, "accsetting");
            try (PreparedStatement ps = Database.prepare(call.db,
                    "SELECT kodeacc FROM tbl_accsetting WHERE accsetting = ? AND kantor = ?",
                    setting, Json.text(r, "kantor"));
                 ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    rows.add(Json.map("accsetting", setting, "kodeacc", rs.getString(1)));
                }
            }
        }
        return Reply.data(Json.map("tbl_perkiraan", rows));
    }

    /**
     * Checks user and password, opens a session and answers RetVal:[{param:"token", value:T},
     * {param:"config", value:C}]. T is the data-key-encrypted LoginToken JSON and is also the session
     * id later requests send as tkn; C is the data-key-encrypted config JSON.
     */
    private static Reply login(Call call, JsonNode login, String db) throws Exception {
        String user = Json.text(login, "user");
        String userid;
        String kantor;
        int mdap;
        try (PreparedStatement ps = Database.prepare(call.db,
                "SELECT userid, kantor, mdap FROM tbl_user WHERE UPPER(userid) = UPPER(?) AND password = ?",
                user, Json.text(login, "pass"));
             ResultSet rs = ps.executeQuery()) {
            if (!rs.next()) {
                return Reply.error("Login gagal, user atau password salah.");
            }
            userid = rs.getString(1);
            kantor = rs.getString(2);
            mdap = rs.getInt(3);
        }
        Map<String, Object> tokenJson = Json.map("LoginToken", List.of(
                Json.map("dept", kantor, "user", userid, "mdap", mdap, "srvver", SERVER_VERSION)));
        String token = call.encryptData(Json.write(tokenJson));
        Database.update(call.db, "INSERT INTO tbl_session (token, userid, kantor, dbname, devid) VALUES (?, ?, ?, ?, ?)",
                token, userid, kantor, db, Json.text(login, "devid"));
        List<String> names = new ArrayList<>();
        for (JsonNode r : call.rows("ConfigRequest")) {
            names.add(Json.text(r, "cfg"));
        }
        String config = call.encryptData(Json.write(Json.map("", configRows(call, names))));
        return Reply.data(Json.map("RetVal", List.of(
                Json.map("param", "token", "value", token),
                Json.map("param", "config", "value", config))));
    }

    /** The rows {confname, confvalue} of the names asked for (blank names skipped). */
    private static List<Map<String, Object>> configRows(Call call, List<String> names) throws SQLException {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String name : names) {
            if (name.isEmpty()) {
                continue;
            }
            try (PreparedStatement ps = Database.prepare(call.db,
                    "SELECT confname, confvalue FROM tbl_sysconfig WHERE confname = ?", name);
                 ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    rows.add(Json.map("confname", rs.getString(1), "confvalue", rs.getString(2)));
                }
            }
        }
        return rows;
    }

    private static String findDatabase(Call call, String name) throws SQLException {
        try (PreparedStatement ps = Database.prepare(call.db,
                "SELECT dbname FROM tbl_database WHERE UPPER(dbname) = UPPER(?)", name);
             ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /**
     * Plain text: granted "OK::<modul>|<mode>|1", refused "OK::<modul>|<mode>|0|<message>" (a refusal
     * keeps the success prefix: some screens read the mode after a refusal and go on). getAccessLap
     * echoes the submodul as <modul>.
     */
    private static Reply access(Call call, String modul, String submodul, String mode) throws SQLException {
        String echo = (submodul.isEmpty() ? modul : submodul) + "|" + mode;
        try (PreparedStatement ps = Database.prepare(call.db,
                "SELECT 1 FROM tbl_user_access WHERE userid = ? AND modul = ? AND submodul = ? AND mode = ?",
                call.session.userid, modul, submodul, mode);
             ResultSet rs = ps.executeQuery()) {
            if (rs.next()) {
                return Reply.text(echo + "|1");
            }
        }
        return Reply.text(echo + "|0|Anda tidak memiliki hak akses " + mode + " untuk modul ini.");
    }
}
