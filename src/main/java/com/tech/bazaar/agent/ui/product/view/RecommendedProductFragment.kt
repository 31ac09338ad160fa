package com.tech.bazaar.agent.ui.product.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel
import com.tech.bazaar.agent.ui.product.viewmodel.ProductSearchViewModel
import com.todkars.shimmer.ShimmerRecyclerView
import app.agent.analytics.AgentEventTracker
import app.repository.basket.CartRepository
import app.product.callbacks.HiltRecommendedProductFragment
import app.product.callbacks.RecommendedProductQuantityChangeHandler
import app.product.callbacks.RecommendedScrollListener
import app.product.callbacks.RecommendedStatesObserverJob
import coil.ImageLoader
import app.databinding.ProductListBindingBase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.ui.product.ProductAdapter
import product.search.fetchRecommendedProducts
import app.session.UserSessionRepository
import app.promo.slabs.ProductQuantitySheet
import app.product.state.RecommendedProductsState
import app.ui.requestFocusDelayed
import app.ui.show
import app.ui.widget.CustomToast

/**
 * Show recommended products
 */
class RecommendedProductFragment : HiltRecommendedProductFragment(), TextWatcher {

  companion object {
    /**
     * Starting value of retryCount.
     */
    const val ZERO: Int = 0
  }

  /**
   * Local view model
   */
  internal val productSearchViewModel: ProductSearchViewModel by viewModels()

  /**
   * Used for cart state change
   *
   * It will allow us to get current instance of OrderViewModel
   */
  internal val orderViewModel: OrderViewModel by viewModels()

  /**
   * Observe cart state change and reflect on the cart button
   */
  internal fun observeBasketCount() {
    /*
    * Update basket count on state change
    * */
    orderViewModel.observeCartState().observe(viewLifecycleOwner) {
      binding.cartButton.count = it
    }
  }

  /**
   * Binding for product list fragment view
   *
   * @see [ProductListBindingBase]
   */
  lateinit var binding: ProductListBindingBase

  /**
   * Holds [ProductAdapter] reference
   */
  lateinit var adapter: ProductAdapter

  /**
   * Hold reference from previously opened product quantity sheet
   */
  internal var quantityDialog: ProductQuantitySheet? = null

  /**
   * Holds retry count
   */
  var retryCount: Int = ZERO

  /**
   * Toast currently shown, cancelled on pause
   */
  var toast: CustomToast? = null

  /**
   * Scope for the product adapter, its work cancelled with the view
   */
  val scope: CoroutineScope = MainScope()

  /**
   * To load the product images
   *
   * @see [ImageLoader]
   */
  @Inject
  lateinit var imageLoader: ImageLoader

  /**
   * @see [UserSessionRepository]
   */
  lateinit var userRepository: UserSessionRepository

  /**
   * Holds instance for [CartRepository] used to set product quantity in basket
   *
   * @see [CartRepository]
   */
  @Inject
  lateinit var basketOrchestrator: CartRepository

  /**
   * To perform the analytics log
   */
  @Inject lateinit var tracker: AgentEventTracker

  /**
   * Product quantity sheet instance
   */
  internal val subscriptions: ProductQuantitySheet = ProductQuantitySheet()

  /**
   * Color used by the base fragment for this screen
   */
  override fun getStatusBarColor(): Int = ContextCompat.getColor(requireContext(), R.color.white)

  /**
   * Only onTextChanged reacts to input; the other TextWatcher callbacks are left empty.
   */
  override fun beforeTextChanged(
    s: CharSequence?, start: Int, count: Int, after: Int
  ) {

  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {

    /*
    * Binding for product list fragment layout
    * */
    binding = ProductListBindingBase.inflate(inflater)

    binding.searchLayout.imageViewBack.show()

    binding.searchLayout.imageViewBack.setOnClickListener {
      navController.popBackStack()
    }

    binding.cartButton.setOnClickListener {
      navController.navigate(R.id.basketFragment)
    }

    binding.searchLayout.keywordInput.addTextChangedListener(this)

    binding.searchLayout.keywordInput.requestFocusDelayed()

    setupProductILPagingAdapter()

    return binding.root
  }

  /**
   * Set up the product list adapter
   */
  private fun setupProductILPagingAdapter() {
    /*
    * Load products in recycler view
    * */
    adapter = ProductAdapter(
      scope = scope,
      imageLoader = imageLoader,
      eventHandler = basketOrchestrator
    )

    // The handler and the scroll listener both receive this fragment to act on its state.
    adapter.itemClickListener = RecommendedProductQuantityChangeHandler(recommendedFragment = this)

    (binding.productIncludeLayout.productList as ShimmerRecyclerView).adapter = adapter

    val shimmerList = binding.productIncludeLayout.productList as ShimmerRecyclerView

    shimmerList.addOnScrollListener(RecommendedScrollListener(fragment = this))
  }

  override fun onDestroyView() {
    // Cancels the coroutines given to ProductAdapter so they stop with the view.
    scope.coroutineContext.cancelChildren()
    super.onDestroyView()
  }

  override fun onDestroy() {
    scope.cancel()
    super.onDestroy()
  }

  override fun afterTextChanged(s: Editable?) {

  }

  override fun onPause() {
    // Cancelling the toast keeps it from staying over the next screen.
    toast?.cancel()

    basketOrchestrator.pause()

    // Clearing the field on pause means the keyword is gone on return. The resulting onTextChanged
    // has length 0, so it does not navigate.
    binding.searchLayout.keywordInput.setText("")

    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    // The field was emptied in onPause, so focus is requested again for new typing.
    binding.searchLayout.keywordInput.requestFocusDelayed()
    observeBasketCount()
  }

  override fun onTextChanged(
    s: CharSequence?, start: Int, before: Int, count: Int
  ) {

    with(binding.searchLayout.keywordInput) {

      // Search opens only from three characters on. For example, "ab" stays here and "abc"
      // navigates.
      if (text?.length!! > 2) {

        // onTextChanged fires on every keystroke. This action is valid only from this destination,
        // and NavController throws if it is used elsewhere, so navigation happens only while this
        // screen is current.
        if (navController.currentDestination?.id == R.id.recommendedProductFragment) {

          /*
          * Open product search with the typed keyword
          * */
          navController.navigate(
            R.id.action_recommendedProductFragment_to_productSearchFragment,
            Bundle().apply {
              // The typed keyword travels to the search screen under the "KEYWORD" key.
              putString("KEYWORD", text.toString())
            },
            null
          )
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The observer job runs only while the view lifecycle is at least created, and it ends with
    // the view.
    viewLifecycleOwner.lifecycleScope.launchWhenCreated { RecommendedStatesObserverJob(fragment = this@RecommendedProductFragment).run() }

    /*
    * Start loading recommended products
    * */
    with(productSearchViewModel) {

      uiState.value = RecommendedProductsState.RecommendedProductsError

      // The fetch runs in viewModelScope, so it is not cancelled by onDestroyView.
      viewModelScope.launch { fetchRecommendedProducts() }
    }
  }

}
