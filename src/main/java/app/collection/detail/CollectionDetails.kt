/*
 * Renders a collapsible detail panel for a collection request, showing its creation date, creation
 * time and requested cash amount. CollectionDetails parses createdAt twice, once for the date and
 * once for the time. Each parsed value goes through toLocalTime before formatting, and the strings
 * are passed to LabeledRow and HighlightedRow. A missing or unparsable createdAt shows an empty
 * value instead of failing.
 */
package app.collection.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.topup.model.CollectionRequest
import app.topup.model.VerificationStatus
import app.theme.AppDimens
import app.theme.ColorPalette
import app.ui3.TextStyleBuilder
import app.ui.DateUtils
import app.util.toLocalTime
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Default padding covers start, top and end but not bottom, so stacked rows are spaced only by
 * their top padding.
 */
@Composable
fun LabeledRow(modifier: Modifier = Modifier.padding(start = AppDimens.Horizontal, top = AppDimens.Vertical, end = AppDimens.Horizontal), title: String, desc: String) {
    Row(modifier = modifier) {
        Text(title, style = TextStyleBuilder().withInterRegular().withFontWeight(FontWeight.SemiBold).withFontSize(14.sp).withColor(ColorPalette.Black).toTextStyle())
        // The weighted spacer takes all free width, pushing desc to the far end of the row.
        Spacer(Modifier.weight(1f))
        Text(desc, style = TextStyleBuilder().withInterSemibold().withFontWeight(FontWeight.SemiBold).withFontSize(14.sp).withColor(ColorPalette.Black).toTextStyle())
    }
}

/**
 * Unlike LabeledRow, the default modifier pads top and bottom equally.
 */
@Composable
fun HighlightedRow(modifier: Modifier = Modifier.padding(horizontal = AppDimens.Horizontal, vertical = AppDimens.Vertical), title: String, desc: String, highlighted: Boolean) {
    // Both texts take the highlight color when highlighted
    val textColor = if (highlighted) ColorPalette.Primary else ColorPalette.Black
    Row(modifier = modifier) {
        Text(title, style = TextStyleBuilder().withInterRegular().withFontWeight(FontWeight.SemiBold).withFontSize(14.sp).withColor(textColor).toTextStyle())
        Spacer(Modifier.weight(1f))
        // The value uses a heavier weight than the title, so the amount stands out even when not
        // highlighted.
        Text(desc, style = TextStyleBuilder().withRegular().withFontWeight(FontWeight.Black).withFontSize(14.sp).withColor(textColor).toTextStyle())
    }
}

@Composable
fun CollectionDetails(modifier: Modifier = Modifier, collection: CollectionRequest, visible: Boolean, color: Color =  ColorPalette.Secondary) {
    // The panel grows downward when visible becomes true and collapses when it becomes false.
    AnimatedVisibility(visible, enter = expandVertically(), exit = shrinkVertically()) {
        Column(modifier.fillMaxWidth().background(color)) {
            // Date
            val formattedDate = collection.createdAt?.let { dateString ->
                val parsedDate: Date? = try {
                    // The pattern has no zone, so the string is read in the JVM default time zone.
                    // parse(String) reads only a leading match, so trailing text such as
                    // fractional seconds is ignored.
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                    inputFormat.parse(dateString)
                } catch (e: Exception) {
                    // Any parse failure becomes null, which leaves the Date row empty.
                    null
                }
                parsedDate?.let { Timestamp(toLocalTime(it).time) }?.let {
                    // The "d" pattern gives the day without a leading zero, so toInt sees values
                    // from 1 to 31.
                    val day = DateUtils.format(it, "d").toInt()
                    val suffix = when {
                        // The teen check runs before the last-digit checks. For example, 12 gives
                        // "12th", while 22 falls through to "22nd".
                        day % 100 in 11..13 -> "th"
                        day % 10 == 1 -> "st"
                        day % 10 == 2 -> "nd"
                        day % 10 == 3 -> "rd"
                        else -> "th"
                    }
                    val month = DateUtils.format(it, "MMM")
                    "$day$suffix $month"
                }
            }
            LabeledRow(title = "Date", desc = formattedDate ?: "")

            // Time
            val formattedTime = collection.createdAt?.let { dateString ->
                val parsedDate: Date? = try {
                    // The date is parsed again here, independently of the Date block above.
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                    inputFormat.parse(dateString)
                } catch (e: Exception) {
                    null
                }
                parsedDate?.let {
                    // The time goes through toLocalTime before formatting as 12-hour
                    // clock with AM/PM, for example "3:05 PM".
                    SimpleDateFormat("h:mm a", Locale.ENGLISH).format(Timestamp(toLocalTime(it).time))
                }
            }
            LabeledRow(title = "Time", desc = formattedTime ?: "")

            Divider(
                modifier = Modifier.fillMaxWidth().padding(start = AppDimens.Horizontal, top = AppDimens.Vertical, end = AppDimens.Horizontal).height(1.dp),
                color = ColorPalette.Divider
            )

            // The amount passes through toInt before formatting and is highlighted only while the
            // status is PENDING.
            HighlightedRow(title = "Cash Amount", desc = "Rs. ${DateUtils.formatInt(collection.requestedAmount.toInt())}", highlighted = collection.status == VerificationStatus.PENDING)
        }
    }
}
