/*
 * Drives a hold-to-repeat counter. It registers click, long-click and touch listeners on the two
 * views, each given this instance, and repeatRunnable steps currentNumber while isIncrementing or
 * isDecrementing is set. Each run moves by currentStep inside minRange..maxRange, where -1 means
 * no bound, and can wrap. It then reports the value through Listener, lets accelerate() enlarge
 * the step from the running total, and reposts itself after counterDelay milliseconds.
 */
package app.ui2

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Vibrator
import android.view.View
import app.categories.FragmentClickListener
import app.categories.NavigationClickListener
import androidx.core.content.ContextCompat
import app.vibration.VibrationPatterns

class AutoRepeater(builder: Builder) {

    @JvmField var minRange: Long
    @JvmField var maxRange: Long
    @JvmField var initialStep: Long
    @JvmField var currentStep: Long
    @JvmField var counterDelay: Int
    @JvmField var isCycle: Boolean
    var context: Context
    @JvmField var currentNumber: Long
    @JvmField var listener: Listener?
    @JvmField var isIncrementing: Boolean = false
    @JvmField var isDecrementing: Boolean = false
    @JvmField var totalStepped: Long = 0
    /**
     * Created with the constructing thread's Looper, so the repeater must be built on a thread
     * that has one; repeated steps then run on that thread.
     */
    @JvmField val handler = Handler()

    // Steps the number while a button is held and reschedules itself
    @JvmField val repeatRunnable = object : Runnable {
        override fun run() {
            when {
                isIncrementing -> {
                    var newNumber = currentNumber
                    if (maxRange != -1L) {
                        if (currentNumber + currentStep <= maxRange) {
                            newNumber += currentStep
                            totalStepped += currentStep
                        } else if (isCycle) {
                            newNumber = if (minRange != -1L) minRange else 0
                        }
                    } else {
                        newNumber += currentStep
                        totalStepped += currentStep
                    }
                    // currentNumber changes only when a listener exists, so without one the
                    // counter never moves.
                    if (newNumber != currentNumber) {
                        listener?.let {
                            currentNumber = newNumber
                            it.onIncrement(newNumber)
                        }
                    }
                    accelerate()
                    handler.postDelayed(this, counterDelay.toLong())
                }

                isDecrementing -> {
                    var newNumber = currentNumber
                    if (minRange != -1L) {
                        if (currentNumber - currentStep >= minRange) {
                            newNumber -= currentStep
                            totalStepped += currentStep
                        } else if (isCycle) {
                            newNumber = if (maxRange != -1L) maxRange else 0
                        }
                    } else {
                        newNumber -= currentStep
                        totalStepped += currentStep
                    }
                    if (newNumber != currentNumber) {
                        listener?.let {
                            currentNumber = newNumber
                            it.onDecrement(newNumber)
                        }
                    }
                    accelerate()
                    handler.postDelayed(this, counterDelay.toLong())
                }


            }
        }
    }

    // The step grows the longer a button is held
    fun accelerate() {
        // The thresholds apply to totalStepped, which counts real steps but not wraps. Starting at
        // 3, ten steps reach 30 and the step becomes 5; at 200 or more no branch matches and the
        // step stays at 30.
        if (totalStepped < 30) {
            currentStep = 3
        } else if (totalStepped < 70) {
            currentStep = 5
        } else if (totalStepped < 120) {
            currentStep = 10
        } else if (totalStepped < 200) {
            currentStep = 30
        }
    }

    fun vibrate() {
        ContextCompat.getSystemService(context, Vibrator::class.java)?.also {
            // On API 26 and above the vibrator plays VibrationPatterns.pattern(); older devices
            // get a fixed 100 ms pulse. Nothing happens when there is no Vibrator service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.vibrate(VibrationPatterns.pattern())
            } else {
                it.vibrate(100)
            }
        }
    }

    init {
        this.minRange = builder.minRange
        this.maxRange = builder.maxRange
        this.initialStep = builder.counterStep
        // Stepping starts at 3 whatever builder.counterStep is; that value is kept only in
        // initialStep.
        this.currentStep = 3
        this.counterDelay = builder.counterDelay
        this.isCycle = builder.isCycle
        this.listener = builder.listener
        // Throws NullPointerException when the Builder has no context.
        this.context = builder.context!!
        this.currentNumber = builder.startNumber

        builder.decrementalView?.setOnClickListener(
            NavigationClickListener(1, this)
        )

        builder.decrementalView?.setOnLongClickListener(
            PrimaryLongPressListener(this)
        )

        builder.decrementalView?.setOnTouchListener(
            PrimaryTouchReleaseListener(this)
        )


        builder.incrementalView?.setOnClickListener(
            FragmentClickListener(1, this)
        )
        builder.incrementalView?.setOnLongClickListener(
            SecondaryLongPressListener(this)
        )

        builder.incrementalView?.setOnTouchListener(
            SecondaryTouchReleaseListener(this)
        )

        // Reports the start number through both callbacks once, before any stepping.
        listener?.let {

            it.onIncrement(currentNumber)
            it.onDecrement(currentNumber)

        }
    }

    /**
     * By default -1 leaves a bound open, counting starts at 1, and repeats come every 50 ms.
     */
    data class Builder(
        var incrementalView: View? = null,
        var decrementalView: View? = null,
        var minRange: Long = -1,
        var maxRange: Long = -1,
        var startNumber: Long = 1,
        var counterStep: Long = 1,
        var counterDelay: Int = 50,
        var isCycle: Boolean = false,
        var context: Context? = null,
        var listener: Listener? = null
    )

    interface Listener {
        fun onIncrement(number: Long)
        fun onDecrement(number: Long)
    }
}
