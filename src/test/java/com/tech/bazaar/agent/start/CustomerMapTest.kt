/*
 * Drives the customer map in a Robolectric sandbox with native graphics. start saves an agent,
 * grants and sets the location, launches HomeActivity so that the map is the first screen, and
 * returns the map fragment for the tests to act on. until polls the UI, and its failure message
 * carries the destination, the visible texts and the view model state that debug collects.
 */
package com.tech.bazaar.agent.start

import app.model.FilterType
import com.google.android.gms.maps.model.LatLng
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.customer.model.CustomerDetailModel
import com.tech.bazaar.agent.ui.HomeActivity
import com.tech.bazaar.agent.ui.customer.view.CustomerFragment
import com.tech.bazaar.agent.ui.customer.view.VisitFilterBottomSheet
import com.tech.bazaar.agent.ui.dialog.BazaarGeneralDialog
import datalayer.AppNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** From the start with a saved agent and location granted: the customer map. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomerMapTest {
    companion object {
        @BeforeClass @JvmStatic
        fun keystore() = AppStart.keystore()
    }

    private val net = AppNetwork(RuntimeEnvironment.getApplication())
    /**
     * Set only by start, so host and debug must not run before it.
     */
    private lateinit var activity: HomeActivity

    @After
    fun tearDown() {
        net.close()
        AppStart.forget()
    }

    private fun host() = AppStart.host(activity)

    /**
     * Agent and permission are saved before the launch, because a saved agent without the
     * permission starts on the permission prompt instead; the final cast fails if the map is not
     * the primary fragment.
     */
    private fun start(): CustomerFragment {
        AppStart.saveAgent(net, "03001234567", "Karachi@123")
        AppStart.grantLocation()
        // The agent stands in Saddar.
        AppStart.locate()
        activity = AppStart.launch().get()
        return host().childFragmentManager.primaryNavigationFragment as CustomerFragment
    }

    private fun until(done: () -> Boolean) {
        // Up to 300 rounds of settle plus a 50 ms sleep, about 15 seconds; the return leaves until
        // itself because repeat is inline, and only after the last round does the assertion fail
        // with the diagnostics.
        repeat(300) { if (done()) return; AppStart.settle(); Thread.sleep(50) }
        assertTrue(AppStart.destination(activity) + " " + AppStart.visibleTexts(activity) + " " + debug(), done())
    }

    private fun debug(): String {
        // Yields an empty string once the map is no longer the primary fragment, as after a search
        // opens the customer home.
        val f = host().childFragmentManager.primaryNavigationFragment as? CustomerFragment ?: return ""
        return "dialog=${f.viewModel.dialogEvent.value?.details} ${f.viewModel.dialogEvent.value?.message} visits=${f.viewModel.visitsLiveData.value?.target} ${f.viewModel.visitsLiveData.value?.label} polys=${f.viewModel.routePolylines.value?.size} map=${f.map.polygons.size}/${f.map.markers.size} markers=${f.markersMap.size}"
    }

    private fun CustomerFragment.search(phone: String) {
        binding.phoneSection.phoneField.phoneEditText.setText(phone)
        binding.phoneSection.searchBtn.performClick()
        AppStart.settle()
    }

    @Test
    fun searchRefusesMalformedOffersSignUpForUnknownAndOpensCustomerHome() {
        val screen = start()

        // Seven digits, short of the eleven the other numbers have, so the field shows the length
        // error.
        screen.search("0321123")
        assertEquals(activity.getString(R.string.phone_length_message), screen.binding.phoneSection.phoneField.phoneLayout.error)

        screen.search("03219999999")
        // An unknown number brings the sign-up offer as a dialog in the map's parent fragment
        // manager; single fails if none or several are shown.
        until { screen.parentFragmentManager.fragments.any { it is BazaarGeneralDialog } }
        val offer = screen.parentFragmentManager.fragments.filterIsInstance<BazaarGeneralDialog>().single()
        assertEquals(activity.getString(R.string.new_account_dialog_title), offer.binding.amountText.text.toString())
        offer.dismiss()
        AppStart.settle()

        screen.search("03211234501")
        until { AppStart.destination(activity) == "homeFragment" }
        // The customer home receives the found customer as a parcelable under the CustomerModel
        // argument key.
        val customer = host().navController.currentBackStackEntry!!.arguments!!.getParcelable<CustomerDetailModel>("CustomerModel")!!
        assertEquals("cust-1001", customer.customer!!.id)
        assertEquals("Follow up on last month's order", customer.notes)
    }

    @Test
    fun zonePolygonsAreDrawnAndTheFilterSheetRepinsVisits() {
        val screen = start()
        // Two zone polygons and at least three pinned items must arrive before the pins are
        // inspected.
        until { screen.map.polygons.size == 2 && screen.markersMap.size >= 3 }
        assertEquals(LatLng(24.85, 67.012), screen.map.polygons[0].points[0])

        // The disabled pin icon, compared bitmap to bitmap with each marker's icon to tell
        // greyed-out pins from active ones.
        val disabled = screen.createMarkerIcon(activity, R.drawable.icn_pin_disabled)!!.bitmap
        // The phones of the visit pins (not collection stores or deposit points) that are not greyed out.
        fun shown() = screen.map.markers.filterNot { it.icon.bitmap.sameAs(disabled) }.map { screen.markersMap[it]!! }
            .filter { it.priority < FilterType.COLLECTIONS.priority!! }.map { it.phone }.sorted()
        // shown keeps markers whose icon differs from the disabled pin and whose item priority is
        // below the collections priority, then sorts their phones; before any filter all three
        // visits are active.
        assertEquals(listOf("03211234501", "03211234502", "03211234503"), shown())

        screen.binding.cvFilterCustomer.performClick()
        AppStart.settle()
        val filters = host().childFragmentManager.fragments.filterIsInstance<VisitFilterBottomSheet>().single().binding
        // The item's binding is checked to be bound before the click is sent to it.
        assertTrue(AppStart.bound(filters.filterItem6.binding))
        filters.filterItem6.performClick()
        AppStart.settle()
        // With the sixth filter item chosen, only the first visit remains among the active pins.
        assertEquals(listOf("03211234501"), shown())
    }
}
