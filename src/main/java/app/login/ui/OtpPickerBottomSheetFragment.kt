/*
 * Offers two code choices in a bottom sheet whose dialog opens fully expanded, reports the picked
 * value through a callback, then closes.
 */
package app.login.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tech.bazaar.agent.R
import app.databinding.TwoPanelBaseBinding as FragmentBottomSheetOtpPickerBinding

class OtpPickerBottomSheetFragment : InjectedBottomSheetFragment() {

    lateinit var binding: FragmentBottomSheetOtpPickerBinding
    /**
     * The caller sets this before the user taps, and when it is null a tap only dismisses the
     * sheet. JvmField exposes it to Java as a plain field.
     */
    @JvmField
    var onOtpSelected: ((String) -> Unit)? = null

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
            // Kind 0 makes the listener cast this fragment back and expand the sheet once it is
            // shown.
            setOnShowListener(BottomSheetShowListener(this@OtpPickerBottomSheetFragment, 0))
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetOtpPickerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The left panel reports "OTP" and the right panel reports "WHATSAPP_OTP", and in both
            // the callback runs before dismiss.
            leftLayout.setOnClickListener { _: View ->
                onOtpSelected?.invoke("OTP")
                dismiss()
            }
            rightLayout.setOnClickListener { _: View ->
                onOtpSelected?.invoke("WHATSAPP_OTP")
                dismiss()
            }
        }
    }

    companion object {
        const val ownerTag = 0
    }
}
