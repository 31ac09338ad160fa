/*
 * Immutable pair of entry and exit values with value equality.
 */
package ui.state;

public final class Animation {
    public final int entry, exit;

    public Animation(int entry, int exit) {
        this.entry = entry;
        this.exit = exit;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Animation animation = (Animation) o;
        if (entry != animation.entry) return false;
        return exit == animation.exit;
    }
    @Override public int hashCode() {
        // Combines both fields, so entry 2 and exit 3 give 31*2+3 = 65; equal instances always
        // share a hash because equals compares the same two fields.
        return 31 * entry + exit;
    }
    @Override public String toString() {
        return "Animation{" +
                "entry=" + entry +
                ", exit=" + exit +
                '}';
    }
}
