/*
 * Binding entry that exposes a single string value, which stays null until it is assigned.
 */
package attribute.match;

import binding.CallButtonBinding;

public final class ValueEntry extends CallButtonBinding implements AttributeSource, ValueProvider {
    public String value;

    public ValueEntry() {
        super(10);
    }

    @Override // attribute.match.ValueProvider
    public final String getValue() {
        return this.value;
    }
}
