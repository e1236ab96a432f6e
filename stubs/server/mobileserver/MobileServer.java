// Stand-in for the product's mobile server (the replacement the client talks to in runs and tests).
// LOCAL: form POST act/mdt/tkn on any path of http://<host>:<port>/; act is encrypted with the act
// key, mdt with the data key, tkn is the token the login handed out; the reply is a 4-character
// status prefix + the data-key-encrypted JSON (see Reply). CLOUD: the relay in CloudRelay.
// Data lives in an embedded H2 database (Database). Listens on loopback only.
// Start: java -cp <classes + h2, Java-WebSocket, slf4j-api, jackson jars> mobileserver.MobileServer
package mobileserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

public final class MobileServer {
    private static MobileServer current;

    private final Settings settings;
    private final Database database;
    private final Commands commands = new Commands();
    private final HttpServer http;
    private final CloudRelay relay;

    private MobileServer(Settings settings) throws Exception {
        this.settings = settings;
        if (!InetAddress.getByName(settings.host).isLoopbackAddress()) {
            throw new IllegalArgumentException("the mobile server listens on loopback only, not " + settings.host);
        }
        database = new Database(settings.db);
        SessionCommands.register(commands);
        SalesCommands.register(commands); LookupCommands.register(commands);
        PurchaseCommands.register(commands);
        CashierCommands.register(commands);
        MasterCommands.register(commands);
        ReportCommands.register(commands);
        AccountingCommands.register(commands);
        http = HttpServer.create(new InetSocketAddress(settings.host, settings.port), 0);
        http.createContext("/", this::exchange);
        relay = new CloudRelay(this, settings);
    }

    /** Starts the server with the settings file and the system-property overrides. */
    public static synchronized MobileServer start() throws Exception {
        return start(Settings.load());
    }

    public static synchronized MobileServer start(Settings settings) throws Exception {
        if (current != null) {
            throw new IllegalStateException("the mobile server is already running");
        }
        MobileServer s = new MobileServer(settings);
        s.http.start();
        try {
            s.relay.startAndWait();
        } catch (Exception e) {
            s.http.stop(0);
            throw e;
        }
        current = s;
        // where the client finds it (read by mappconfig._initialize when it runs in this JVM)
        System.setProperty("mobileserver.client.host", settings.host);
        System.setProperty("mobileserver.client.srvport", String.valueOf(s.port()));
        System.setProperty("mobileserver.client.cloudhost", "http://" + settings.host + ":" + s.port());
        return s;
    }

    public static synchronized void stop() throws InterruptedException {
        if (current != null) {
            current.http.stop(0);
            current.relay.stop(1000);
            current = null;
        }
    }

    /** The HTTP port it listens on (the LOCAL server port, also the cloud host's port). */
    public static int httpPort() {
        return current.port();
    }

    /** The websocket port of the CLOUD relay. */
    public static int relayPort() {
        return current.relay.getPort();
    }

    /** The JDBC URL of its database. */
    public static String jdbcUrl() {
        return current.database.url();
    }

    int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        MobileServer s = start();
        System.out.println("Mobile server listening on " + s.settings.host);
        System.out.println("  HTTP (LOCAL server, cloud bridge): http://" + s.settings.host + ":" + s.port() + "/");
        System.out.println("  CLOUD relay (websocket):           ws://" + s.settings.host + ":" + s.relay.getPort() + "/");
        System.out.println("  Team Cloud ID:                     " + s.settings.cloudId);
        System.out.println("  database:                          " + s.database.url());
        System.out.println("  log in as user \"admin\", password \"" + Database.SEED_PASSWORD + "\"");
    }

    private void exchange(HttpExchange ex) throws IOException {
        String reply;
        int status = 200;
        try {
            Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                form.putAll(parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            }
            if (form.containsKey("minp")) {
                reply = relay.bridge(form.get("minp"));
            } else if (form.containsKey("pmr")) {
                reply = relay.roomLookup(form.get("pmr"));
            } else if (form.containsKey("act")) {
                reply = handle(form.get("act"), form.getOrDefault("mdt", ""), form.getOrDefault("tkn", ""));
            } else {
                status = 404;
                reply = "";
            }
        } catch (Exception e) {
            status = 400;
            reply = "";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Answers one command (HTTP or relay): act/mdt encrypted as sent, tkn already form-decoded. */
    String handle(String act, String mdt, String tkn) throws Exception {
        String name = decryptAct(act);
        Commands.Entry entry = name == null ? null : commands.get(name);
        if (entry == null) {
            return Reply.error("Perintah tidak dikenal Mobile Server.").render(settings);
        }
        JsonNode data;
        try {
            data = Json.parse(mdt.isEmpty() ? "" : decryptOrPlain(mdt));
        } catch (Exception e) {
            return Reply.error("Data permintaan tidak dapat dibaca.").render(settings);
        }
        try (Connection db = database.connect()) {
            Session session = null;
            if (entry.needsLogin) {
                session = findSession(db, tkn);
                if (session == null) {
                    return Reply.error("Sesi login tidak berlaku, silakan login ulang.").render(settings);
                }
            }
            Reply r;
            try {
                r = entry.handler.handle(new Call(name, data, session, db, settings));
            } catch (Exception e) {
                r = Reply.error("Mobile Server gagal memproses perintah " + name + ": " + e.getMessage());
            }
            return r.render(settings);
        }
    }

    /** The command name; a plain name is accepted too (some screens send it unencrypted). */
    private String decryptAct(String act) {
        try {
            return MobileCipher.decrypt(act, settings.keyAct);
        } catch (Exception e) {
            return commands.has(act) ? act : null;
        }
    }

    private String decryptOrPlain(String mdt) throws Exception {
        try {
            return MobileCipher.decrypt(mdt, settings.keyData);
        } catch (Exception e) {
            if (mdt.trim().startsWith("{")) {
                return mdt;
            }
            throw e;
        }
    }

    private static Session findSession(Connection db, String token) throws Exception {
        if (token.isEmpty()) {
            return null;
        }
        try (PreparedStatement ps = Database.prepare(db,
                "SELECT userid, kantor, dbname FROM tbl_session WHERE token = ?", token);
             ResultSet rs = ps.executeQuery()) {
            return rs.next() ? new Session(token, rs.getString(1), rs.getString(2), rs.getString(3)) : null;
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(formDecode(k), formDecode(v));
        }
        return m;
    }

    static String formDecode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
