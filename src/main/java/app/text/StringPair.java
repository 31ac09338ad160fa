/*
 * An immutable pair of strings whose equality and hash are null-safe and consistent with each
 * other.
 */
package app.text;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StringPair other)) {
            return false;
        }
        // Each field matches when both are the same reference, including both null, or when both
        // are non-null and `equals`.
        if (other != this) {
            if (first != other.first && (first == null || other.first == null || !first.equals(other.first))) {
                return false;
            }
            if (second != other.second && (second == null || other.second == null || !second.equals(other.second))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null field hashes as 1, so a pair of two nulls gives 1 * 31 + 1 = 32.
        var firstHash = first == null ? 1 : first.hashCode();
        return (second != null ? second.hashCode() : 1) * 31 + firstHash;
    }
}
