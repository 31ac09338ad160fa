/*
 * Size condition passing sizes whose width times height is at least minArea, inclusive.
 */
package size;

public final class MinAreaFilter implements SizeFilters.SizeCondition {

	public final int minArea;

	public MinAreaFilter(int minArea) {

		this.minArea = minArea;
	}

	@Override
	public boolean matches(Size2 size) {

		return size.height * size.width >= minArea;
	}
}
