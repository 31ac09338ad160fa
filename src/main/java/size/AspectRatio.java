/*
 * Immutable width:height ratio that of reduces to lowest terms and caches by reduced key, so equal
 * ratios share one object. parse reads an x:y string through of. Comparison, equality and hashing
 * all use the float from ratio().
 */
package size;

import java.util.HashMap;

public final class AspectRatio implements Comparable {

	public final int width;
	public final int height;


	/**
	 * Keyed by the reduced width:height text, e.g. 16:9.
	 */
	public static final HashMap<String, AspectRatio> cache = new HashMap<>(16);

	public AspectRatio(int width, int height) {

		this.width = width;
		this.height = height;
	}

	public static AspectRatio of(int width, int height) {

		// Simplify by calculating greatest common divisor
		int divisor = width;
		int toDivide = height;
		// Euclid's algorithm: for 1920 and 1080 the pairs go 1920,1080 then 1080,840 then 840,240
		// then 240,120 then 120,0, leaving divisor 120 and the reduced ratio 16:9.
		while(toDivide != 0) {

			int toDivideBy = toDivide;
			toDivide = divisor % toDivide;
			divisor = toDivideBy;
		}
		// A divisor of 0 (both inputs 0) leaves the values as given instead of dividing by zero.
		if(divisor > 0) {

			width /= divisor;
		}

		if(divisor > 0) {

			height /= divisor;
		}

		// Look for element in cache
		String cacheKey = width + ":" + height;
		HashMap<String, AspectRatio> cache = AspectRatio.cache;
		AspectRatio ratio = cache.get(cacheKey);
		if(ratio == null) {
			// No element found in cache - create and add to cache
			ratio = new AspectRatio(width, height);
			cache.put(cacheKey, ratio);
		}
		return ratio;
	}

	public static AspectRatio parse(String str) {

		String[] vals = str.split(":");

		if(vals.length != 2) {
			throw new NumberFormatException("Illegal AspectRatio string. Must be x:y");
		}

		return of(Integer.parseInt(vals[0]), Integer.parseInt(vals[1]));
	}

	@Override
	public int compareTo(Object o) {

		AspectRatio other = (AspectRatio)o;
		return Float.compare(ratio(), other.ratio());
	}

	@Override
	public boolean equals(Object o) {

		return o != null && (this == o || o instanceof AspectRatio && ratio() == ((AspectRatio)o).ratio());
	}

	public float ratio() {

		return width / (float) height;
	}

	@Override
	public int hashCode() {

		return Float.floatToIntBits(ratio());
	}

	@Override
	public String toString() {

		return width + ":" + height;
	}
}
