/*
 * Robolectric UI tests of the customer home reached from the map and of the screens it opens:
 * recommended products, order history and details, the call menu and check-in verification. Each
 * test signs the agent in, launches HomeActivity and navigates straight to the home action with a
 * customer saved from the fake server. It then drives views and Compose semantics nodes through
 * AppStart helpers. The until helper polls up to 200 rounds of settling plus a 50 ms sleep, about
 * ten seconds. Each test's network is closed and AppStart reset afterwards.
 */
package com.tech.bazaar.agent.home

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.AppComponent
import app.di.HiltApplication
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.customer.model.CustomerDetailModel
import com.tech.bazaar.agent.start.AppStart
import com.tech.bazaar.agent.ui.HomeActivity
import com.tech.bazaar.agent.ui.home.view.HomeFragment
import com.tech.bazaar.agent.ui.product.view.RecommendedProductViewOnlyFragment
import datalayer.AppNetwork
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The customer's home opened from the map, and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
// By name, so the details test runs last: once the history's own nav host has moved to the details, the host's Compose
// frames for the main thread stay stopped for the following tests of the class (a host limit, not the app's).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class CustomerHomeTest {
    companion object {
        /**
         * The keystore is set up once for the class, before any test builds the network.
         */
        @BeforeClass @JvmStatic
        fun keystore() = AppStart.keystore()
    }

    /**
     * New for each test, since JUnit makes a fresh instance per test.
     */
    private val net = AppNetwork(RuntimeEnvironment.getApplication())
    private lateinit var activity: HomeActivity

    @After
    fun tearDown() {
        net.close()
        AppStart.forget()
    }

    private fun host() = AppStart.host(activity)

    /** The map's way in: the found customer saved as its search does, then its action with the CustomerModel argument. */
    private fun openHome(phone: String) {
        // The agent must be saved and location granted before launch, because the activity reads
        // both on start.
        AppStart.saveAgent(net, "03001234567", "Karachi@123")
        AppStart.grantLocation()
        activity = AppStart.launch().get()
        val users = ((RuntimeEnvironment.getApplication() as HiltApplication).generatedComponent() as AppComponent).userRepository.get()
        // The customer is fetched from the fake server and saved through the app's own repository,
        // so the home screen finds it there.
        users.saveCustomerResponse(runBlocking { net.api.searchCustomer(phone) }, "")
        // The bundle key must match the argument name under which the home screen reads its
        // CustomerModel.
        host().navController.navigate(R.id.action_customerFragment_to_homeFragment,
            Bundle().apply { putParcelable("CustomerModel", CustomerDetailModel(users.customer, "Follow up")) }, null)
        // "Last order" shows only once the customer's metrics have loaded, which marks home as
        // ready.
        until { "Last order" in AppStart.composeTexts(activity) }
    }

    private fun until(draw: Boolean = false, done: () -> Boolean) {
        // With [draw], each frame is drawn, as a device does (the history's own nav host lays out when drawn).
        repeat(200) { AppStart.settle(); if (draw) AppStart.draw(activity); Thread.sleep(50); if (done()) return }
        // After the last round, done() is checked once more. On failure the message shows the
        // destination and both kinds of text on screen.
        assertTrue(AppStart.destination(activity) + " " + AppStart.visibleTexts(activity) + " " + AppStart.composeTexts(activity), done())
    }

    @Test
    fun aCustomerWhoseStatusHasNoBannerOpensHome() {
        // Changed on the server before the search runs, so the found customer already has the
        // BLOCKED status.
        net.server.table("customers").single { it["phoneNumber"] == "03211234506" }["status"] = "BLOCKED"
        openHome("03211234506")
        assertEquals("homeFragment", AppStart.destination(activity))
    }

    @Test
    fun anUnverifiedCustomersHomeAsksForVerificationBeforeOrdersAndCheckIns() {
        openHome("03211234505")
        assertTrue(activity.getString(R.string.verify_customer_message) in AppStart.visibleTexts(activity))
        val buttons = (AppStart.screen(activity) as HomeFragment).binding.bottomButtons
        // Polled, because the buttons may be disabled only after the customer's state has loaded.
        assertTrue(AppStart.until { !buttons.btnCheckInOut.isEnabled && !buttons.llProducts.isEnabled })
    }

    @Test
    fun homeShowsTheCustomersMetricsFromTheServer() {
        openHome("03211234501")
        assertEquals("homeFragment", AppStart.destination(activity))
        val texts = AppStart.composeTexts(activity)
        // The message lists all texts found, so a failure shows what was on screen instead.
        assertTrue(texts.toString(), texts.containsAll(listOf("Last order", "Rs. 5678.6", "Sales this month", "Last month", "Rs. 8382.8")))
        assertTrue("Follow up" in AppStart.visibleTexts(activity))
        assertTrue(AppStart.bound((AppStart.screen(activity) as HomeFragment).binding))
    }

    @Test
    fun recommendedProductsOpenInTabsWithTheirProducts() {
        openHome("03211234501")
        // clickText reports whether a matching node was found and clicked.
        assertTrue(AppStart.clickText(activity, "Bazaar Special"))
        until { "Buy Again" in AppStart.composeTexts(activity) }
        assertEquals("recommendedProductViewOnlyFragment", AppStart.destination(activity))
        // The primary navigation fragment of the host's child manager is the current destination.
        val screen = host().childFragmentManager.primaryNavigationFragment as RecommendedProductViewOnlyFragment
        // The adapter fills after the products arrive, so the test waits for at least one item.
        until { screen.adapter.itemCount > 0 }
        assertTrue(AppStart.bound(screen.binding))
    }

    @Test
    fun theHistoryListsTheOrdersAndOpensOnesDetails() {
        openHome("03211234501")
        assertTrue(AppStart.clickText(activity, "Order history"))
        // contains() matches the order number inside a longer text as well.
        until(draw = true) { AppStart.composeTexts(activity).any { it.contains("100102") } }
        assertEquals("OrderHistoryFragment", AppStart.destination(activity))
        // The orders are listed under month headings.
        assertTrue(AppStart.composeTexts(activity).containsAll(listOf("December 2026", "November 2026")))
        assertTrue(AppStart.clickText(activity, "100102"))
        until(draw = true) { "ORDER # 100102" in AppStart.composeTexts(activity) }
    }

    @Test
    fun customerWithNoOrdersSeesTheEmptyHistory() {
        // This customer has no orders on the fake server.
        openHome("03211234506")
        assertTrue(AppStart.clickText(activity, "Order history"))
        until(draw = true) { activity.getString(R.string.empty_order_history) in AppStart.composeTexts(activity) }
    }

    @Test
    fun historyThatFailsToLoadShowsTheNetworkError() {
        openHome("03211234501")
        // Closing the network after home has loaded makes only the history's request fail.
        net.close()
        assertTrue(AppStart.clickText(activity, "Order history"))
        until(draw = true) { activity.getString(R.string.network_failure_message) in AppStart.composeTexts(activity) }
    }

    @Test
    fun callMenuDialsTheCustomer() {
        openHome("03211234501")
        // A dialer on the device, as callPhone looks for one.
        val dialer = ComponentName("dialer", "dialer.Dialer")
        shadowOf(activity.packageManager).addActivityIfNotPresent(dialer)
        // The filter needs CATEGORY_DEFAULT, because implicit intents resolve only to activities
        // that declare it.
        shadowOf(activity.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        // single() also checks that the screen has exactly one button-role node, the menu.
        val menu = AppStart.semanticsNodes(activity).single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        // A non-zero size shows the menu has been laid out and is not just present in the tree.
        assertTrue(menu.size.width > 0 && menu.size.height > 0)
        menu.config[SemanticsActions.OnClick].action!!.invoke()
        // The menu opens in a window of its own.
        fun menuShown() = AppStart.windowNodes().any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Call customer" }
        until { menuShown() }
        // Searched in windowNodes, since the menu's text is not in the activity's own window.
        assertTrue(AppStart.clickText(activity, "Call customer", AppStart.windowNodes()))
        AppStart.settle()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial intent carries the customer's number as a tel: URI.
        assertEquals("tel:03211234501", dial.dataString)
        // The menu closes with drawn frames (one left pending stops the host's Compose frames for the next tests).
        until(draw = true) { !menuShown() }
    }

    @Test
    fun checkInOpensTheCustomersVerification() {
        openHome("03211234501")
        activity.findViewById<View>(R.id.btnCheckInOut).performClick()
        until { "Check in" in AppStart.composeTexts(activity) }
        assertEquals("customerVerificationFragment", AppStart.destination(activity))
        assertTrue(AppStart.composeTexts(activity).containsAll(listOf("Madina General Store", "Take shop photo", "Get my location")))
        // The camera answers with a small picture; the screen shows it and offers to retake it.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(AppStart.clickText(activity, "Take shop photo"))
        AppStart.settle()
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        // The reply carries an 8x8 bitmap under the "data" extra, as a camera thumbnail result
        // does.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        until { "Retake shop photo" in AppStart.composeTexts(activity) }
        // Next with no location yet offers a retry; its button asks for the location: a fix 11 m north of the shop.
        assertTrue(AppStart.clickText(activity, "Next"))
        val retry = ArrayList<View>()
        // findViewsWithText appends to retry on each poll. The loop ends at the first round that
        // finds a view with that text.
        until { activity.window.decorView.findViewsWithText(retry, "Retry", View.FIND_VIEWS_WITH_TEXT); retry.isNotEmpty() }
        retry.first().performClick()
        // A fix is supplied on every round, so the request gets one whenever it starts listening.
        until { AppStart.locate(latitude = 24.8608); "Distance to the shop: 11 m" in AppStart.composeTexts(activity) }
        // The screen's own button asks again.
        assertTrue(AppStart.clickText(activity, "Get my location"))
        until { AppStart.locate(latitude = 24.8608); "Distance to the shop: 11 m" in AppStart.composeTexts(activity) }
        assertTrue(AppStart.clickText(activity, "Next"))
        until { "Submit visit" in AppStart.composeTexts(activity) }
        AppStart.clickText(activity, "Submit visit")
        // Submitting with empty feedback shows this error before anything is sent.
        until { "Write the visit's feedback first" in AppStart.visibleTexts(activity) }
        // The feedback field is the only node that accepts text.
        AppStart.semanticsNodes(activity).single { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Shelves restocked"))
        AppStart.clickText(activity, "Submit visit")
        until { "The visit has been logged." in AppStart.composeTexts(activity) }
        val log = net.server.table("visitLogs").single()
        // The server row holds the visit-only type, the customer's id and the feedback text.
        assertEquals(listOf("VISIT_ONLY", "cust-1001", "Shelves restocked"), listOf(log["logType"], log["customerId"], log["mainReason"]))
        assertTrue(log["imageId"].toString().endsWith("/agent/images/visit/img-1"))
        // Back to map ends the check-in's activity (its compositions go, so no frame is left pending for the next tests).
        assertTrue(AppStart.clickText(activity, "Back to map"))
        AppStart.settle()
        // The activity finishes instead of returning to a screen.
        assertTrue(activity.isFinishing)
    }
}
