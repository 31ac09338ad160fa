/*
 * Interface with no methods whose only shared instance is EMPTY.
 */
package app.reflect.descriptor;

public interface Sentinel {
    public static final Sentinel EMPTY = new Sentinel() {
    };
}
