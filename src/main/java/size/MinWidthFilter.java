/*
 * Size condition passing sizes whose width is at least minWidth, inclusive.
 */
package size;

public final class MinWidthFilter implements SizeFilters.SizeCondition {

	public final int minWidth;

	public MinWidthFilter(int minWidth) {

		this.minWidth = minWidth;
	}

	@Override
	public boolean matches(Size2 size) {

		return size.width >= minWidth;
	}
}
