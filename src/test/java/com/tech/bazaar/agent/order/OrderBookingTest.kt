package com.tech.bazaar.agent.order

import android.os.Bundle
import android.widget.RadioButton
import android.view.View
import app.di.AppComponent
import app.di.HiltApplication
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.customer.model.CustomerDetailModel
import com.tech.bazaar.agent.start.AppStart
import com.tech.bazaar.agent.ui.HomeActivity
import com.tech.bazaar.agent.ui.home.view.HomeFragmentDirections
import datalayer.AppNetwork
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Order booking (issue 11) from a customer's home: reason, catalog, basket, confirmation. */
@RunWith(RobolectricTestRunner::class)
class OrderBookingTest {
    companion object {
        @BeforeClass @JvmStatic
        fun keystore() = AppStart.keystore()
    }

    private val net = AppNetwork(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        net.close()
        AppStart.forget()
    }

    /** The map's hand-over to the customer's home: the customer saved, homeFragment with its CustomerModel. */
    private fun home(phone: String): HomeActivity {
        AppStart.saveAgent(net, "03001234567", "Karachi@123")
        AppStart.grantLocation()
        val activity = AppStart.launch().get()
        val repo = ((RuntimeEnvironment.getApplication() as HiltApplication).generatedComponent() as AppComponent).userRepository.get()
        repo.saveCustomerResponse(runBlocking { net.api.searchCustomer(phone) }, "")
        nav(activity).navigate(R.id.action_customerFragment_to_homeFragment,
            Bundle().apply { putParcelable("CustomerModel", CustomerDetailModel(customer = repo.customer, notes = "")) }, null)
        AppStart.settle()
        return activity
    }

    private fun nav(activity: HomeActivity) = AppStart.host(activity).navController

    private fun until(activity: HomeActivity, what: () -> Boolean) {
        repeat(100) { if (what()) return; AppStart.settle(); Thread.sleep(50) }
        throw AssertionError("not reached; on " + AppStart.destination(activity) + ": " + AppStart.visibleTexts(activity))
    }

    /** Clicks the shown view whose text is [text], or the nearest clickable parent. */
    private fun click(activity: HomeActivity, text: String) {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is android.widget.TextView && v.text.toString() == text) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(activity.window.decorView)!!
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        AppStart.settle()
    }

    @Test
    fun reasonLeadsToCategories() {
        val activity = home("03211234501")
        nav(activity).navigate(R.id.action_homeFragment_to_orderTrackerFragment)
        AppStart.settle()
        assertEquals("orderTrackerFragment", AppStart.destination(activity))
        activity.findViewById<RadioButton>(R.id.radio_button_2).performClick()
        AppStart.settle()
        activity.findViewById<View>(R.id.next_btn).performClick()
        until(activity) { AppStart.destination(activity) == "categoriesFragment" }
        until(activity) { "Beverages" in AppStart.visibleTexts(activity) }
        assertTrue(activity.getString(R.string.bazaar_special) in AppStart.visibleTexts(activity))
    }

    @Test
    fun productsOfACategory() {
        val activity = home("03211234501")
        nav(activity).navigate(HomeFragmentDirections.actionHomeToProductList("cust-1001", "", ""))
        until(activity) { "Beverages" in AppStart.visibleTexts(activity) }
        click(activity, "Beverages")
        until(activity) { "Soft Drinks" in AppStart.visibleTexts(activity) }
        click(activity, "Soft Drinks")
        until(activity) { AppStart.destination(activity) == "productFragment" && "Coca-Cola 1.5L (6 pack)" in AppStart.visibleTexts(activity) }
    }

    @Test
    fun searchFromCategories() {
        val activity = home("03211234501")
        nav(activity).navigate(HomeFragmentDirections.actionHomeToProductList("cust-1001", "", ""))
        until(activity) { "Beverages" in AppStart.visibleTexts(activity) }
        (AppStart.screen(activity) as com.tech.bazaar.agent.ui.categories.view.CategoriesFragment)
            .binding.searchLayout.keywordInput.setText("tapal")
        until(activity) { AppStart.destination(activity) == "productSearchFragment" && "Tapal Danedar 950g" in AppStart.visibleTexts(activity) }
        assertTrue("Coca-Cola 1.5L (6 pack)" !in AppStart.visibleTexts(activity))
    }

    @Test
    fun searchedProductToBasket() {
        val activity = home("03211234501")
        nav(activity).navigate(HomeFragmentDirections.actionHomeToProductList("cust-1001", "", ""))
        until(activity) { "Beverages" in AppStart.visibleTexts(activity) }
        (AppStart.screen(activity) as com.tech.bazaar.agent.ui.categories.view.CategoriesFragment)
            .binding.searchLayout.keywordInput.setText("tapal")
        until(activity) { "Tapal Danedar 950g" in AppStart.visibleTexts(activity) }
        val search = AppStart.screen(activity) as com.tech.bazaar.agent.ui.product.view.ProductSearchFragment
        click(activity, "Tapal Danedar 950g")
        until(activity) { search.quantitySheet.isAdded && search.quantitySheet.view != null }
        search.quantitySheet.binding.quantityInput.setText("2")
        search.quantitySheet.binding.confirmButton.performClick()
        assertTrue(AppStart.until { runBlocking { search.basketOrchestrator.itemRepository.getItemQuantityByVariantId("var-1003") } == 2 })
    }
}
