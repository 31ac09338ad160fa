/*
 * Shows a paged list of products for the category id passed in the fragment arguments, with a cart
 * badge and a search field that opens a separate search screen. onCreateView swaps in a new status
 * LiveData on the view model's repository, builds the paged list from a category data source
 * factory that gets that repository and cached volumetric discounts, and hands both streams to
 * observer objects that receive this fragment. onResume subscribes the cart count, and onPause
 * cancels the toast, pauses the basket and clears the search text. The fragment registers itself
 * as the search field's text watcher.
 */
package com.tech.bazaar.agent.ui.product.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import app.agent.analytics.AgentEventTracker
import app.repository.basket.CartRepository
import app.session.UserSessionRepository
import app.product.callbacks.HiltProductFragment
import app.product.callbacks.ProductPagedListObserver
import app.product.callbacks.ProductStateLambda
import app.databinding.ProductListBindingBase
import product.datasource.ProductByCategoryDataSourceFactory
import app.ui.show
import coil.ImageLoader
import order.OrderUseCase
import app.ui.product.ProductListAdapter
import app.promo.slabs.ProductQuantitySheet
import app.ui.widget.CustomToast

import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel
import com.tech.bazaar.agent.ui.product.viewmodel.ProductSearchViewModel

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren

class ProductFragment : HiltProductFragment(), TextWatcher {

    private lateinit var orderOrchestrator: OrderUseCase
    lateinit var basketOrchestrator: CartRepository
    @JvmField
    var appEvents: AgentEventTracker? = null
    internal lateinit var quantityDialog: ProductQuantitySheet
    internal val quantityBottomSheet = ProductQuantitySheet()
    lateinit var userRepository: UserSessionRepository

    internal lateinit var binding: ProductListBindingBase
    private var categoryId: String? = null
    /**
     * Starts at DEFAULT_INDEX, which is 0.
     */
    internal var pageNumber: Int = DEFAULT_INDEX
    internal lateinit var adapter: ProductListAdapter
    internal var toast: CustomToast? = null
    private val productSearchViewModel: ProductSearchViewModel by viewModels()
    internal val orderViewModel: OrderViewModel by viewModels()

    @JvmField
    var imageLoader: ImageLoader? = null
    /**
     * Coroutines in this scope run on the main dispatcher.
     */
    internal val coroutineScope = MainScope()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getStatusBarColor(): Int = ContextCompat.getColor(requireContext(), R.color.white)

    /**
     * Writes each emitted cart count onto the cart button badge; the observer is bound to
     * viewLifecycleOwner, so it is removed when the view is destroyed.
     */
    fun observeBasketCount() {
        val data = orderViewModel.observeCartState()

        data.observe(viewLifecycleOwner) { count ->
            binding.cartButton.count = count
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProductListBindingBase.inflate(inflater)

        arguments?.let { bundle ->
            categoryId = bundle.getString("category_id")
        }
        binding.subProductByProgressBar.show()
        // Throws a NullPointerException if the arguments are missing or lack "category_id".
        val id = categoryId!!
        // Fresh status holder and a paged list of the category's products, 15 per page
        val productRepository = productSearchViewModel.productSearchRepository
        // Must run before the factory is built and before the observe call below, which reads this
        // same holder back from the repository.
        productRepository.resultLiveData = MutableLiveData()
        val config = PagedList.Config.Builder().setPageSize(15).build()
        val discounts = productSearchViewModel.getVolumetricPromoFromCacheUseCase.getVolumetricDiscounts()
        val factory = ProductByCategoryDataSourceFactory(productRepository, id, discounts)
        LivePagedListBuilder(factory, config).build()
            .observe(viewLifecycleOwner, ProductPagedListObserver(this))
        productSearchViewModel.productSearchRepository.resultLiveData?.let { productStatus ->
            productStatus.observe(viewLifecycleOwner, ProductStateLambda(this))
        }
        binding.searchLayout.imageViewBack.show()
        binding.searchLayout.imageViewBack.setOnClickListener(View.OnClickListener {
            navController.popBackStack()
        })

        binding.cartButton.setOnClickListener(View.OnClickListener {
            navController.navigate(R.id.action_productFragment_to_orderFragment)
        })
        binding.searchLayout.keywordInput.addTextChangedListener(this)
        return binding.root
    }
    override fun onDestroyView() {
        // cancelChildren stops running jobs but keeps the scope itself active, so it can still
        // launch work if the view is created again.
        coroutineScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }
    override fun onPause() {
        toast?.cancel()
        basketOrchestrator.pause()
        // Clearing the field fires onTextChanged with length 0, which does not navigate, so the
        // field is empty when the user returns from search.
        binding.searchLayout.keywordInput.setText("")
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
        observeBasketCount()
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val keyword = binding.searchLayout.keywordInput
        // Opens the product search once more than two characters are typed
        if (keyword.text?.length!! > 2) {
            val destination = navController.currentDestination
            // Further keystrokes after navigation has started find a different current destination
            // and are ignored, so the search screen is not pushed twice.
            if (destination?.id == R.id.productFragment) {
                val bundle = Bundle()
                // The search screen gets the full typed text under the "KEYWORD" key.
                bundle.putString("KEYWORD", keyword.text.toString())
                navController.navigate(
                    R.id.action_productFragment_to_productSearchFragment,
                    bundle
                )
            }
        }
    }
    override fun afterTextChanged(s: Editable?) {}
}
