// Stand-in for the product's mobile server: the registry of commands by act name. Each screen's
// commands live in one class with a register(Commands) method and one handler method per command.
package mobileserver;

import java.util.HashMap;
import java.util.Map;

public final class Commands {
    /** Answers one command. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    static final class Entry {
        final boolean needsLogin;
        final Handler handler;

        Entry(boolean needsLogin, Handler handler) {
            this.needsLogin = needsLogin;
            this.handler = handler;
        }
    }

    private final Map<String, Entry> byAct = new HashMap<>();

    /** A command that needs the token of a logged-in session. */
    public void add(String act, Handler handler) {
        byAct.put(act, new Entry(true, handler));
    }

    /** A command answered without a login (login itself, the database list). */
    public void addOpen(String act, Handler handler) {
        byAct.put(act, new Entry(false, handler));
    }

    Entry get(String act) {
        return byAct.get(act);
    }

    boolean has(String act) {
        return byAct.containsKey(act);
    }
}
