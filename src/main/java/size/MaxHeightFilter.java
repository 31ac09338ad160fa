/*
 * Size condition passing sizes whose height is at most maxHeight, inclusive.
 */
package size;

public final class MaxHeightFilter implements SizeFilters.SizeCondition {

	public final int maxHeight;

	public MaxHeightFilter(int maxHeight) {

		this.maxHeight = maxHeight;
	}

	@Override
	public boolean matches(Size2 size) {

		return size.height <= maxHeight;
	}
}
