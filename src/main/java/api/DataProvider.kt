/*
 * Exposes one untyped data value that implementers supply through a read-only property.
 */
package api

interface DataProvider {
    val data: Any
}
