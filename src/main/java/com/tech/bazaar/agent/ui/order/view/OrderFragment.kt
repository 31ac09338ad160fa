package com.tech.bazaar.agent.ui.order.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.basket.ui.BasketAdapter
import app.categories.NavigationClickListener
import androidx.core.content.ContextCompat
import coil.ImageLoader
import app.databinding.AbstractHomeBinding
import app.format.DurationFormatter
import app.order.BaseFragment
import app.order.BasketItemClickHandler
import app.order.BasketListUpdater
import app.order.BasketStateObserver
import app.order.ConfirmOrderDialogHandler
import app.order.OrderActionHandler
import app.order.OrderStateObserver
import app.order.RemoveItemDialogHandler
import app.order.SubmitOrderObserver
import app.promo.slabs.ProductQuantitySheet
import app.repository.basket.CartRepository
import app.session.UserSessionRepository
import app.ui.DebouncedClickListener
import app.ui.formatIntArg
import app.ui.setBackgroundTint
import app.ui.setVisible
import app.ui.show
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.dialog.BazaarValidationDialog
import com.tech.bazaar.agent.ui.dialog.DialogLauncher
import com.tech.bazaar.agent.ui.order.model.BasketModel
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel
import featureflag.FeatureFlags
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class OrderFragment : BaseFragment(){

    lateinit var binding: AbstractHomeBinding

    @Inject
    lateinit var userRepository: UserSessionRepository

    @Inject
    lateinit var dialogFactory: DialogLauncher

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var basketOrchestrator: CartRepository

    @Inject
    lateinit var featureFlags: FeatureFlags

    override fun getStatusBarColor(): Int = ContextCompat.getColor(requireContext(), R.color.white)

    private var isBasketInitialized = false

    /**
     * Set once the agent confirms the order and the balance check passes; the next successful cart
     * refresh then goes on to the tax details and the order submission.
     */
    var confirmed = false

    private val mainCoroutineScope: CoroutineScope = MainScope()

    private lateinit var basketRecyclerViewAdapter: BasketAdapter

    internal lateinit var quantitySheet : ProductQuantitySheet

    var baskets: ArrayList<BasketModel> = ArrayList()

    val viewModel: OrderViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the order home layout
        binding = AbstractHomeBinding.inflate(inflater)

        /**
         * Load the customer details from the repository store name and phone
         */
        val customer = viewModel.userRepository.customer
        // Both parts are concatenated even when null, so a missing customer or field shows the
        // text "null" in the title.
        binding.titleText.text = "" + customer?.storeName + " - " + customer?.phone

        /**
         * Process order button handler
         */
        binding.processOrder.processPay.setOnClickListener(DebouncedClickListener(600,ConfirmOrderDialogHandler(this)))

        binding.imageView.setOnClickListener(OrderActionHandler(this,0))

        binding.footerBinding.root.setOnClickListener(NavigationClickListener(10,this))

        binding.titleText.setOnClickListener(OrderActionHandler(this,1))

        /**
         * Basket state observer
         */
        viewModel.basketStateLiveData.observe(viewLifecycleOwner, SubmitOrderObserver(this))

        viewModel.viewEventLiveData.observe(viewLifecycleOwner, BasketStateObserver(this))

        viewModel.orderStateLiveData.observe(viewLifecycleOwner, OrderStateObserver(this))

        refreshBaskets()

        /**
         * Returning the fragment view.
         */
        return binding.root
    }

    override fun onDestroyView() {
        mainCoroutineScope.cancel()
        super.onDestroyView()
    }

    override fun onPause() {
        // The cart repository is stopped while paused; baskets are observed again in onResume.
        basketOrchestrator.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        observeBaskets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // BasketListUpdater is a second observer of the same order state, bound to the view
        // lifecycle, alongside the one in observeBaskets.
        viewModel.observeOrderState().observe(viewLifecycleOwner, BasketListUpdater(this))

    }

    /**
     * Request for refresh baskets
     */
     fun refreshBaskets() {

         // The spinner stays visible until the observer in observeBaskets receives a result and
         // hides it.
         binding.progressBar.visibility = View.VISIBLE

         /**
          * Loading the baskets using the view model's coroutine scope.
          */
         viewModel.viewModelScope.launch {
             viewModel.refreshBaskets()
         }

    }

    /**
     * Observing to the Basket changes and populating its view on UI.
     */
    fun observeBaskets() {
        // Bound to the view lifecycle; onResume calls this every time the fragment resumes, and
        // each call observes a new one-shot order state.
        viewModel.observeOrderState().observe(viewLifecycleOwner) { result: List<BasketModel>? ->
            baskets = (result ?: ArrayList<BasketModel>()) as ArrayList<BasketModel>

            binding.progressBar.visibility = View.GONE
            /**
             * Remove the message layout from the screen always
             */

            setReviewAlertVisible(false)

            /**
             * Checking if baskets are empty then hide the content and
             * if it is not empty then show the content.
             */
            if (baskets.isEmpty()) {

                /**
                 * Hide the basket screen
                 */
                setContentVisible(false)

            }
            else {

                /**
                 * Show the basket screen
                 */
                setContentVisible(true)

                // Any single selected basket is enough to show the alert and block payment; the
                // loop doesn't stop early, which only repeats the same call.
                for(item in baskets){
                    if(item.isSelected){
                        setReviewAlertVisible(true)
                    }
                }

                setContentVisible(baskets.isNotEmpty())

                /**
                 * Disable nested scrolling on the basket list
                 */
                binding.basketRecyclerView.isNestedScrollingEnabled = false
                // A new layout manager and adapter are built for every emitted result, replacing
                // the previous ones.
                val linearLayoutManager = LinearLayoutManager(context)
                binding.basketRecyclerView.setLayoutManager(linearLayoutManager)

                /**
                 * Passing the list of the baskets in the adapter.
                 */
                basketRecyclerViewAdapter = BasketAdapter(imageLoader)
                basketRecyclerViewAdapter.baskets = baskets

                basketRecyclerViewAdapter.onIncrease = BasketItemClickHandler(this@OrderFragment)

                basketRecyclerViewAdapter.onDecrease = RemoveItemDialogHandler(this@OrderFragment)
                binding.basketRecyclerView.setAdapter(basketRecyclerViewAdapter)


                // Calculate and display the subtotal, service fee (if applicable), and total price

                binding.processOrder.subtotalValue.text = getString(R.string.currency) + " " + DurationFormatter.format(java.lang.String.valueOf(viewModel.calculateTotalPrice(baskets)))

                /**
                 * Show service charge if it is available
                 */

                if (!(viewModel.orderRepository.platformFees == 0.0) && featureFlags.isApplyServiceCharges) {
                    binding.processOrder.totalLabel.text = getString(R.string.bill)
                    binding.processOrder.consServiceFee.show()
                    binding.processOrder.serviceFeeValue.text = getString(R.string.currency) + " " + DurationFormatter.format(
                        java.lang.String.valueOf(viewModel.orderRepository.platformFees)
                    )
                    // The grand total adds the service charge rounded up, while the fee row shows
                    // it unrounded: a basket total of 100.0 with a 2.3 charge shows a fee of 2.3
                    // and a total of 103.0.
                    binding.processOrder.grandTotalValue.text = getString(R.string.currency) + " " + DurationFormatter.format(java.lang.String.valueOf(viewModel.calculateTotalPrice(baskets)?.plus(
                        ceil(viewModel.orderRepository.platformFees))))
                }else{
                    binding.processOrder.totalLabel.text = getString(R.string.total)
                }
            }


        }


    }

    fun showValidationDialog(
        totalItemCount: Int,
        unavailableItemCount: Int,
        action: () -> Unit
    ){
        // Create the args for showing the dialog
        val context = dialogFactory.appContext
        val title = formatIntArg(context, R.string.dialog_title,totalItemCount)
        // The message counts only available items, e.g. 5 items with 2 unavailable gives 3.
        val message1 = formatIntArg(context, R.string.dialog_message_1,totalItemCount - unavailableItemCount)
        val buttonText = context.getString(R.string.dialog_button_title)
        val imageRes = R.drawable.invalidate_order_image
        val args = BazaarValidationDialog.Builder(
            imageRes,
            title,
            message1,
            buttonText,
            null,
            true
        )

        val bundle = Bundle()
        // The completion action is set on the dialog class rather than passed in the bundle, so
        // each call replaces the action of the previous one.
        BazaarValidationDialog.onButtonClick = action
        bundle.putParcelable("arg_validation_data", args)
        val dialog = BazaarValidationDialog()
        dialog.arguments = bundle
        val fragmentManager = parentFragmentManager
        val tag = BazaarValidationDialog::class.java.name
        if (!dialog.isAdded) {
            dialog.show(fragmentManager, tag)
        }

    }

    internal val productQuantitySheet = ProductQuantitySheet()


    fun setReviewAlertVisible(isVisible: Boolean) {
        binding.reviewAlertView.setVisible(isVisible)
        // While the review alert is shown, the pay button is disabled and tinted with the
        // translucent color, so an order can't be submitted.
        binding.processOrder.processPay.isEnabled = !isVisible
        setBackgroundTint(if (isVisible) R.color.black_with_opacity else R.color.black, binding.processOrder.processPay)
    }


    /**
     * The divider, order summary and basket list are always shown or hidden together.
     */
    fun setContentVisible(isVisible: Boolean) {
        binding.view.setVisible(isVisible)
        binding.processOrder.processOrderRoot.setVisible(isVisible)
        binding.basketRecyclerView.setVisible(isVisible)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
