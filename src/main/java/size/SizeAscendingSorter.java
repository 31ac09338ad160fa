/*
 * Sorts the given list in place by area, smallest first, and returns that same list.
 */
package size;

import java.util.Collections;
import java.util.List;

public final class SizeAscendingSorter implements SizeProcessor {
	@Override
	public List<Size2> process(List<Size2> sizes) {

		Collections.sort(sizes);
		return sizes;
	}
}
