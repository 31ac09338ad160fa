/*
 * Shows shop types as a single-choice list in a bottom sheet. The types come from the "ShopType"
 * argument and are copied once into shopTypes, which the adapter uses directly. Clicks go to
 * ShopTypeClickHandler, which updates the checked state and selectedPosition and then calls
 * onShopTypeSelected.
 */
package signup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.signup.model.ShopType
import app.databinding.ListBaseBinding
import app.login.ui.BottomSheetShowListener
import app.shoptype.ShopTypeAdapter

class ShopTypeBottomSheet : BottomSheetDialogFragment() {
    lateinit var binding: ListBaseBinding
    lateinit var adapter: ShopTypeAdapter
    /**
     * The host sets this to learn which type was picked. While it is null, clicks only change the
     * checked rows.
     */
    var onShopTypeSelected: ((ShopType) -> Unit)? = null
    /**
     * Position of the last checked row, used to refresh that row on the next click; -1 before any
     * click.
     */
    var selectedPosition = -1
    val shopTypes = ArrayList<ShopType>()

    init {
        // Built but never registered with a behavior
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(BottomSheetShowListener(this, 2))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListBaseBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // Because shopTypes belongs to the fragment instance rather than its view, this size check
        // stops a recreated view from appending the arguments a second time.
        if (arguments != null && shopTypes.size <= 0) {
            // The arguments must hold a list under "ShopType"; otherwise the getter gives null and
            // the cast throws.
            val list = arguments.getParcelableArrayList<ShopType>("ShopType") as ArrayList<ShopType>
            for (type in list) {
                // Each new instance is built from the name alone, so checking items here never
                // alters the objects in the caller's list.
                shopTypes.add(ShopType(type.name))
            }
        }
        binding.list.layoutManager = LinearLayoutManager(context)
        adapter = ShopTypeAdapter()
        adapter.items = shopTypes
        adapter.onItemClick = ShopTypeClickHandler(this)
        binding.list.adapter = adapter
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
