package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Stand-in for the B4A JSON library: parses JSON text into Map/List (through org.json; objects
 * keep their key order) and writes a Map back as JSON text.
 */
public class JSONParser {
    private JSONTokener tokener;

    public JSONParser() { }

    /**
     * Only NextObject reads this text in this stub, so the JSON must start with an object; the B4A
     * parser also has NextArray and NextValue for a top-level array or value.
     */
    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    /** Reads the next JSON object; nested objects become maps and arrays lists (raw, as B4A stores them). */
    public Map NextObject() throws JSONException {
        Object value = tokener.nextValue();
        if (!(value instanceof JSONObject)) {
            throw tokener.syntaxError("JSON object expected");
        }
        Map map = new Map();
        map.setObject(toMap((JSONObject) value));
        return map;
    }

    private static java.util.Map<Object, Object> toMap(JSONObject json) throws JSONException {
        java.util.Map<Object, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, fromJson(json.get(key)));
        }
        return map;
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            java.util.List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** Writes a Map (with nested maps, lists and arrays) as JSON text. */
    public static class JSONGenerator {
        private JSONObject json;

        public JSONGenerator() { }

        /**
         * Only a Map can be given here; the B4A generator also has Initialize2 for a List, and
         * ToPrettyString beside ToString.
         */
        public void Initialize(Map map) throws JSONException {
            json = (JSONObject) toJson(map.getObject());
        }

        public String ToString() {
            return json.toString();
        }

        private static Object toJson(Object value) throws JSONException {
            if (value instanceof AbsObjectWrapper) {
                value = ((AbsObjectWrapper<?>) value).getObject();
            }
            if (value instanceof java.util.Map) {
                JSONObject object = new JSONObject();
                for (java.util.Map.Entry<?, ?> entry : ((java.util.Map<?, ?>) value).entrySet()) {
                    object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
                }
                return object;
            }
            if (value instanceof java.util.List || value instanceof Object[]) {
                JSONArray array = new JSONArray();
                for (Object item : value instanceof Object[] ? java.util.Arrays.asList((Object[]) value) : (java.util.List<?>) value) {
                    array.put(toJson(item));
                }
                return array;
            }
            return value == null ? JSONObject.NULL : value;
        }
    }
}
