// Stand-in for the product's mobile server: one reply to a command, as the client's response checks
// (mutils) read it: a 4-character status prefix, then the data-key-encrypted JSON, a plain text,
// or a readable error message.
package mobileserver;

import java.security.GeneralSecurityException;

public final class Reply {
    /** Status prefix of a success reply. */
    public static final String OK = "OK::";
    /** Status prefix of an error reply; a readable message follows. */
    public static final String ERROR = "ER::";

    private final String prefix;
    private final Object json;
    private final String text;

    private Reply(String prefix, Object json, String text) {
        this.prefix = prefix;
        this.json = json;
        this.text = text;
    }

    /** Success carrying a JSON object (maps, lists, values), sent encrypted with the data key. */
    public static Reply data(Object json) {
        return new Reply(OK, json, null);
    }

    /** Success carrying plain text (e.g. a save message followed by the new key). */
    public static Reply text(String plain) {
        return new Reply(OK, null, plain);
    }

    /** Refusal or failure with a message the client shows. */
    public static Reply error(String message) {
        return new Reply(ERROR, null, message);
    }

    String render(Settings settings) throws GeneralSecurityException {
        if (json != null) {
            return prefix + MobileCipher.encrypt(Json.write(json), settings.keyData);
        }
        return prefix + text;
    }
}
