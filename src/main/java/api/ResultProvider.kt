/*
 * Exposes one ProvidedResult that implementers supply through a read-only property.
 */
package api

import model.ProvidedResult

interface ResultProvider {
    val result: ProvidedResult
}
