/*
 * Size condition passing sizes whose width times height is at most maxArea, inclusive.
 */
package size;

public final class MaxAreaFilter implements SizeFilters.SizeCondition {

	public final int maxArea;

	public MaxAreaFilter(int maxArea) {

		this.maxArea = maxArea;
	}

	@Override
	public boolean matches(Size2 size) {

		return size.height * size.width <= maxArea;
	}
}
