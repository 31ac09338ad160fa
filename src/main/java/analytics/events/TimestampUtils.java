/*
 * Formats the current local time as colon-separated day, month, year, hour, minute and second
 * fields.
 */
package analytics.events;

import java.util.Calendar;

public final class TimestampUtils {

  /**
   * Converts the zero-based Calendar.MONTH index to a month number; index 0 gives 1.
   */
  public static final int[] monthNumbers = {1,2,3,4,5,6,7,8,9,10,11,12};
  public static String formatCurrentTime() {
    String formattedDate;

    Calendar calender = Calendar.getInstance();
    int currentHour = calender.get(Calendar.HOUR_OF_DAY);
    int currentMinute = calender.get(Calendar.MINUTE);
    int currentSeconds = calender.get(Calendar.SECOND);
    int currentDate = calender.get(Calendar.DATE);

    int currentMonth = monthNumbers[calender.get(Calendar.MONTH)];
    int currentYear = calender.get(Calendar.YEAR);

    // Fields are not zero-padded, so minute 7 prints as 7.
    formattedDate = currentDate + ":" + currentMonth + ":" + currentYear + ":" + currentHour + ":" + currentMinute + ":" + currentSeconds;
    return formattedDate;
  }

}
