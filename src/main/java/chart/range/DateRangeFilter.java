/*
 * Date-window check built on the shared range test: a value matches if it falls in the one day
 * that begins at a given start timestamp.
 */
package chart.range;

import chart.value.DateValue;
import chart.value.ValueHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateRangeFilter<T extends Comparable<T> & ValueHolder<Double>> extends RangeFilterBase {
    /** Checks whether {@code value} falls within one day starting at {@code start}. */
    public static boolean isDateInRange(DateValue value, DateValue start) {
        // The start value is treated as milliseconds. 8.64E7 is one day, so a start of 0 gives an
        // end of 86,400,000. The end is formatted in the local time zone without milliseconds,
        // then compared start-inclusive and end-exclusive.
        Date date = new Date((long) (((Double) start.getValue()).doubleValue() + 8.64E7d));
        String format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(date);
        return RangeFilterBase.inRange(value, start, new DateValue(format, "absolute", "on"));
    }
}
