/*
 * Four immutable edge values in left, right, top, bottom order, the same order the constructor
 * takes them.
 */
package ui.state;

public final class Insets {
    public final int left, right, top, bottom;

    public Insets(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * For new Insets(1, 2, 3, 4) this prints {left=1, right=2, top=3, bottom=4}.
     */
    @Override
    public String toString() {
        return "{" +
                "left=" + left +
                ", right=" + right +
                ", top=" + top +
                ", bottom=" + bottom +
                '}';
    }
}
