/*
 * Lets the user choose how many units of one product to take, through a digits-only field and
 * plus/minus buttons, and shows the running total plus, when checkIfPrimeAgentUseCase returns true
 * and a cached discount matches, that product's volumetric slabs. onViewCreated reads the product
 * and starting quantity from the arguments, builds an AutoRepeater bounded by the product's stock,
 * and wires the text watcher and confirm listener. Each counter step writes the number into the
 * field, then runs updateTotalPrice and updateQuantityState. updateQuantityState toggles the
 * buttons and the over-stock alert. onDestroyView resets initialQuantity and volumetricSlab,
 * cancels the coroutine scope and stops the counter flags, so a reused instance starts clean.
 */
package app.promo.slabs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import coil.load

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscount
import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscountSlab
import com.tech.bazaar.agent.ui.product.model.ProductModel
import com.tech.bazaar.agent.ui.quantity.viewmodel.ProductQuantityViewModel

import app.agent.analytics.AgentEventTracker
import app.core.formatPrice
import app.databinding.ProductQuantityBindingBase
import app.core.DigitsOnlyFilter
import app.util.toDoubleOrZero
import app.repository.basket.CartRepository
import app.ui.focusWhenWindowReady
import app.ui.hideKeyboard
import app.ui.show
import app.ui2.AutoRepeater

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A [BaseBottomSheet] that allows the user to specify the quantity of a [ProductModel] to add to their basket and includes additional promotion details about the product.
 */
class ProductQuantitySheet : BaseBottomSheet(), AutoRepeater.Listener {

    /**
     * Assigned only when a matching volumetric discount with slabs exists; reading it otherwise
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: VolumetricSlabAdapter

    /**
     * Initialized in onCreateView.
     */
    lateinit var binding: ProductQuantityBindingBase

    /**
     * Built in onViewCreated; onDestroyView clears its incrementing and decrementing flags so no
     * further steps fire after the view is gone.
     */
    var counterHandler: AutoRepeater? = null

    /**
     * Used only by updateQuantityState, which marks the product's item through itemRepository once
     * the over-stock alert is cleared.
     */
    @Inject
    lateinit var basketOrchestrator: CartRepository

    @Inject
    lateinit var analyticsTracker: AgentEventTracker

    /**
     * The first cached discount whose payload variantId equals the product's variantId, or null
     * when none matches.
     */
    @JvmField
    var volumetricDiscount: VolumetricDiscount? = null
    /**
     * Its discount value is read by updateTotalPrice as the volumetric price, and null counts as
     * 0.0. This class itself only clears it.
     */
    @JvmField
    var volumetricSlab: VolumetricDiscountSlab? = null

    /**
     * An optional callback function that gets invoked when the quantity selection dialog is submitted.
     * It provides the entered quantity, the corresponding [ProductModel], and the [ProductQuantitySheet]
     * for reference.
     */
    @JvmField
    var quantityCallback: ((String, Int, ProductModel, ProductQuantitySheet) -> Unit)? =
        null
    /**
     * Read from the "productModel" argument; while null, price, stock and detail updates are
     * skipped.
     */
    @JvmField
    var product: ProductModel? = null
    /**
     * Read from "productQuantityFromBasket"; it is the counter's start value and the value
     * restoreQuantityInput puts back into the field.
     */
    @JvmField
    var initialQuantity: Int = 0

    val viewModel: ProductQuantityViewModel by viewModels()

    /**
     * Cancelled in both onDestroyView and onDestroy, so onViewCreated replaces it when inactive
     * before launching work on it.
     */
    var coroutineScope: CoroutineScope = MainScope()

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Only a positive number restores the confirm style and enables minus; at 0
     * updateQuantityState still disables minus.
     */
    override fun onDecrement(number: Long) {
        if (number > 0) {
            updateActionButton(true)
        }
        binding.quantityInput.setText(number.toString())
        updateTotalPrice(number.toString())
        updateQuantityState(number)
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onIncrement(number: Long) {
        // Moving up while the field reads 0 restores the confirm state before the new quantity
        // is shown.
        if ((binding.quantityInput.text.toString().toIntOrNull() ?: 0) == 0) {
            updateActionButton(true)
        }
        binding.quantityInput.setText(number.toString())
        // Reads the field back after setting it; a 0 switches the button to the remove style and
        // disables minus.
        if (binding.quantityInput.text.toString().toInt() == 0) {
            updateActionButton(false)
        }
        updateTotalPrice(number.toString())
        updateQuantityState(number)
    }

    /**
     * Empty or non-numeric input counts as 0. The use case gets the selected slab's discount (0.0
     * if none), the actual and discounted prices and the quantity, and its result is formatted
     * into quantityTotal. Nothing changes when product is null.
     */
    fun updateTotalPrice(quantityStr: String) {
        val quantity = quantityStr.toIntOrNull() ?: 0
        val volumetricPrice = volumetricSlab?.discount?.toDoubleOrZero()
            ?: 0.0
        product
            ?.let {
                val price = viewModel.getProductPriceUseCase(
                    volumetricPrice = volumetricPrice,
                    basePrice = it.actualPrice.toDoubleOrZero(),
                    sellingPrice = it.discountedPrice.toDoubleOrZero(),
                    quantity = quantity
                )
                binding.quantityTotal.text =
                    getString(R.string.quantity_total_value, price.toString().formatPrice())
            }
    }

    /**
     * Executes the quantity state update while checking in stock or not.
     * @param quantity the quantity entered by user
     */
    fun updateQuantityState(quantity: Long): Boolean {
        // Both buttons are re-enabled first, so each call derives their state only from the
        // current quantity and stock.
        binding.plusIcon.isEnabled = true
        binding.minusIcon.isEnabled = true
        product?.let { product ->
            val maxStockQuantity = product.availableStock
            // Example with stock 5: quantity 5 disables plus; 0 disables minus; 6 shows the alert
            // and disables confirm.
            if (quantity >= maxStockQuantity) {
                binding.plusIcon.isEnabled = false
            }
            if (quantity == 0L) {
                binding.minusIcon.isEnabled = false
            }
            if (quantity > maxStockQuantity) {
                // The alert is set up only when not already visible, so repeated over-stock values
                // fall through and return false without re-rendering.
                if (binding.quantityAlertView.visibility != View.VISIBLE) {
                    binding.quantityAlertText.text =
                        getString(
                            R.string.quantity_alert_text,
                            maxStockQuantity.toString()
                        )
                    binding.quantityAlertView.show()
                    binding.confirmButton.isEnabled = false
                    binding.confirmButton.alpha = 0.3f
                    return false
                }
            }

            // Acts only when the alert is showing. Dropping back to stock or below hides it,
            // re-enables confirm and returns true, which is the only path that returns true.
            if (quantity <= maxStockQuantity) {
                if (binding.quantityAlertView.visibility == View.VISIBLE) {
                    product.notifyMe = false
                    // A null variantId is passed on as an empty string.
                    val productId = product.variantId ?: ""
                    // The repository gets a new MainScope before the update is launched on it.
                    basketOrchestrator.scope = MainScope()
                    basketOrchestrator.scope.launch {
                        basketOrchestrator.itemRepository.updateItem(productId, true)
                    }
                    binding.quantityAlertView.visibility = View.GONE
                    binding.confirmButton.isEnabled = true
                    binding.confirmButton.alpha = 1.0f
                    return true
                }
            }
        }
        return false
    }

    /**
     * Method for updating the button labels with remove if quantity is reaching to zero
     */
    fun updateActionButton(isValueGreaterThanZero: Boolean) {
        // False gives the magenta remove style and disables minus; true gives the black confirm
        // style and enables minus.
        if (!isValueGreaterThanZero) {
            binding.confirmButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.corner_majenta_layout)
            binding.confirmButton.text =
                context?.getString(R.string.quantity_dialog_button_remove_text)
            binding.minusIcon.isEnabled = false
        } else {
            binding.confirmButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.black_round_corner)
            binding.confirmButton.text = context?.getString(R.string.confirm_quantity)
            binding.minusIcon.isEnabled = true
        }
    }

    /**
     * A positive initialQuantity is written back with the caret at its end; zero or less empties
     * the field.
     */
    fun restoreQuantityInput() {
        if (initialQuantity > 0) {
            binding.quantityInput.setText(initialQuantity.toString())
            binding.quantityInput.setSelection(initialQuantity.toString().length)
        } else {
            binding.quantityInput.text?.clear()
        }
    }

    /**
     * The dialog takes its style from getTheme, i.e. BottomSheetDialogTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener(BottomSheetShowListener())
        }
    }

    /**
     * Configures the bottom sheet behaviour once the dialog is shown.
     */
    private inner class BottomSheetShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface?) {
            // A dialog that is not a BottomSheetDialog leaves the behaviour untouched.
            val bottomSheetDialog = dialog as? BottomSheetDialog

            bottomSheetDialog
                ?.findViewById<View>(com.tech.bazaar.agent.R.id.design_bottom_sheet)
                ?.let { initialView ->
                    BottomSheetBehavior.from(initialView).apply {
                        // Together these settings keep the sheet from being hidden, dragged or
                        // cancelled by the user through the sheet behaviour.
                        state = BottomSheetBehavior.STATE_COLLAPSED
                        isHideable = false
                        isDraggable = false
                        isCancelable = false
                        skipCollapsed = true
                    }
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent; every method touching binding depends on this having run.
        binding =
            ProductQuantityBindingBase.inflate(
                inflater
            )
        return binding.root
    }

    override fun onDestroy() {
        // Cancelling a scope that onDestroyView already cancelled has no further effect.
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        initialQuantity = 0
        // The sheet is shown again for other products: the slab reached for this one goes with it.
        volumetricSlab = null
        hideKeyboard(binding.quantity.editText!!)
        // Stops the pending delayed restore from onViewCreated from touching the destroyed view.
        coroutineScope.cancel()
        counterHandler?.let { handler ->
            if (handler.isIncrementing || handler.isDecrementing) {
                handler.isIncrementing = false
                handler.isDecrementing = false
            }
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Each resume puts the field back to initialQuantity, discarding an unconfirmed typed
        // value.
        restoreQuantityInput()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both values come from the fragment arguments under the keys shown.
        arguments?.run {
            product = get("productModel") as ProductModel?
            initialQuantity = get("productQuantityFromBasket") as Int
        }

        // The lookup and slab list run only when checkIfPrimeAgentUseCase returns true; otherwise
        // the slab section keeps its layout visibility.
        if (viewModel.checkIfPrimeAgentUseCase()) {
            volumetricDiscount =
                viewModel.getVolumetricPromoFromCacheUseCase.getVolumetricDiscounts()
                    .find { volumetricDiscount ->
                        volumetricDiscount.payload?.variantId == product?.variantId
                    }

            // The flag is stored on the product itself as well as driving the section's
            // visibility.
            product?.isVolumetricDiscountAvailable = volumetricDiscount != null
            binding.volumetricDiscount.root.visibility =
                if (product?.isVolumetricDiscountAvailable == true) View.VISIBLE else View.GONE
            if (product?.isVolumetricDiscountAvailable == true) {
                // The adapter receives the product's actual price as walletBalance along with the
                // slabs.
                volumetricDiscount?.discountSlab
                    ?.let { slabs ->
                        adapter = VolumetricSlabAdapter(
                            walletBalance = product?.actualPrice.toDoubleOrZero(),
                            slabs = slabs
                        ).apply {
                            // Slab taps are handed to a handler that holds this sheet.
                            onSlabClick = VolumetricSlabSelectedHandler(this@ProductQuantitySheet)
                        }
                        with(
                            binding.volumetricDiscount.slabsList
                        ) {
                            // The qualifier is needed because inside with(slabsList) a bare
                            // adapter would refer to the RecyclerView's own property.
                            adapter = this@ProductQuantitySheet.adapter
                        }
                        binding.volumetricDiscount.slabsList.visibility = View.VISIBLE
                    }
            }
        }

        // The counter runs from 0 to availableStock (0 with no product), in steps of 1 every 200
        // ms, without wrapping, and reports to this sheet.
        counterHandler = AutoRepeater(
            AutoRepeater.Builder()
                .apply {
                    decrementalView = binding.minusIcon
                    incrementalView = binding.plusIcon
                    minRange = 0
                    maxRange = product?.availableStock ?: 0L
                    startNumber = initialQuantity.toLong()
                    isCycle = false
                    counterDelay = 200
                    counterStep = 1
                    listener = this@ProductQuantitySheet
                    context = this@ProductQuantitySheet.context
                }
        )

        val productImg = product?.imageUrl
        // The literal string "null" is treated like a missing URL and shows the placeholder.
        if (productImg.isNullOrEmpty() || productImg == "null") {
            val imgRes = R.drawable.product_placeholder
            binding.quantityThumbnailImage.load(imgRes)
        } else {
            binding.quantityThumbnailImage.load(productImg)
        }

        // Digits only and at most four characters, so typed quantities stay within 0 to 9999.
        binding.quantityInput.filters =
            arrayOf(DigitsOnlyFilter(), InputFilter.LengthFilter(4))

        // Typed changes go through a watcher that holds this sheet.
        binding.quantityInput.addTextChangedListener(
            QuantityTextWatcher(this)
        )

        // When the check hides a visible alert, the field is focused at once. Otherwise, after 500
        // ms the field is restored and focused. The delay runs on Dispatchers.Default and the view
        // work resumes on the main scope.
        if (updateQuantityState(initialQuantity.toLong())) {
            binding.quantity.editText?.let { focusWhenWindowReady(it) }
        } else {
            // A previous onDestroyView may have cancelled the scope, and a cancelled scope would
            // not start the launch.
            if (!coroutineScope.isActive) {
                coroutineScope = MainScope()
            }
            coroutineScope.launch {
                withContext(Dispatchers.Default) {
                    delay(500)
                }
                restoreQuantityInput()
                binding.quantity.editText?.let { focusWhenWindowReady(it) }
            }
        }
        /**
         * Quantity input and keyboard management
         */
        restoreQuantityInput()

        /**
         * Updated product details
         */
        binding.productTitle.text = product?.name
        // The brand name is shown in priceKG only when it is non-empty.
        product?.let { product ->
            if (!product.brandName.isNullOrEmpty()) {
                binding.priceKG.text = product.brandName
                binding.priceKG.show()
            }

            // The retail price line appears only for a positive retail price.
            if (product.retailPrice.toDoubleOrZero() > 0.0) {
                binding.priceRetail.text =
                    getString(R.string.retail_price, product.retailPrice.formatPrice())
                binding.priceRetail.show()
            }
        }
        /**
         * Updated the quantity values
         */
        product?.let { product ->
            if (product.discountedPrice.toDoubleOrZero() > 0.0) {
                // A positive discounted price is shown in preference to the actual price.
                binding.productPrice.text =
                    getString(
                        R.string.quantity_total_value,
                        product.discountedPrice.formatPrice()
                    )
            } else {
                binding.productPrice.text =
                    getString(R.string.quantity_total_value, product.actualPrice.formatPrice())
            }
        }

        // Seeds the total from the field as restored above.
        updateTotalPrice(binding.quantityInput.text.toString())

        /**
         *  Initializing the listeners.
         */
        binding.confirmButton.setOnClickListener(app.categories.FragmentClickListener(13, this))
    }
}
