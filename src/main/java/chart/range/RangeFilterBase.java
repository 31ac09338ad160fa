package chart.range;

import app.decoding.AbstractDecoder;

import chart.value.ChartValue;

public class RangeFilterBase extends AbstractDecoder {
    /** True when {@code value} equals {@code lower} or lies strictly between both bounds. */
    public static boolean inRange(ChartValue value, ChartValue lower, ChartValue upper) {
        // Lower bound inclusive, upper exclusive; if upper is not above lower, only an exact match
        // of lower passes.
        return value.compareTo(lower) == 0 || (value.compareTo(lower) > 0 && value.compareTo(upper) < 0);
    }
}
