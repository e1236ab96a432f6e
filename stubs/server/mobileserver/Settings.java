// Stand-in for the product's mobile server: its settings (stubs/server/mobileserver.properties,
// each key overridable by the system property "mobileserver.<key>").
package mobileserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

public final class Settings {
    public static final String DEFAULT_FILE = "stubs/server/mobileserver.properties";

    public final String host;
    public final int port;
    public final int relayPort;
    public final String keyAct;
    public final String keyData;
    public final String keyCommu;
    public final String db;
    public final String cloudId;

    private Settings(Properties p) {
        host = get(p, "host");
        port = Integer.parseInt(get(p, "port"));
        relayPort = Integer.parseInt(get(p, "relay.port"));
        keyAct = get(p, "key.act");
        keyData = get(p, "key.data");
        keyCommu = get(p, "key.commu");
        db = get(p, "db");
        cloudId = get(p, "cloud.id");
    }

    /** Reads the settings file (-Dmobileserver.settings or the default path) and the overrides. */
    public static Settings load() throws IOException {
        Path file = Paths.get(System.getProperty("mobileserver.settings", DEFAULT_FILE));
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(file)) {
            p.load(in);
        }
        return new Settings(p);
    }

    private static String get(Properties p, String key) {
        String v = System.getProperty("mobileserver." + key, p.getProperty(key));
        if (v == null) {
            throw new IllegalStateException("mobile server setting missing: " + key);
        }
        return v.trim();
    }
}
