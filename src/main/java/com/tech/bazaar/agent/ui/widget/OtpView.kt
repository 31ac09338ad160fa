/*
 * Shows a six-digit code as six separate text slots fed from one pin edit text. Every change to
 * that edit text runs updateLineStates through a text watcher, which copies each character into
 * its slot, marks the next empty slot active and calls completeAction once six characters are
 * present. The text property and clearPin both act on the edit text, so they reach the slots
 * through the same watcher path. A click on pinLayout repaints the slots and asks for focus on the
 * pin field again.
 */
package com.tech.bazaar.agent.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.tech.bazaar.agent.R

import app.databinding.PinEntryBindingBase
import app.ui.TextChangeWatcher
import app.ui.requestFocusDelayed

class OtpView : FrameLayout, View.OnClickListener {

    /**
     * Assigned first in the constructor; every slot getter reads it, so none of them may be used
     * before inflation.
     */
    private lateinit var dataBinding: PinEntryBindingBase

    /**
     * The pin entry binding, for callers that act on editTextPin directly (hiding the keyboard).
     */
    val binding: PinEntryBindingBase get() = dataBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        dataBinding = PinEntryBindingBase.inflate(inflater, this, true)

        val array = context.obtainStyledAttributes(attrs, R.styleable.OtpView)

        // recycle returns Unit, so the also blocks simply run in order: paint the initial slots,
        // queue a delayed focus request on the edit text, watch it for changes and listen for
        // clicks on pinLayout.
        array?.recycle()
            .also { updateLineStates() }
            .also { editTextPin.post { editTextPin.requestFocusDelayed() }}
            .also { editTextPin.addTextChangedListener(TextChangeWatcher { _, _ -> updateLineStates() }) }
            .also { textViewClear.setOnClickListener(this) }
    }

    /**
     * Called each time the pin reaches six characters, whether typed or assigned through text.
     */
    var completeAction : (() -> Unit)? = null

    private val editTextPin get()   = dataBinding.editTextPin
    private val textViewOtpOne get() =  dataBinding.textViewOtpOne
    private val textViewOtpTo get()  = dataBinding.textViewOtpTo
    private val textViewOtpThree get() = dataBinding.textViewOtpThree
    private val textViewOtpFour get()= dataBinding.textViewOtpFour
    private val textViewOtpFive get()= dataBinding.textViewOtpFive
    private val textViewOtpSix get() = dataBinding.textViewOtpSix
    private val textViewClear get() = dataBinding.pinLayout

    /**
     * Assigning text goes through the edit text, so the watcher refreshes the slots and may fire
     * completeAction.
     */
    var text: String
        get() = editTextPin.text.toString()
        set(value) = editTextPin.setText(value)

    /**
     * Only clicks on pinLayout act: the slots are repainted and focus is requested on the pin
     * field.
     */
    override fun onClick(v: View?) {
        if (v?.id == textViewClear.id)
        return  updateLineStates().also { editTextPin.requestFocusDelayed() }
    }

    fun clearPin() {
        editTextPin.text.clear()
        // Clearing the text runs updateLineStates through the watcher, whose empty branch blanks
        // every slot; the slots are also blanked here.
        textViewOtpOne.text = ""
        textViewOtpTo.text = ""
        textViewOtpThree.text = ""
        textViewOtpFour.text = ""
        textViewOtpFive.text = ""
        textViewOtpSix.text = ""
        updateLineStates()
    }

    /**
     * Every slot is reset to inactive first, so at most one slot, the next to fill, is active
     * afterwards; for "123", slots one to three show 1, 2 and 3 and slot four is active.
     */
    private fun updateLineStates() {
        textViewOtpOne.setBackgroundResource(R.drawable.text_line_inactive)
        textViewOtpTo.setBackgroundResource(R.drawable.text_line_inactive)
        textViewOtpThree.setBackgroundResource(R.drawable.text_line_inactive)
        textViewOtpFour.setBackgroundResource(R.drawable.text_line_inactive)
        textViewOtpFive.setBackgroundResource(R.drawable.text_line_inactive)
        textViewOtpSix.setBackgroundResource(R.drawable.text_line_inactive)

        when (val s = editTextPin.text.toString()) {
            "" -> {
                textViewOtpOne.apply { setBackgroundResource(R.drawable.text_line_active) ; setText("") }
                textViewOtpTo.text = ""
                textViewOtpThree.text = ""
                textViewOtpFour.text = ""
                textViewOtpFive.text = ""
                textViewOtpSix.text = ""
            }
            else -> when(s.length) {
                1 -> {
                    textViewOtpOne.setText(s[defaultIndex].toString())
                    textViewOtpTo.apply { setText("") ; setBackgroundResource(R.drawable.text_line_active) }
                }
                2 -> {
                    textViewOtpOne.setText(s[defaultIndex].toString())
                    textViewOtpTo.setText(s[1].toString())
                    textViewOtpThree.apply { setText("") ; setBackgroundResource(R.drawable.text_line_active) }
                }
                3 -> {
                    textViewOtpOne.setText(s[defaultIndex].toString())
                    textViewOtpTo.setText(s[1].toString())
                    textViewOtpThree.setText(s[2].toString())
                    textViewOtpFour.apply { setText("") ; setBackgroundResource(R.drawable.text_line_active) }
                }
                4 -> {
                    textViewOtpOne.setText(s[defaultIndex].toString())
                    textViewOtpTo.setText(s[1].toString())
                    textViewOtpThree.setText(s[2].toString())
                    textViewOtpFour.setText(s[3].toString())
                    textViewOtpFive.apply { setText("") ; setBackgroundResource(R.drawable.text_line_active) }
                }
                5 -> {
                    textViewOtpOne.setText(s[defaultIndex].toString())
                    textViewOtpTo.setText(s[1].toString())
                    textViewOtpThree.setText(s[2].toString())
                    textViewOtpFour.setText(s[3].toString())
                    textViewOtpFive.setText(s[4].toString())
                    textViewOtpSix.apply { setText("") ; setBackgroundResource(R.drawable.text_line_active) }
                }
                // A full pin shows all six characters with no active slot.
                6 -> {
                    textViewOtpOne.setText(s[defaultIndex].toString())
                    textViewOtpTo.setText(s[1].toString())
                    textViewOtpThree.setText(s[2].toString())
                    textViewOtpFour.setText(s[3].toString())
                    textViewOtpFive.setText(s[4].toString())
                    textViewOtpSix.setText(s[5].toString())

                    completeAction?.invoke()
                }
            }
        }

    }

    companion object {
        /**
         * Index of the pin's first character, shown in slot one.
         */
        private const val defaultIndex = 0
    }
}
