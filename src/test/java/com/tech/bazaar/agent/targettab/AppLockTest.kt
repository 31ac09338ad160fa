/*
 * Checks the cash-limit lock that HomeActivity applies on resume, and whether the collections tab
 * is offered. start logs an agent in on the map, waits for the network and resumes; resume replays
 * the agent leaving and returning. A test may point stubs.server.data at an edited copy, which
 * tearDown sets back.
 */
package com.tech.bazaar.agent.targettab

import collection.api.CashLimitService
import com.tech.bazaar.agent.start.AppStart
import com.tech.bazaar.agent.targettab.TargetScreens.clickCompose
import com.tech.bazaar.agent.targettab.TargetScreens.composeTexts
import com.tech.bazaar.agent.targettab.TargetScreens.dataWith
import com.tech.bazaar.agent.targettab.TargetScreens.waitForNetwork
import com.tech.bazaar.agent.ui.HomeActivity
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
import org.robolectric.android.controller.ActivityController

/** The app lock on the cash limit, checked on each resume of HomeActivity, and the top-up availability. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    companion object {
        @BeforeClass @JvmStatic
        fun setUp() = AppStart.keystore()
    }

    private lateinit var net: AppNetwork
    /**
     * Captured when the instance is built, before any test swaps the file.
     */
    private val dataFile = System.getProperty("stubs.server.data")

    @After
    fun tearDown() {
        net.close()
        AppStart.forget()
        System.setProperty("stubs.server.data", dataFile)
    }

    /**
     * Starts on the customer map, which saves the agent's zones and fetches their top-up status, then resumes
     * HomeActivity (the agent comes back to the app).
     */
    private fun start(phone: String, password: String): ActivityController<HomeActivity> {
        net = AppNetwork(RuntimeEnvironment.getApplication())
        AppStart.saveAgent(net, phone, password)
        AppStart.grantLocation()
        // The launch reaches the map and its calls finish before the resume that runs the lock
        // check.
        return resume(AppStart.launch().apply { waitForNetwork() })
    }

    /**
     * Pause then resume stands for the agent leaving and coming back, and the wait lets the
     * check's network call land.
     */
    private fun resume(controller: ActivityController<HomeActivity>) = controller.apply { pause().resume(); waitForNetwork() }

    @Test
    fun overTheLimitTheAgentIsHeldUntilItDepositsAndCompletesTheTour() {
        // Ali Raza has collected 62,000 and deposited 12,000: 50,000 in hand, his limit.
        System.setProperty("stubs.server.data", dataWith { it.getJSONArray("agents").getJSONObject(0).put("collectedAmount", 62000) })
        val controller = start("03001234567", "Karachi@123")
        val activity = controller.get()
        assertEquals("appLockFragment", AppStart.destination(activity))
        // The locked screen shows the cash in hand: 62,000 collected less the 12,000 deposited.
        assertTrue(composeTexts(activity).contains("Rs. 50000.0"))
        // The bottom tabs do not lead out of the lock.
        activity.binding.bottomTabBar.targetLayout.performClick()
        AppStart.settle()
        assertEquals("appLockFragment", AppStart.destination(activity))

        clickCompose(activity, "Visit HBL shop")
        AppStart.settle()
        // This action leaves the lock for the map, but a later resume locks the app again.
        assertEquals("customerFragment", AppStart.destination(activity))
        net.server.deposit("03001234567", 50000.0)
        // Depositing the whole 50,000 is not enough, and the lock stays until the tour is
        // completed.
        resume(controller)
        assertEquals("appLockFragment", AppStart.destination(activity))

        clickCompose(activity, "Tour complete")
        waitForNetwork()
        assertEquals("customerFragment", AppStart.destination(activity))
        assertFalse(activity.isLocked)
        // The server agrees; runBlocking makes the service call from outside a coroutine.
        assertEquals("UNLOCKED", runBlocking { net.service(CashLimitService::class.java).fetchCashLimit() }.status.name)
        // A further resume no longer locks.
        resume(controller)
        assertEquals("customerFragment", AppStart.destination(activity))
    }

    @Test
    fun underTheLimitNoLockAndCollectionsShow() {
        val activity = start("03001234567", "Karachi@123").get()
        assertEquals("customerFragment", AppStart.destination(activity))
        assertFalse(activity.isLocked)
        // With the default data the agent is under the limit, and collections show.
        assertTrue(activity.binding.bottomTabBar.collectionLayout.visibility == android.view.View.VISIBLE)
    }

    @Test
    fun zoneWithTopUpDisabledHidesCollections() {
        // With this agent's data, the collection tab is not visible.
        val activity = start("03021234569", "Bilal#456").get()
        assertEquals("customerFragment", AppStart.destination(activity))
        assertFalse(activity.binding.bottomTabBar.collectionLayout.visibility == android.view.View.VISIBLE)
    }
}
