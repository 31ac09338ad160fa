package converter

import androidx.room.TypeConverter
import java.util.Date

/**
 * Room stores a Date as its epoch milliseconds; null stays null both ways.
 */
class DateConverter {

    companion object {

        @TypeConverter
        @JvmStatic
        fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

        @TypeConverter
        @JvmStatic
        fun toTimestamp(date: Date?): Long? = date?.time
    }
}
