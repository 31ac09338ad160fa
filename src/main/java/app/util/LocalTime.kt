package app.util

import java.util.Date
import java.util.TimeZone

/**
 * date holds a UTC wall-clock time that was parsed as if it were in the device zone (server
 * timestamps carry no zone). Shifting it by the device zone's offset at that moment gives the
 * true instant, which then formats as device-local time: "2024-03-21T10:00:00" read in UTC+5 gives
 * 15:00 local.
 */
fun toLocalTime(date: Date): Date = Date(date.time + TimeZone.getDefault().getOffset(date.time))
