package com.tech.bazaar.agent.visitlog

import android.os.Bundle
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import app.di.HiltApplication
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.customer.model.CustomerDetailModel
import com.tech.bazaar.agent.start.AppStart
import com.tech.bazaar.agent.ui.HomeActivity
import com.tech.bazaar.agent.ui.evrilin.view.EvriLinFragment
import datalayer.AppNetwork
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** From the customer's home, a visit logged with a reason and no order, or with an order the customer placed
 *  (validated, then marked assisted), then back to the map; an unknown order number and a visit too far are refused. */
@RunWith(RobolectricTestRunner::class)
class VisitLogTest {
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

    private fun visitLogs() = net.server.table("visitLogs")

    /** The agent's fix: at the shop of customer 03211234501, or about a kilometre north of it. */
    private fun at(latitude: Double = 24.8607) = AppStart.locate(latitude)

    private fun atTheShop() = at()

    private val far = 24.8697

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.alertMessage)?.text.toString()

    /** From the launcher to the revisit log screen through the customer's home, the agent standing at [latitude]. */
    private fun openVisitLog(latitude: Double = 24.8607): Pair<HomeActivity, EvriLinFragment> {
        AppStart.saveAgent(net, "03001234567", "Karachi@123")
        AppStart.grantLocation()
        at(latitude)
        val activity = AppStart.launch().get()
        val users = ((RuntimeEnvironment.getApplication() as HiltApplication).generatedComponent() as AppComponent).userRepository.get()
        users.saveCustomerResponse(runBlocking { net.api.searchCustomer("03211234501") }, "")
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).navController
        nav.navigate(R.id.action_customerFragment_to_homeFragment,
            Bundle().apply { putParcelable("CustomerModel", CustomerDetailModel(users.customer, "")) }, null)
        AppStart.settle()
        nav.navigate(R.id.action_homeFragment_to_visitLogFragment, null, null)
        return activity to AppStart.screen(activity) as EvriLinFragment
    }

    /** The first reason opens the order-number sheet; the number is typed and confirmed there. */
    private fun enterOrderNumber(screen: EvriLinFragment, number: String) {
        screen.binding.reasonOption1.performClick()
        AppStart.settle()
        screen.reasonAdapter.binding.orderIdInput.setText(number)
        screen.reasonAdapter.binding.confirmButton.performClick()
    }

    @Test
    fun aVisitWithAReasonIsLoggedAndTheMapShows() {
        val (activity, screen) = openVisitLog()
        screen.binding.reasonOption2.performClick()
        AppStart.settle()
        screen.binding.nextBtn.performClick()
        // The screen asks for a fresh fix before validating and again before submitting.
        assertTrue(AppStart.destination(activity) + " " + screen.evriLinViewModel.messageEvent.value?.label, AppStart.until { atTheShop(); visitLogs().isNotEmpty() && AppStart.destination(activity) == "customerFragment" })
        assertEquals(activity.getString(R.string.revisit_log_reason2), visitLogs().single()["mainReason"])
    }

    @Test
    fun aCustomersOrderIsValidatedMarkedAssistedAndTheMapShows() {
        val (activity, screen) = openVisitLog()
        // Order 100102: placed by customer cust-1001 (03211234501) in the stand-in's data.
        enterOrderNumber(screen, "100102")
        val order = net.server.table("orders").single { it["id"] == "ord-902" }
        assertTrue(AppStart.until { atTheShop(); screen.binding.orderNumber.isShown })
        assertEquals("agt-101", order["validatedBy"])
        screen.binding.nextBtn.performClick()
        assertTrue(screen.evriLinViewModel.messageEvent.value?.label, AppStart.until { atTheShop(); AppStart.destination(activity) == "customerFragment" })
        assertEquals("agt-101", order["assistedBy"])
        assertEquals(listOf("ASSISTED_ORDER", "100102"), visitLogs().single().let { listOf(it["logType"], it["orderNumber"]) })
    }

    @Test
    fun anUnknownOrderNumberAndAVisitTooFarFromTheShopAreRefused() {
        val (activity, screen) = openVisitLog(far)
        enterOrderNumber(screen, "999999")
        // The stand-in answers 404; the screen shows its answer and clears the number.
        assertTrue(AppStart.until { at(far); toast().contains("No order 999999") })
        assertFalse(screen.binding.orderNumber.isShown || screen.binding.nextBtn.isEnabled)
        screen.binding.reasonOption2.performClick()
        AppStart.settle()
        screen.binding.nextBtn.performClick()
        assertTrue(toast(), AppStart.until { at(far); toast() == activity.getString(R.string.revisit_log_failure_distance_message) })
        assertEquals("evriLinFragment", AppStart.destination(activity))
        assertTrue(visitLogs().isEmpty())
    }
}
