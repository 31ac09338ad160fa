package preconditions;

/** Argument checks for the sizes the generated component passes to its map builders. */
public final class SizeChecks {

    private SizeChecks() {
    }

    /** Returns value when it is zero or more; a negative size is refused with its name. */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
