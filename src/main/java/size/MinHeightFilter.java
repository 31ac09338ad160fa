/*
 * Size condition passing sizes whose height is at least minHeight, inclusive.
 */
package size;

public final class MinHeightFilter implements SizeFilters.SizeCondition {

	public final int minHeight;

	public MinHeightFilter(int minHeight) {

		this.minHeight = minHeight;
	}

	@Override
	public boolean matches(Size2 size) {

		return size.height >= minHeight;
	}
}
