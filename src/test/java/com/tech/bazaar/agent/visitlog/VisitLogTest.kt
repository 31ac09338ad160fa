package com.tech.bazaar.agent.visitlog

import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import app.di.HiltApplication
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.customer.model.CustomerDetailModel
import com.tech.bazaar.agent.start.AppStart
import com.tech.bazaar.agent.ui.evrilin.view.EvriLinFragment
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
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** Job J10: from the customer's home, a visit logged with a reason and no order, then back to the map. */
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

    @Suppress("UNCHECKED_CAST")
    private fun visitLogs() = StubServer::class.java.getDeclaredMethod("table", String::class.java)
        .apply { isAccessible = true }.invoke(net.server, "visitLogs") as List<Map<String, Any?>>

    private fun atTheShop() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 24.8607; longitude = 67.0245; time = System.currentTimeMillis() })

    @Test
    fun aVisitWithAReasonIsLoggedAndTheMapShows() {
        AppStart.saveAgent(net, "03001234567", "Karachi@123")
        AppStart.grantLocation()
        // The agent stands at the shop (the fused-location stand-in reads Android's LocationManager).
        atTheShop()
        val activity = AppStart.launch().get()
        val users = ((RuntimeEnvironment.getApplication() as HiltApplication).generatedComponent() as AppComponent).userRepository.get()
        users.saveCustomerResponse(runBlocking { net.api.searchCustomer("03211234501") }, "")
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).navController
        nav.navigate(R.id.action_customerFragment_to_homeFragment,
            Bundle().apply { putParcelable("CustomerModel", CustomerDetailModel(users.customer, "")) }, null)
        AppStart.settle()
        nav.navigate(R.id.action_homeFragment_to_visitLogFragment, null, null)
        val screen = AppStart.screen(activity) as EvriLinFragment
        screen.binding.reasonOption2.performClick()
        AppStart.settle()
        screen.binding.nextBtn.performClick()
        // The screen asks for a fresh fix before validating and again before submitting.
        assertTrue(AppStart.destination(activity) + " " + screen.evriLinViewModel.messageEvent.value?.label, AppStart.until { atTheShop(); visitLogs().isNotEmpty() && AppStart.destination(activity) == "customerFragment" })
        assertEquals(activity.getString(R.string.revisit_log_reason2), visitLogs().single()["mainReason"])
    }
}
