package com.tech.bazaar.agent.order

import android.widget.RadioButton
import android.widget.TextView
import android.view.View
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.start.AppStart
import com.tech.bazaar.agent.ui.categories.view.CategoriesFragment
import com.tech.bazaar.agent.ui.customer.view.CustomerFragment
import com.tech.bazaar.agent.ui.dialog.BazaarGeneralDialog
import com.tech.bazaar.agent.ui.order.view.OrderFragment
import com.tech.bazaar.agent.ui.product.view.ProductFragment
import com.tech.bazaar.agent.ui.product.view.ProductSearchFragment
import app.promo.slabs.ProductQuantitySheet
import com.tech.bazaar.agent.ui.HomeActivity
import com.tech.bazaar.agent.ui.home.view.HomeFragmentDirections
import androidx.lifecycle.viewModelScope
import app.prefs.getAppPreferences
import datalayer.AppNetwork
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Order booking from a customer's home: reason, catalog, basket, confirmation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        System.clearProperty("stubs.apptimize.flags")
    }

    private fun atTheShop() = AppStart.locate()

    /** On the map, the agent finds the customer by phone; the map opens their home, which fetches the volumetric promos. */
    private fun findCustomer(activity: HomeActivity) {
        val map = AppStart.screen(activity) as CustomerFragment
        assertTrue(AppStart.bound(map.binding))
        map.binding.phoneSection.phoneField.phoneEditText.setText("03211234501")
        map.binding.phoneSection.searchBtn.performClick()
        until(activity) { AppStart.destination(activity) == "homeFragment" && activity.getAppPreferences().getString("VOLUMETRIC_DISCOUNT", "[]") != "[]" }
    }

    /** The launcher start of a prime agent (volumetric slabs are theirs) standing at the shop, then the customer's home. */
    private fun home(): HomeActivity {
        net.server.table("agents").single { it["phoneNumber"] == "03001234567" }["title"] = "Prime Agent"
        AppStart.saveAgent(net, "03001234567", "Karachi@123")
        AppStart.grantLocation()
        atTheShop()
        return AppStart.launch().get().also { findCustomer(it) }
    }

    private fun nav(activity: HomeActivity) = AppStart.host(activity).navController

    private fun until(activity: HomeActivity, what: () -> Boolean) {
        repeat(100) { if (what()) return; AppStart.settle(); Thread.sleep(50) }
        throw AssertionError("not reached; on " + AppStart.destination(activity) + ": " + AppStart.visibleTexts(activity))
    }

    /** Clicks (or with [long], long-presses) the shown view whose text is [text], or the nearest parent that takes it. */
    private fun click(activity: HomeActivity, text: String, long: Boolean = false) {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is android.widget.TextView && v.text.toString() == text) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(activity.window.decorView)!!
        while (v != null && !(if (long) v.isLongClickable else v.hasOnClickListeners())) v = v.parent as? View
        if (long) v!!.performLongClick() else v!!.performClick()
        AppStart.settle()
    }

    @Test
    fun reasonLeadsToCategories() {
        val activity = home()
        nav(activity).navigate(R.id.action_homeFragment_to_orderTrackerFragment)
        AppStart.settle()
        assertEquals("orderTrackerFragment", AppStart.destination(activity))
        activity.findViewById<RadioButton>(R.id.radio_button_2).performClick()
        AppStart.settle()
        activity.findViewById<View>(R.id.next_btn).performClick()
        until(activity) { AppStart.destination(activity) == "categoriesFragment" }
        until(activity) { "Beverages" in AppStart.visibleTexts(activity) }
        assertTrue(activity.getString(R.string.bazaar_special) in AppStart.visibleTexts(activity))
        // The screen's bindings, its includes' too, have run: none is left pending.
        assertTrue(AppStart.bound((AppStart.screen(activity) as CategoriesFragment).binding))
        // The reason log goes once the agent's fix arrives: the app asks for a fresh one, which the test feeds.
        until(activity) { atTheShop(); net.server.table("visitLogs").isNotEmpty() }
        assertEquals("ORDER", net.server.table("visitLogs").single()["logType"])
    }

    /** Home's Products action, then [keyword] typed into the categories' search field: the search screen. */
    private fun search(activity: HomeActivity, keyword: String, beforeTyping: () -> Unit = {}): ProductSearchFragment {
        nav(activity).navigate(HomeFragmentDirections.actionHomeToProductList("cust-1001", "", ""))
        until(activity) { "Beverages" in AppStart.visibleTexts(activity) }
        beforeTyping()
        (AppStart.screen(activity) as CategoriesFragment).binding.searchLayout.keywordInput.setText(keyword)
        until(activity) { AppStart.destination(activity) == "productSearchFragment" }
        return (AppStart.screen(activity) as ProductSearchFragment).also { assertTrue(AppStart.bound(it.binding)) }
    }

    /** Taps (or with [long], long-presses) the product [title] and opens its quantity [sheet]. */
    private fun open(activity: HomeActivity, sheet: ProductQuantitySheet, title: String, long: Boolean = false): ProductQuantitySheet {
        until(activity) { title in AppStart.visibleTexts(activity) }
        click(activity, title, long)
        until(activity) { sheet.isAdded && sheet.view != null }
        assertTrue(AppStart.bound(sheet.binding))
        return sheet
    }

    /** Sets [quantity] on the open [sheet] and confirms it. */
    private fun confirm(activity: HomeActivity, sheet: ProductQuantitySheet, quantity: Int) {
        sheet.binding.quantityInput.setText("$quantity")
        sheet.binding.confirmButton.performClick()
        until(activity) { !sheet.isAdded }
    }

    /** Service charges on (Apptimize); 2 Tapal found by search, 10 Coca-Cola (its slab of 10: Rs. 20 off) by category; the basket. */
    private fun basket(activity: HomeActivity): OrderFragment {
        System.setProperty("stubs.apptimize.flags", File.createTempFile("flags", ".json").apply { writeText("{\"apply_service_charges\": true}") }.path)
        confirm(activity, open(activity, search(activity, "tapal").quantitySheet, "Tapal Danedar 950g"), 2)
        nav(activity).popBackStack()
        until(activity) { "Beverages" in AppStart.visibleTexts(activity) }
        click(activity, "Beverages")
        until(activity) { "Soft Drinks" in AppStart.visibleTexts(activity) }
        click(activity, "Soft Drinks")
        until(activity) { AppStart.destination(activity) == "productFragment" }
        val products = AppStart.screen(activity) as ProductFragment
        assertTrue(AppStart.bound(products.binding))
        confirm(activity, open(activity, products.quantityBottomSheet, "Coca-Cola 1.5L (6 pack)"), 10)
        products.binding.cartButton.performClick()
        until(activity) { AppStart.destination(activity) == "orderFragment" }
        val basket = AppStart.screen(activity) as OrderFragment
        until(activity) { basket.baskets.size == 2 && basket.binding.processOrder.grandTotalValue.isShown }
        assertTrue(AppStart.bound(basket.binding))
        return basket
    }

    @Test
    fun basketTotalsFromTheStandInsPrices() {
        val basket = basket(home())
        with(basket.binding.processOrder) {
            // 1590 x 2 + (900 - 20) x 10, then the stand-in's service charge for Karachi retail.
            assertEquals(listOf("Rs. 11,980", "Rs. 50", "Rs. 12,030"), listOf(subtotalValue, serviceFeeValue, grandTotalValue).map { it.text.toString() })
        }
    }

    @Test
    fun aBasketLinesNewQuantityShowsOnTheBasket() {
        val activity = home()
        val basket = basket(activity)
        val sheet = open(activity, basket.productQuantitySheet, "Tapal Danedar 950g")
        assertEquals("2", sheet.binding.quantityInput.text.toString())
        confirm(activity, sheet, 1)
        // 1590 x 1 + 880 x 10, then the service charge: the line, the subtotal and the total follow the stored quantity.
        until(activity) { AppStart.visibleTexts(activity).containsAll(listOf("1", "Rs. 1,590", "Rs. 10,390", "Rs. 10,440")) }
    }

    @Test
    fun theProductListStillOpensItsProductsAfterTheBasket() {
        val activity = home()
        basket(activity)
        nav(activity).popBackStack()
        until(activity) { AppStart.destination(activity) == "productFragment" }
        open(activity, (AppStart.screen(activity) as ProductFragment).quantityBottomSheet, "Coca-Cola 1.5L (6 pack)")
    }

    @Test
    fun aConfirmedOrderIsInTheCustomersHistory() {
        val activity = home()
        val basket = basket(activity)
        basket.binding.processOrder.processPay.performClick()
        AppStart.settle()
        AppStart.host(activity).childFragmentManager.fragments.filterIsInstance<BazaarGeneralDialog>().single().binding.subtitleText.performClick()
        // The order waits for the agent's fix (the distance to the shop): 11 m north of where the map last saw the agent.
        until(activity) { AppStart.locate(24.8608); AppStart.destination(activity) == "orderConfirmationFragment" }
        until(activity) { activity.getString(R.string.order_confirmed) in AppStart.visibleTexts(activity) }
        // The agent reads it while the order screen logs the order (its view model's work ends with the map).
        until(activity) { basket.viewModel.viewModelScope.coroutineContext.job.children.none() }
        click(activity, activity.getString(R.string.back_to_map))
        until(activity) { AppStart.destination(activity) == "customerFragment" }
        val order = net.server.table("orders").last()
        // The order carries that fix, not the saved agent's position.
        assertEquals(mapOf("latitude" to 24.8608, "longitude" to 67.0245), order["agentLocation"])
        val number = order["orderNumber"].toString()
        findCustomer(activity)
        until(activity) { AppStart.clickText(activity, "Order history") }
        // The history's own nav host lays out its list when drawn.
        until(activity) { AppStart.draw(activity); AppStart.composeTexts(activity).any { number in it } }
    }

    @Test
    fun aQuantityAboveStockIsRefused() {
        val activity = home()
        val sheet = open(activity, search(activity, "tapal").quantitySheet, "Tapal Danedar 950g")
        sheet.binding.quantityInput.setText("81")
        assertEquals("Only 80 available", sheet.binding.quantityAlertText.text.toString())
        assertTrue(!sheet.binding.confirmButton.isEnabled)
    }

    @Test
    fun aBasketLineAboveTheStockLeftBlocksTheOrder() {
        val activity = home()
        val search = search(activity, "tapal")
        confirm(activity, open(activity, search.quantitySheet, "Tapal Danedar 950g"), 2)
        net.server.table("products").single { it["id"] == "prod-1003" }["stock"] = 1L
        search.binding.floatingButtonCart.performClick()
        until(activity) { "Only 1 available" in AppStart.visibleTexts(activity) }
        assertTrue(!(AppStart.screen(activity) as OrderFragment).binding.processOrder.processPay.isEnabled)
    }

    @Test
    fun aSearchThatFindsNothingShowsTheEmptyState() {
        val activity = home()
        search(activity, "zzzz")
        until(activity) { activity.getString(R.string.empty_list_message) in AppStart.visibleTexts(activity) }
    }

    @Test
    fun aLongPressOnAFoundProductOpensItToo() {
        val activity = home()
        open(activity, search(activity, "tapal").quantitySheet, "Tapal Danedar 950g", long = true)
    }

    @Test
    fun aSearchTheServerFailsShowsTheError() {
        val activity = home()
        // Once the catalog is open, a found product's price is one the server can't read: the search fails there (HTTP 500).
        search(activity, "tapal") { net.server.table("products").single { it["id"] == "prod-1003" }["actualPrice"] = Double.NaN }
        until(activity) { activity.getString(R.string.empty_list_message) in AppStart.visibleTexts(activity) }
        assertTrue(ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.alertMessage).text.startsWith("HTTP 500"))
    }
}
