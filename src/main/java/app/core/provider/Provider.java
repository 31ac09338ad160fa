/*
 * Declares a generic supplier whose get method returns a value of type T.
 */
package app.core.provider;

public interface Provider<T> {
    T get();
}
