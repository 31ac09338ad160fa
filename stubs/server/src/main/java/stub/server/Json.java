package stub.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain JSON values (Map, List, String, Double, Long, Boolean, null) read and written with Moshi, and the small
 * accessors the areas use on them. The state is kept in these values too, so the data file's shape is the state's.
 */
final class Json {

    private static final JsonAdapter<Object> ANY = new Moshi.Builder().build().adapter(Object.class);

    private Json() {
    }

    static Object parse(String text) {
        try {
            return ANY.fromJson(text);
        } catch (IOException | RuntimeException e) {
            throw new ApiError(400, "Malformed JSON: " + e.getMessage());
        }
    }

    /** Writes nulls too: the app's adapters tell an explicit null from an absent key. */
    static String write(Object value) {
        return ANY.serializeNulls().toJson(value);
    }

    /** An ordered object from key, value pairs. */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object value) {
        return value instanceof List ? (List<Map<String, Object>>) value : new ArrayList<>();
    }

    /** A list field, created empty in place when absent, so callers may add to it. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> owner, String key) {
        Object value = owner.get(key);
        if (!(value instanceof List)) {
            value = new ArrayList<>();
            owner.put(key, value);
        }
        return (List<Map<String, Object>>) value;
    }

    @SuppressWarnings("unchecked")
    static List<String> strings(Object value) {
        if (!(value instanceof List)) return Collections.emptyList();
        List<String> out = new ArrayList<>();
        for (Object o : (List<Object>) value) if (o != null) out.add(String.valueOf(o));
        return out;
    }

    static String str(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        if (value == null) return null;
        if (value instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return String.valueOf(value);
    }

    static String str(Map<String, Object> map, String key, String fallback) {
        String value = str(map, key);
        return value == null ? fallback : value;
    }

    /** A required string in a request body: absent or blank is a 400. */
    static String need(Map<String, Object> body, String key) {
        String value = str(body, key);
        if (value == null || value.isBlank()) throw new ApiError(400, key + " is required");
        return value;
    }

    static Double dbl(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        if (value instanceof Number n) return n.doubleValue();
        if (value instanceof String s && !s.isBlank()) {
            try {
                return Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    static double num(Map<String, Object> map, String key, double fallback) {
        Double value = dbl(map, key);
        return value == null ? fallback : value;
    }

    static long lng(Map<String, Object> map, String key, long fallback) {
        Double value = dbl(map, key);
        return value == null ? fallback : Math.round(value);
    }

    static boolean bool(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return Boolean.TRUE.equals(value) || "true".equals(value);
    }

    /** A money amount rounded to paisa, as a double for the app's Double fields. */
    static double money(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    /** A money amount as the text the app's String price fields carry ("120", "99.5"). */
    static String price(double amount) {
        return BigDecimal.valueOf(money(amount)).stripTrailingZeros().toPlainString();
    }

    /** Finds the first object in a list whose field equals the value. */
    static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        if (value == null) return null;
        for (Map<String, Object> item : list) {
            if (value.equals(str(item, key))) return item;
        }
        return null;
    }
}
