/*
 * Size condition passing sizes whose width is at most maxWidth, inclusive.
 */
package size;

public final class MaxWidthFilter implements SizeFilters.SizeCondition {

	public final int maxWidth;

	public MaxWidthFilter(int maxWidth) {

		this.maxWidth = maxWidth;
	}

	@Override
	public boolean matches(Size2 size) {

		return size.width <= maxWidth;
	}
}
