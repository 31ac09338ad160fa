/*
 * Immutable value type of three ints that compares and hashes by all three fields, so it can serve
 * as a map key or set element.
 */
package app.image;

public final class IndexTriple {
    public final int first;
    public final int second;
    public final int third;

    public IndexTriple(int n, int n2, int n3) {
        this.first = n;
        this.second = n2;
        this.third = n3;
    }

    public final boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return result;
        }
        Class<?> otherClass = (other == null) ? null : other.getClass();
        // Requires the exact same class, so a null argument or any other type compares unequal.
        if (IndexTriple.class != otherClass) {
            return false;
        }
        IndexTriple triple = (IndexTriple)other;
        if (this.first != triple.first) {
            return false;
        }
        if (this.second != triple.second) {
            return false;
        }
        if (this.third != triple.third) {
            return false;
        }
        return result;
    }

    public final int hashCode() {
        // Standard 31-multiplier combination; for example (1, 2, 3) gives (1*31+2)*31+3 = 1026.
        return (this.first * 31 + this.second) * 31 + this.third;
    }
}
