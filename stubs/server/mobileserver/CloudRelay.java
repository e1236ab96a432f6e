// Stand-in for the product's mobile server: the CLOUD relay the client's cimkwebsocket uses.
// 1. bridge lookup (HTTP GET .../mobile_brige/handler2.php?minp=enc("wethser", act key)) -> the
//    room-lookup URL, encrypted with the act key;
// 2. room lookup (HTTP POST by=cla&pmr=enc({"req":[{job,mac,vr}]}, commu key)) -> the websocket
//    address and room, encrypted with the commu key;
// 3. websocket ws://host:relayport/<room>?by=cla&id=enc(cloud id)&v=enc(version): the server speaks
//    first with an "open" frame, then answers each "com" frame with the reply an HTTP post would
//    get, split into pages (pg/tt) when long.
// The bridge, room and "open" replies are zero-padded (MobileCipher.encryptZeroPadded): the client
// reads them with msecurity.decryptWithKey (NoPadding, zero bytes stripped).
// Served by Java-WebSocket's WebSocketServer on loopback.
package mobileserver;

import com.fasterxml.jackson.databind.JsonNode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class CloudRelay extends WebSocketServer {
    /** Path of the room lookup on the HTTP port (any path works; this one is handed out). */
    static final String ROOM_PATH = "/mobile_brige/room";
    /** Longest data text of one frame; longer replies go in several frames. */
    static final int PAGE_SIZE = 16000;

    private final MobileServer server;
    private final Settings settings;
    private final CountDownLatch started = new CountDownLatch(1);
    private final SecureRandom random = new SecureRandom();
    private volatile Exception startError;

    CloudRelay(MobileServer server, Settings settings) {
        super(new InetSocketAddress(settings.host, settings.relayPort));
        this.server = server;
        this.settings = settings;
        setReuseAddr(true);
    }

    void startAndWait() throws Exception {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("relay did not start");
        }
        if (startError != null) {
            throw startError;
        }
    }

    String room() throws Exception {
        return "room" + MobileCipher.md5Hex(settings.cloudId).substring(0, 12);
    }

    /** Step 1: minp must decrypt to "wethser"; the reply is the room-lookup URL. */
    String bridge(String minp) throws Exception {
        if (!"wethser".equals(MobileCipher.decrypt(minp, settings.keyAct))) {
            throw new IllegalArgumentException("unknown bridge request");
        }
        String url = "http://" + settings.host + ":" + server.port() + ROOM_PATH;
        return MobileCipher.encryptZeroPadded(url, settings.keyAct);
    }

    /** Step 2: pmr carries {"req":[{"job":"pet","mac":md5(cloud id),"vr":..}]}. */
    String roomLookup(String pmr) throws Exception {
        JsonNode req = Json.first(Json.parse(MobileCipher.decrypt(pmr, settings.keyCommu)), "req");
        Map<String, Object> entry;
        if ("pet".equals(Json.text(req, "job"))
                && MobileCipher.md5Hex(settings.cloudId).equals(Json.text(req, "mac"))) {
            entry = Json.map("sts", "255", "srv", "ws://" + settings.host + ":" + getPort(),
                    "idc", settings.cloudId, "room", room(), "msg", "");
        } else {
            entry = Json.map("sts", "404", "srv", "", "idc", "", "room", "",
                    "msg", "Team Cloud ID tidak terdaftar atau sedang tidak aktif.");
        }
        String data = Json.write(Json.map("data", List.of(entry)));
        String reply = Json.write(Json.map("ret", List.of(Json.map("num", "0", "msg", "", "data", data))));
        return MobileCipher.encryptZeroPadded(reply, settings.keyCommu);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        try {
            URI uri = URI.create(handshake.getResourceDescriptor());
            Map<String, String> q = MobileServer.parseForm(uri.getRawQuery());
            String id = q.getOrDefault("id", "");
            if (!uri.getPath().equals("/" + room()) || id.isEmpty()
                    || !settings.cloudId.equals(MobileCipher.decrypt(id, settings.keyCommu))) {
                conn.close(1008, "Team Cloud ID tidak terdaftar");
                return;
            }
            String ses = randomId();
            conn.setAttachment(ses);
            String open = Json.write(Json.map("data", List.of(Json.map("ses", ses, "sessrv", randomId()))));
            conn.send(frame("0", "open", "", MobileCipher.encryptZeroPadded(open, settings.keyCommu), 1, 1));
        } catch (Exception e) {
            conn.close(1011, "relay error");
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        if (message.trim().isEmpty()) {
            return;
        }
        try {
            List<JsonNode> ret = Json.rows(Json.parse(message), "ret");
            if (ret.isEmpty()) {
                conn.send(frame("206", "com", "Paket tidak dikenal.", "", 1, 1));
                return;
            }
            JsonNode entry = ret.get(ret.size() - 1);
            if (!"com".equals(Json.text(entry, "typ")) || !Json.text(entry, "from").equals(conn.getAttachment())) {
                conn.send(frame("206", "com", "Sesi tidak dikenal.", "", 1, 1));
                return;
            }
            JsonNode p = Json.first(Json.parse(Json.text(entry, "param")), "param");
            String reply = server.handle(Json.text(p, "act"), Json.text(p, "mdt"),
                    MobileServer.formDecode(Json.text(p, "tkn")));
            int pages = Math.max(1, (reply.length() + PAGE_SIZE - 1) / PAGE_SIZE);
            for (int pg = 1; pg <= pages; pg++) {
                String part = reply.substring((pg - 1) * PAGE_SIZE, Math.min(reply.length(), pg * PAGE_SIZE));
                conn.send(frame("0", "com", "", part, pg, pages));
            }
        } catch (Exception e) {
            conn.send(frame("207", "com", "Mobile Server gagal memproses perintah.", "", 1, 1));
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null && started.getCount() > 0) {
            startError = ex;
            started.countDown();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    private static String frame(String num, String typ, String msg, String data, int pg, int tt) {
        return Json.write(Json.map("ret", List.of(
                Json.map("num", num, "typ", typ, "msg", msg, "data", data, "pg", pg, "tt", tt))));
    }

    private String randomId() {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
