// Stand-in for the product's mobile server: JSON in and out (Jackson), shaped as the client's
// cjsonbuilder writes it: sections that are arrays of objects, e.g. { "FormParam":[ {..} ] }.
package mobileserver;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.MissingNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Json {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private Json() {
    }

    public static JsonNode parse(String text) throws JsonProcessingException {
        if (text == null || text.trim().isEmpty()) {
            return MAPPER.createObjectNode();
        }
        return MAPPER.readTree(text);
    }

    public static String write(Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The entries of a section (an array of objects, or one object); empty objects are skipped. */
    public static List<JsonNode> rows(JsonNode root, String section) {
        List<JsonNode> out = new ArrayList<>();
        JsonNode s = root == null ? MissingNode.getInstance() : root.path(section);
        if (s.isArray()) {
            for (JsonNode n : s) {
                if (n.isObject() && n.size() > 0) {
                    out.add(n);
                }
            }
        } else if (s.isObject() && s.size() > 0) {
            out.add(s);
        }
        return out;
    }

    /** The first entry of a section, or an empty object. */
    public static JsonNode first(JsonNode root, String section) {
        List<JsonNode> r = rows(root, section);
        return r.isEmpty() ? MAPPER.createObjectNode() : r.get(0);
    }

    /** A text field of an entry; "" when absent or null. */
    public static String text(JsonNode entry, String key) {
        JsonNode n = entry.path(key);
        return n.isMissingNode() || n.isNull() ? "" : n.asText();
    }

    /** An ordered map, for building replies: Json.map("param", "token", "value", t). */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }
}
