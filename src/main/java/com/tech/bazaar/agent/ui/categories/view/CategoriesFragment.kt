/*
 * Shows product categories with a search box and a second list for sub-categories, and sends taps
 * to product, search or cart screens. Each onResume either reuses the models held in ScreenState
 * or asks CategoriesViewModel to fetch, with a CategoriesObserver receiving the result;
 * showCategories then filters the list and binds it. The canBack flag records which list is
 * visible, and both handleBack and onResume read it. onPause saves the scroll offsets that
 * onResume restores after a short delay, and it also clears the search box.
 */
package com.tech.bazaar.agent.ui.categories.view

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import app.agent.analytics.AgentEventTracker
import app.category.ui.CategoryAdapter
import app.categories.CategoriesObserver
import app.categories.CategoryClickHandler
import app.categories.CategoryComparator
import app.categories.CountUpdater
import app.categories.HiltViewModelFactoryBase
import app.categories.ListCountUpdater
import app.databinding.FragmentCategoriesBinding
import analytics.AnalyticsEvent
import app.form.ScreenState
import app.ui.BackPressCallback
import app.ui.hide
import app.ui.requestFocusDelayed
import app.ui.show
import app.ui.widget.CustomToast

import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.data.source.remote.categories.CategoryModel
import com.tech.bazaar.agent.ui.categories.viewmodel.CategoriesViewModel
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CategoriesFragment : HiltViewModelFactoryBase(), TextWatcher {

    private val categoriesViewModel: CategoriesViewModel by viewModels()
    private val orderViewModel: OrderViewModel by viewModels()

    /**
     * This is assigned in onCreateView, and every other method reads it, so none of them may run
     * before the view is created.
     */
    lateinit var binding: FragmentCategoriesBinding

    @Inject
    lateinit var appEvents: AgentEventTracker

    var toast: CustomToast? = null
    /**
     * Both offsets are captured in onPause; DEFAULT_CODE (0) means there is nothing to restore,
     * because onResume only restores values above zero.
     */
    var categoryScrollY: Int = DEFAULT_CODE
    var subCategoryScrollY: Int = DEFAULT_CODE
    /**
     * This is true while the sub-category list is showing.
     */
    var canBack: Boolean = false
    private lateinit var categoryRecyclerAdapter: CategoryAdapter
    private lateinit var subCategoryRecyclerAdapter: CategoryAdapter
    /**
     * setupSubCategoryList gives this list to a newly built adapter each time it runs.
     */
    var subCategoryList: ArrayList<CategoryModel> = ArrayList()
    /**
     * When fieldErrors is non-empty, onResume shows models.models and skips the fetch.
     */
    var models: ScreenState = ScreenState()

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    /**
     * This main-thread scope lets the scroll restore call delay() without blocking the UI thread.
     */
    private val scope = MainScope()

    override fun getStatusBarColor(): Int =
        ContextCompat.getColor(requireContext(), R.color.white)

    // Leaves the sub-category list if it is shown, otherwise navigates up.
    fun handleBack() {
        if (canBack) {
            binding.categoryLayout.root.show()
            binding.subCategoryLayout.root.hide()
            canBack = false
        } else navController.navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCategoriesBinding.inflate(inflater)
        binding.searchLayout.imageViewBack.show()
        binding.searchLayout.imageViewBack.setOnClickListener { handleBack() }

        binding.fab.setOnClickListener {
            navController.navigate(R.id.action_categoriesFragment_to_viewCartFragment)
        }

        binding.searchLayout.keywordInput.addTextChangedListener(this)
        binding.searchLayout.keywordInput.requestFocusDelayed()

        // Registering the callback makes the system back button follow the same handleBack path as
        // the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback { handleBack() }
        )
        return binding.root
    }

    override fun onPause() {
        toast?.cancel()
        categoryScrollY = binding.categoryLayout.scrollView.scrollY
        subCategoryScrollY = binding.subCategoryLayout.scrollView.scrollY
        // Clearing the text fires onTextChanged with a length of 0, which does not navigate.
        binding.searchLayout.keywordInput.setText("")
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (models.fieldErrors.isNotEmpty()) {
            // The cached models are sorted with CategoryComparator and cast to a CategoryModel
            // list before being shown.
            @Suppress("UNCHECKED_CAST")
            showCategories(ArrayList(models.models.sortedWith(CategoryComparator())) as ArrayList<CategoryModel>)
        } else {
            binding.categoryProgressBar.show()
            categoriesViewModel.run {
                fetchAllCategoriesAndSubCategories()
                // Earlier observers are removed first, so repeated resumes do not stack
                // CategoriesObserver instances on the same LiveData.
                categories.removeObservers(viewLifecycleOwner)
                categories.observe(viewLifecycleOwner, CategoriesObserver(this@CategoriesFragment))
            }
        }

        // This restores whichever list was visible before the pause, rebuilding the sub-category
        // adapter from subCategoryList.
        if (canBack) {
            binding.categoryLayout.root.visibility = View.GONE
            binding.subCategoryLayout.root.show()
            setupSubCategoryList()
        } else {
            binding.categoryLayout.root.show()
            binding.subCategoryLayout.root.visibility = View.GONE
        }
        scope.launch {
            if (categoryScrollY > 0) binding.categoryLayout.scrollView.run {
                // The 100 ms wait gives the list time to lay out before the saved offset is
                // applied.
                delay(100)
                scrollY = categoryScrollY
            }
            if (subCategoryScrollY > 0) binding.subCategoryLayout.scrollView.run {
                delay(100)
                scrollY = subCategoryScrollY
            }
        }

        orderViewModel.run {
            // Order and cart state updates go to the ListCountUpdater and CountUpdater helpers,
            // both bound to the view lifecycle.
            observeOrderState().observe(viewLifecycleOwner, ListCountUpdater(this@CategoriesFragment))
            observeCartState().observe(viewLifecycleOwner, CountUpdater(this@CategoriesFragment))
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        with(binding.searchLayout.keywordInput) {
            // For example, typing a third character gives a length of 3, so the keyword is sent
            // under "KEYWORD". The destination check blocks a second navigate call if another
            // change arrives while leaving.
            if (text?.length!! > 2) {
                if (navController.currentDestination?.id == R.id.categoriesFragment) {
                    navController.navigate(
                        R.id.action_categoriesFragment_to_productSearchFragment,
                        Bundle().apply { putString("KEYWORD", text.toString()) },
                        null
                    )
                }
                // Removing the listener stops later edits from navigating again; it is only added
                // back in onCreateView.
                binding.searchLayout.keywordInput.removeTextChangedListener(this@CategoriesFragment)
            }
        }
    }

    /**
     * The category id is passed under "category_id". Taps are ignored once navigation has already
     * moved off this screen.
     */
    fun openProductList(data: CategoryModel) {
        if (navController.currentDestination?.id == R.id.categoriesFragment) {
            navController.navigate(
                R.id.action_categoriesFragment_to_productFragment,
                Bundle().apply { putString("category_id", data.id) },
                null
            )
        }
    }

    fun setupSubCategoryList() {
        binding.subCategoryLayout.listView.layoutManager =
            LinearLayoutManager(context)
        // A new adapter is built on every call, so the list always reflects the current
        // subCategoryList.
        subCategoryRecyclerAdapter = CategoryAdapter()
        subCategoryRecyclerAdapter.categories = subCategoryList
        // Each sub-category tap logs "on_sub_category_clicked" with the category's attributes,
        // then opens its product list.
        subCategoryRecyclerAdapter.onItemClick = { data, _ ->
            appEvents.eventSender.track(
                AnalyticsEvent(
                    "on_sub_category_clicked",
                    HashMap<String, Any?>().also { AgentEventTracker.putCategoryAttributes(it, data) }
                )
            )
            openProductList(data)
        }
        binding.subCategoryLayout.listView.adapter = subCategoryRecyclerAdapter
    }

    fun showCategories(categories: ArrayList<CategoryModel>) {
        binding.emptyLayout.root.visibility = View.GONE
        binding.categoryLayout.root.show()

        // The "special" entry always comes first, followed by untagged, promoted and new categories.
        val processedCategories = ArrayList<CategoryModel>().apply {
            // This entry is built locally, not fetched, and carries "RECOMMENDED" as both its
            // first and last arguments.
            add(
                CategoryModel(
                    "RECOMMENDED",
                    getString(R.string.bazaar_special),
                    "",
                    Uri.parse(
                        "android.resource://${R::class.java.`package`.name}/2131231133"
                    ).toString(),
                    "",
                    true,
                    "RECOMMENDED"
                )
            )
            // The description is upper-cased in the default locale, so "promoted" or "New" is kept
            // and "HIDDEN" is dropped. A null or empty description is also kept.
            addAll(categories.filter { category ->
                val description = category?.description
                description.isNullOrEmpty() ||
                    category?.description?.uppercase(Locale.getDefault()).equals("PROMOTED") ||
                    category?.description?.uppercase(Locale.getDefault()).equals("NEW")
            })
        }

        binding.apply {
            with(categoryLayout.listView) {
                layoutManager = LinearLayoutManager(this@CategoriesFragment.context)
                categoryRecyclerAdapter = CategoryAdapter()
                categoryRecyclerAdapter.categories = processedCategories
                // Taps on top-level categories are handled by CategoryClickHandler rather than by
                // an inline lambda.
                categoryRecyclerAdapter.onItemClick = CategoryClickHandler(this@CategoriesFragment)
                adapter = categoryRecyclerAdapter
            }
        }
    }

    companion object {
        /**
         * This is the starting scroll offset, and it also marks that nothing was saved.
         */
        const val DEFAULT_CODE = 0
    }
}
