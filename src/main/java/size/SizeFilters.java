/*
 * Builds size-selection pipelines from conditions. Each factory wraps one SizeCondition in a
 * FilterStep, which copies the matching sizes into a new list. SequenceChain feeds each step's
 * output into the next, narrowing the list. FallbackChain instead tries its processors in turn on
 * the same input and keeps the first non-empty result.
 */
package size;

import java.util.ArrayList;
import java.util.List;

public final class SizeFilters {

	public static FilterStep ratioFilter(AspectRatio aspectRatio) {

		float ratio = aspectRatio.ratio();
		final AspectRatioFilter aspectRatioFilter = new AspectRatioFilter(ratio);
		return new FilterStep(aspectRatioFilter);
	}

	public static FilterStep maxAreaFilter(int maxArea) {

		final MaxAreaFilter maxAreaFilter = new MaxAreaFilter(maxArea);
		return new FilterStep(maxAreaFilter);
	}

	public static FilterStep maxHeightFilter(int maxHeight) {

		final MaxHeightFilter maxHeightFilter = new MaxHeightFilter(maxHeight);
		return new FilterStep(maxHeightFilter);
	}

	public static FilterStep maxWidthFilter(int maxWidth) {

		final MaxWidthFilter maxWidthFilter = new MaxWidthFilter(maxWidth);
		return new FilterStep(maxWidthFilter);
	}

	public static FilterStep minAreaFilter(int minArea) {

		final MinAreaFilter minAreaFilter = new MinAreaFilter(minArea);
		return new FilterStep(minAreaFilter);
	}

	public static FilterStep minHeightFilter(int minHeight) {

		final MinHeightFilter minHeightFilter = new MinHeightFilter(minHeight);
		return new FilterStep(minHeightFilter);
	}

	public static FilterStep minWidthFilter(int minWidth) {

		final MinWidthFilter minWidthFilter = new MinWidthFilter(minWidth);
		return new FilterStep(minWidthFilter);
	}

	public static final class FallbackChain implements SizeProcessor {

		public final SizeProcessor[] filters;

		public FallbackChain(SizeProcessor[] filters) {
			this.filters = filters;
		}

		@Override
		public List<Size2> process(List<Size2> sizes) {

			// With no filters the loop never runs and an empty list is returned. If every filter
			// comes back empty, the last filter's empty result is returned.
			List<Size2> result = null;
			// Each filter gets the original sizes, not the previous result; e.g. with filters for
			// minWidth 2000 and then minWidth 1000, a 1280x720 list yields empty from the first
			// and is kept by the second.
			for(SizeProcessor f : filters) {

				result = f.process(sizes);
				if(!result.isEmpty()) {

					break;
				}
			}

			if(result == null) {
				return new ArrayList<>();
			} else {
				return result;
			}
		}
	}

	public static final class FilterStep implements SizeProcessor {

		public final SizeCondition condition;

		public FilterStep(SizeCondition condition) {

			this.condition = condition;
		}

		@Override
		public List<Size2> process(List<Size2> sizes) {

			List<Size2> result = new ArrayList<>();
			for(Size2 size: sizes) {

				if(condition.matches(size)) {

					result.add(size);
				}
			}
			return result;
		}
	}

	public static final class SequenceChain implements SizeProcessor {

		public final SizeProcessor[] steps;

		public SequenceChain(SizeProcessor[] steps) {
			this.steps = steps;
		}

		@Override
		public List<Size2> process(List<Size2> sizes) {

			// With no steps the input list itself is returned; otherwise each step's output, often
			// a new list, becomes the next step's input.
			List<Size2> result = sizes;
			for(SizeProcessor f : steps) {

				result = f.process(result);
			}
			return result;
		}
	}

	public interface SizeCondition {
		boolean matches(Size2 size);
	}
}
