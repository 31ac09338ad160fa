/*
 * Size condition that keeps sizes whose reduced width/height ratio lies within tolerance of the
 * target. With tolerance 0.0 the ratio must equal the target exactly.
 */
package size;

public final class AspectRatioFilter implements SizeFilters.SizeCondition {

	public final float ratio;
	public final float tolerance;

	public AspectRatioFilter(float ratio) {

		this.ratio = ratio;
		tolerance = 0.0F;
	}

	@Override
	public boolean matches(Size2 size) {

		float size_ratio = AspectRatio.of(size.width, size.height).ratio();
		return size_ratio >= ratio - tolerance && size_ratio <= ratio + tolerance;
	}
}
