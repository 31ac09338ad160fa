/*
 * Shows a single-button dialog built from a Builder stored under "arg_validation_data". The title,
 * message, button label, optional image and optional button background come from it. A click runs
 * the shared static onButtonClick and then dismisses the dialog. The handler is read at click time
 * and is not cleared here, so it stays set after the dialog closes.
 */
package com.tech.bazaar.agent.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.databinding.AbstractDialogBinding
import kotlinx.parcelize.Parcelize
import app.ui.widget.BaseDialogFragment

class BazaarValidationDialog : BaseDialogFragment() {


    @Parcelize
    data class Builder(
        val imageResId: Int?,
        val title: String,
        val message: String,
        val buttonText: String,
        val buttonDrawableResId: Int?,
        val isCancelable: Boolean
    ) : Parcelable

    lateinit var builder: Builder
    /**
     * Created on first access, in onCreateView, from the fragment's own layoutInflater.
     */
    val binding: AbstractDialogBinding by lazy {
        AbstractDialogBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Read the dialog configuration passed in the arguments
        arguments?.let { bundle ->
            bundle.getParcelable<Builder>("arg_validation_data")?.let {
                builder = it
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = builder.isCancelable

        binding.dialogTitle.text = builder.title
        binding.dialogMessage.text = builder.message
        binding.dialogButton.text = builder.buttonText
        // The image is set as the view's background, not its source, and the view is made visible
        // only when an id is given.
        builder.imageResId?.let {
            binding.dialogImage.isVisible = true
            binding.dialogImage.background =
                ContextCompat.getDrawable(requireContext(), it)
        }
        builder.buttonDrawableResId?.let { it ->
            val drawable = ContextCompat.getDrawable(
                requireContext(), it
            )
            binding.dialogButton.background = drawable
        }
        binding.dialogButton.setOnClickListener {
            // Whatever lambda is in the static field at click time runs, even if it was set for
            // another dialog.
            onButtonClick?.invoke()
            dismiss()
        }

    }

    companion object {
        @JvmField
        var onButtonClick: (() -> Unit)? = null
    }
}
