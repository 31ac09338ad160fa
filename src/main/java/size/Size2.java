/*
 * Immutable width and height pair that orders by area but is equal only when both sides match, so
 * 2x8 and 4x4 compare as 0 yet are not equal.
 */
package size;

public final class Size2 implements Comparable<Object> {

	public final int width;
	public final int height;

	public Size2(int width, int height) {

		this.width = width;
		this.height = height;
	}

	public Size2 swap() {

		return new Size2(height, width);
	}

	@Override
	public int compareTo(Object o) {

		Size2 that = (Size2)o;
		return width * height - that.width * that.height;
	}

	@Override
	public boolean equals(Object o) {

		return o != null && (this == o || o instanceof Size2 && width == ((Size2)o).width && height == ((Size2)o).height);
	}

	@Override
	public int hashCode() {
		// Rotating width by 16 bits before the XOR hashes swapped pairs apart: 1x2 gives 65538 and
		// 2x1 gives 131073.
		return ((width << 16)|(width >>> 16)) ^ height;
	}

	@Override
	public String toString() {

		return width + "x" + height;
	}
}
