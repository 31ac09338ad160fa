// Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore, not served here).
package com.google.firebase.firestore;

import java.util.Map;

/** A document's fields as Firestore types them: whole numbers are Long, arrays ArrayList, maps HashMap. */
public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    /**
     * Every snapshot here holds a document that exists and this stub has no exists() method; a
     * missing document fails the read instead of giving an empty snapshot as the library does.
     */
    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public boolean contains(String field) {
        return lookup(field) != MISSING;
    }

    /** A field's value, or null; a dotted path reads into nested maps. */
    public Object get(String field) {
        Object value = lookup(field);
        return value == MISSING ? null : value;
    }

    public String getString(String field) {
        return (String) castOrThrow(field, String.class);
    }

    public Double getDouble(String field) {
        Number number = (Number) castOrThrow(field, Number.class);
        return number == null ? null : number.doubleValue();
    }

    private Object castOrThrow(String field, Class<?> type) {
        Object value = get(field);
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return value;
    }

    private static final Object MISSING = new Object();

    @SuppressWarnings("unchecked")
    private Object lookup(String field) {
        Object current = data;
        for (String segment : field.split("\\.")) {
            if (!(current instanceof Map) || !((Map<String, Object>) current).containsKey(segment)) {
                return MISSING;
            }
            current = ((Map<String, Object>) current).get(segment);
        }
        return current;
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference.parent.path + "/" + reference.getId() + ", data=" + data + "}";
    }
}
