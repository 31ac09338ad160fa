// Stand-in for com.google.firebase.firestore.Firestore's backend: the documents file (firebase-firestore, not served here).
package com.google.firebase.firestore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Where the stand-in's documents come from: the JSON file named by the system property {@value #SETTING}, else the
 * one shipped in this jar. Read again on every query, so a run can switch files.
 * Layout: {@code {"<collection>": {"<document id>": {<fields>}}}}.
 */
public final class Documents {
    public static final String SETTING = "stubs.firestore.documents";
    public static final String SHIPPED = "/stubs/firestore-documents.json";

    private Documents() {
    }

    /** The documents of a collection by id, in file order; empty when the file has no such collection. */
    public static Map<String, Map<String, Object>> collection(String path) throws FirebaseFirestoreException {
        JSONObject root = read();
        JSONObject collection = root.optJSONObject(path);
        if (collection == null) {
            return Collections.emptyMap();
        }
        Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
        Iterator<String> ids = collection.keys();
        while (ids.hasNext()) {
            String id = ids.next();
            // A document whose value is not a JSON object is silently skipped.
            JSONObject fields = collection.optJSONObject(id);
            if (fields != null) {
                documents.put(id, toMap(fields));
            }
        }
        return documents;
    }

    private static JSONObject read() throws FirebaseFirestoreException {
        String file = System.getProperty(SETTING);
        // An empty property counts as unset, so the shipped file is read.
        try (InputStream in = file != null && !file.isEmpty()
                ? new FileInputStream(file) : Documents.class.getResourceAsStream(SHIPPED)) {
            if (in == null) {
                throw new IOException(SHIPPED + " is not on the class path");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new FirebaseFirestoreException("Failed to read documents from " + (file != null ? file : SHIPPED),
                    FirebaseFirestoreException.Code.UNAVAILABLE, e);
        }
    }

    private static Map<String, Object> toMap(JSONObject object) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.opt(key)));
        }
        return map;
    }

    private static Object toValue(Object value) {
        if (value == null || value == JSONObject.NULL) return null;
        if (value instanceof JSONObject) return toMap((JSONObject) value);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        // JSON whole numbers become Long and other numbers Double, as Firestore types them, so
        // getDouble works for both while getString fails on either.
        if (value instanceof Integer || value instanceof Long) return ((Number) value).longValue();
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d;
        }
        return value;
    }
}
