/*
 * Read-only view of raw content and of string values looked up by key.
 */
package attribute.match;

import java.util.Iterator;

public interface AttributeSource {
    byte[] getContent();

    Iterator<String> getKeyIterator();

    boolean hasValue(String key);

    String resolve(String key);
}
