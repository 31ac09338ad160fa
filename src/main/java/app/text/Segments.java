/*
 * Holds an unmodifiable view of a list of items together with a byte array, and provides a shared
 * empty list.
 */
package app.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Segments {
    public static final List EMPTY =
            Collections.unmodifiableList(new ArrayList());

    public final List items;
    public final byte[] data;

    public Segments(ArrayList items, byte[] data) {
        // This is a read-only view of the caller's list rather than a copy, so later changes to
        // that list still show through; the byte array is stored as given.
        this.items = Collections.unmodifiableList(items);
        this.data = data;
    }
}
