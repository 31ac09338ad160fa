package app.vibration

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/**
 * The vibration of a counter step: one 100 ms pulse at the device's default strength, the same
 * length as the fixed vibration used before API 26.
 */
object VibrationPatterns {

    @RequiresApi(Build.VERSION_CODES.O)
    fun pattern(): VibrationEffect =
        VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
}
