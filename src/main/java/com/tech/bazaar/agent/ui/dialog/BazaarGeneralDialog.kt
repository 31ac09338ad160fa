/*
 * Shows a configurable two-button dialog whose Builder must be stored under "arg_generic_data" in
 * the arguments; without it, the lateinit builder throws when the view is bound. onCreateView
 * inflates the layout and reads the Builder, and onViewCreated fills in the text, the optional
 * button background and icon, then wires both buttons. Click handlers come from the companion's
 * static fields, copied into the instance at view creation, and each button runs its handler
 * before dismissing.
 */
package com.tech.bazaar.agent.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.tech.bazaar.agent.R
import app.databinding.AbstractSummaryBinding
import kotlinx.parcelize.Parcelize
import app.ui.hide
import app.ui.show
import app.ui.widget.BaseDialogFragment

class BazaarGeneralDialog : BaseDialogFragment() {


    /**
     * Parcelable, so it can travel in the arguments bundle and survive the fragment being
     * recreated.
     */
    @Parcelize
    data class Builder(
        var title: String? = null,
        var message: String? = null,
        var negativeButtonText: String? = null,
        var positiveButtonText: String? = null,
        var buttonDrawableResId: Int? = null,
        var isCancelable: Boolean = false,
        var imageSrc: Int? = null,
    ) : Parcelable

    lateinit var builder: Builder
    lateinit var binding: AbstractSummaryBinding
    private var positiveClick: (() -> Unit)? = null
    private var negativeClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached; the dialog fragment attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_bazaar_dialog,
            null,
            false,
            null
        )
        // Read the dialog configuration passed in the arguments
        arguments?.let { bundle ->
            bundle.getParcelable<Builder>("arg_generic_data")?.let {
                builder = it
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default of false keeps back presses and outside touches from closing the dialog.
        isCancelable = builder.isCancelable
        positiveClick = onPositiveClick
        negativeClick = onNegativeClick
        binding.apply {
            amountText.text = builder.title
            valueText.text = builder.message
            // titleText is the negative button; a null or empty label hides it entirely.
            builder.negativeButtonText.takeIf { it.isNullOrEmpty().not() }
                ?.let { titleText.text = it } ?: titleText.hide()
            // subtitleText is the positive button; unlike the negative one, it stays visible even
            // with a null label.
            subtitleText.text = builder.positiveButtonText
            builder.buttonDrawableResId?.let { drawableResourceID ->
                val drawable = ContextCompat.getDrawable(
                    requireContext(), drawableResourceID
                )
                subtitleText.background = drawable
            }
            // With no imageSrc, the icon keeps whatever visibility the layout gives it.
            builder.imageSrc?.let { imageSrc ->
                iconImage.show()
                iconImage.setImageResource(imageSrc)
            }

            // The handler runs before dismiss, and dismiss then leads to onDismiss clearing the
            // handlers.
            titleText.setOnClickListener {
                negativeClick?.invoke()
                dismiss()
            }


            subtitleText.setOnClickListener {
                positiveClick?.invoke()
                dismiss()
            }
        }


    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Example: this dialog copied handler f, then a caller set onPositiveClick to g for a
        // later dialog; g is not f, so g stays for that dialog.
        if (onPositiveClick === positiveClick) onPositiveClick = null
        if (onNegativeClick === negativeClick) onNegativeClick = null
        positiveClick = null
        negativeClick = null
    }


    companion object {
        /**
         * These are shared by every instance. Each dialog keeps the values present when its view
         * is created and clears them on dismiss unless they were reassigned meanwhile.
         */
        @JvmField
        var onPositiveClick: (() -> Unit)? = null
        @JvmField
        var onNegativeClick: (() -> Unit)? = null
    }
}
