/*
 * Text that is either empty or a given string, as a closed two-case type.
 */
package app.agent

sealed class DynamicText {
    class DynamicEmpty : DynamicText()
    data class DynamicString(val value: String) : DynamicText()
}
