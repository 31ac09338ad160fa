/*
 * Sorts the list in place by area and then reverses it, so the largest comes first.
 */
package size;

import java.util.Collections;
import java.util.List;

public final class SizeDescendingSorter implements SizeProcessor {
	@Override
	public List<Size2> process(List<Size2> sizes) {

		Collections.sort(sizes);
		Collections.reverse(sizes);
		return sizes;
	}
}
