/*
 * Binding entry that exposes a match pattern, which defaults to "*" until it is assigned.
 */
package attribute.match;

import binding.CallButtonBinding;

public final class PatternEntry extends CallButtonBinding implements AttributeSource, PatternProvider {
    public String pattern = "*";

    public PatternEntry() {
        super(10);
    }

    @Override // attribute.match.PatternProvider
    public final String getPattern() {
        return this.pattern;
    }
}
