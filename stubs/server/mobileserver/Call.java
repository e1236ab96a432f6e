// Stand-in for the product's mobile server: one decrypted command as a handler sees it.
package mobileserver;

import com.fasterxml.jackson.databind.JsonNode;
import java.security.GeneralSecurityException;
import java.sql.Connection;
import java.util.List;

public final class Call {
    /** The command name (act, decrypted). */
    public final String act;
    /** The request data (mdt, decrypted and parsed); an empty object when none was sent. */
    public final JsonNode mdt;
    /** The session of the token sent; null for commands that need no login. */
    public final Session session;
    /** An open connection to the server's database, closed after the handler returns. */
    public final Connection db;
    final Settings settings;

    Call(String act, JsonNode mdt, Session session, Connection db, Settings settings) {
        this.act = act;
        this.mdt = mdt;
        this.session = session;
        this.db = db;
        this.settings = settings;
    }

    /** The entries of an mdt section, e.g. rows("FormParam"). */
    public List<JsonNode> rows(String section) {
        return Json.rows(mdt, section);
    }

    /** The first entry of an mdt section, or an empty object. */
    public JsonNode first(String section) {
        return Json.first(mdt, section);
    }

    /** Encrypts a text with the data key (as values nested inside a reply are). */
    public String encryptData(String text) throws GeneralSecurityException {
        return MobileCipher.encrypt(text, settings.keyData);
    }
}
