/*
 * Shows a paged product search whose initial keyword comes from the fragment arguments. Typing
 * triggers a delayed search: once the input holds more than two characters, each keystroke starts
 * a coroutine that waits 500 ms, re-reads the text, and, if it is still long enough, builds a
 * fresh paged list and observes it through result and state handler objects. The cart button badge
 * is fed by two order view model streams, observed on resume against the view lifecycle. Search
 * coroutines run in a MainScope whose children are cancelled when the view is destroyed, and
 * pausing cancels the toast and pauses the cart repository.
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
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel
import com.tech.bazaar.agent.ui.product.viewmodel.ProductSearchViewModel
import app.agent.analytics.AgentEventTracker
import app.categories.NavigationClickListener
import coil.ImageLoader
import app.databinding.SubProductBaseBinding
import app.product.callbacks.HiltProductSearchFragment
import app.product.callbacks.ProductSearchClickListener
import app.product.callbacks.ProductSearchResultsHandler
import app.product.callbacks.ProductSearchStateHandler
import app.promo.slabs.ProductQuantitySheet
import app.repository.basket.CartRepository
import app.session.UserSessionRepository
import app.ui.show
import app.ui.widget.CustomToast
import app.ui.product.ProductListAdapter
import product.datasource.ProductSearchDataSourceFactory
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProductSearchFragment : HiltProductSearchFragment(), TextWatcher {

    internal lateinit var binding: SubProductBaseBinding
    private val searchVm: ProductSearchViewModel by viewModels()
    internal val orderViewModel: OrderViewModel by viewModels()
    internal lateinit var adapter: ProductListAdapter
    internal lateinit var quantityDialog: ProductQuantitySheet
    internal val quantitySheet: ProductQuantitySheet = ProductQuantitySheet()
    /**
     * Set only from the "KEYWORD" argument; stays null when no arguments are passed.
     */
    private var keyword: String? = null
    /**
     * Not tied to any lifecycle by itself, so onDestroyView must clear its children by hand.
     */
    internal val coroutineScope = MainScope()
    internal var pageIndex = 0
    internal var toast: CustomToast? = null

    @Inject
    internal lateinit var appEvents: AgentEventTracker

    @Inject
    internal lateinit var sessionStore: UserSessionRepository

    @Inject
    internal lateinit var basketOrchestrator: CartRepository

    @Inject
    internal lateinit var imageLoader: ImageLoader

    override fun getStatusBarColor(): Int = ContextCompat.getColor(requireContext(), R.color.white)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SubProductBaseBinding.inflate(inflater)
        arguments?.let {
            val safeKeyword = it.getString("KEYWORD")
            keyword = safeKeyword
        }

        binding.searchLayout.cancel.show()
        binding.searchLayout.imageViewBack.show()

        binding.searchLayout.keywordInput.apply {
            addTextChangedListener(this@ProductSearchFragment)
            // The text watcher is attached first, so this setText fires onTextChanged, and a
            // passed keyword of three or more characters starts a search right away.
            setText(keyword)
            setSelection(3)
        }

        binding.searchLayout.cancel.setOnClickListener(ProductSearchClickListener(this, 0))

        binding.searchLayout.imageViewBack.setOnClickListener(NavigationClickListener(13, this))

        binding.floatingButtonCart.setOnClickListener(ProductSearchClickListener(this, 1))

        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling the children rather than the scope keeps it usable when the view is
        // recreated, and it stops pending delayed searches from touching a binding that no longer
        // exists.
        coroutineScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onPause() {
        toast?.cancel()
        basketOrchestrator.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        observeOrderCounts()
    }

    fun observeOrderCounts() {
        orderViewModel.observeOrderState()
            .observe(viewLifecycleOwner) {
                // A null order state shows 0, otherwise the list size; the cart stream below
                // writes the same badge, so whichever emits last sets the count.
                binding.floatingButtonCart.count = if (it != null) it.size else 0
            }

        orderViewModel.observeCartState()
            .observe(viewLifecycleOwner) {
                binding.floatingButtonCart.count = it
            }
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int, before: Int, count: Int
    ) {
        val keywordInput = binding.searchLayout.keywordInput
        // The cancel button is hidden while there is text and shown when the field is empty.
        if (keywordInput.text?.length!! > 0) {
            binding.searchLayout.cancel.visibility = View.GONE
        } else {
            binding.searchLayout.cancel.show()
        }

        // More than two characters are needed, so "ab" starts nothing and "abc" starts a delayed
        // search.
        if (keywordInput.text?.length!! > 2) {
            coroutineScope.launch {
                // Let typing settle before running the search.
                delay(500)
                // The text is read again after the delay, so the search uses what is in the field
                // now rather than what was there at the keystroke; if it has shrunk to two
                // characters or fewer, nothing runs.
                val inputKeyword = keywordInput.text.toString()

                if (inputKeyword.length > 2) {
                    val viewModel = searchVm
                    // A new LiveData is set on the repository before the factory is built, so the
                    // state observer attached below watches this search and not an earlier one.
                    viewModel.productSearchRepository.resultLiveData = MutableLiveData()
                    val dataSourceFactory =
                        ProductSearchDataSourceFactory(viewModel.productSearchRepository, inputKeyword)
                    // Pages load 20 items at a time.
                    val config = PagedList.Config.Builder().setPageSize(20).build()
                    viewModel.userPagedList = LivePagedListBuilder(dataSourceFactory, config).build()
                    binding.subProductByProgressBar.show()
                    searchVm.userPagedList.observe(
                        viewLifecycleOwner, ProductSearchResultsHandler(this@ProductSearchFragment)
                    )
                    searchVm.productSearchRepository.resultLiveData?.observe(
                        viewLifecycleOwner, ProductSearchStateHandler(this@ProductSearchFragment)
                    )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INT = 0
        const val defaultPage = 0
    }
}
