/*
 * Open, mutable holder for a request flag, label and optional headers, which default to off.
 */
package app.agent2

public open class RequestOptions {
    public var enabled: Boolean = false
    public var label: String = ""
    public var headers: Map<String, String>? = null
}
