/*
 * Bottom sheet for entering an order id and confirming it. The dialog is built with the sheet
 * theme and an ExpandOnShowListener, so it opens expanded. The view binding is inflated in
 * onCreateView and read in later callbacks, so it is usable only from then until onDestroyView.
 * Callers can attach onSubmit and onDismissed; onDismissed fires when the view is torn down.
 */
package app.promo.slabs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import app.categories.NavigationClickListener
import app.databinding.AbstractOrderConfirmBinding
import app.ui.focusWhenWindowReady
import app.ui.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.tech.bazaar.agent.R

class OrderCheckSheetFragment : BottomSheetDialogFragment() {
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener(ExpandOnShowListener(this@OrderCheckSheetFragment))
        }
    }

    lateinit var binding: AbstractOrderConfirmBinding
    @JvmField
    var onSubmit: ((String, OrderCheckSheetFragment, TextInputEditText, ProgressBar) -> Unit)? = null
    var onDismissed: ((OrderCheckSheetFragment) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AbstractOrderConfirmBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // onDismissed runs first, while the binding and the view are still alive. Only after that
        // is the keyboard hidden and the view released by super.
        onDismissed?.invoke(this)
        // The non-null assertion requires the order id layout to hold an edit text.
        hideKeyboard(binding.orderIdLayout.editText!!)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.orderIdLayout.editText?.let { focusWhenWindowReady(it) }

        // Confirm clicks are delegated to a NavigationClickListener that gets this sheet as its
        // owner.
        binding.confirmButton.setOnClickListener(NavigationClickListener(15, this))
    }
}
