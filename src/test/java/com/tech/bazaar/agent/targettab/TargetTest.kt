/*
 * Drives the Target tab under Robolectric. A test may first rewrite the StubServer data through
 * dataWith and the stubs.server.data property. tapTarget then builds an AppNetwork, saves and
 * launches a user, taps the tab and waits for the network, and the test reads the shown fragment's
 * bindings. Reports fetched straight through net.api are compared with what the fragment holds.
 * tearDown closes the server, clears AppStart and puts back the data path captured when the test
 * instance was made.
 */
package com.tech.bazaar.agent.targettab

import app.listeners.ModelViewHolder
import app.metrics.MonthlyMetricsViewHolder
import com.tech.bazaar.agent.start.AppStart
import com.tech.bazaar.agent.targettab.TargetScreens.dataWith
import com.tech.bazaar.agent.targettab.TargetScreens.list
import com.tech.bazaar.agent.targettab.TargetScreens.waitForNetwork
import com.tech.bazaar.agent.ui.HomeActivity
import com.tech.bazaar.agent.ui.metrics.view.PerformanceFragment
import datalayer.AppNetwork
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Target tab, for an agent (today's counts, monthly shares and category drill-down) and a team lead (agents). */
@RunWith(RobolectricTestRunner::class)
class TargetTest {
    companion object {
        @BeforeClass @JvmStatic
        fun setUp() = AppStart.keystore()
    }

    /**
     * Assigned only in tapTarget, which every test here calls before tearDown reads it.
     */
    private lateinit var net: AppNetwork
    /**
     * Read when the instance is made, before a test overrides the property, so tearDown can
     * restore it.
     */
    private val dataFile = System.getProperty("stubs.server.data")

    @After
    fun tearDown() {
        net.close()
        AppStart.forget()
        System.setProperty("stubs.server.data", dataFile)
    }

    private fun tapTarget(phone: String, password: String): HomeActivity {
        // Built here rather than in a field so that a test's dataWith property is set first,
        // because the StubServer reads that path as AppNetwork is constructed.
        net = AppNetwork(RuntimeEnvironment.getApplication())
        AppStart.saveAgent(net, phone, password)
        AppStart.grantLocation()
        val activity = AppStart.launch().get()
        activity.binding.bottomTabBar.targetLayout.performClick()
        // Lets the fragment's requests finish before a test inspects the screen.
        waitForNetwork()
        return activity
    }

    @Test
    fun agentSeesItsMetricsAndDrillsIntoCategoryPush() {
        // An order of Rs. 12,369 the agent booked today (a copy of the first one), against a Direct Sales target of 600,000.
        System.setProperty("stubs.server.data", dataWith {
            val orders = it.getJSONArray("orders")
            // The toString round trip gives an independent copy, so the first order is left
            // unchanged, and a current createdAt makes the copy fall on today.
            orders.put(JSONObject(orders.getJSONObject(0).toString()).put("id", "ord-today").put("orderNumber", 100199)
                .put("createdAt", Instant.now().toString()).put("amountTotal", 12369))
        })
        val activity = tapTarget("03001234567", "Karachi@123")
        assertEquals("performanceFragment", AppStart.destination(activity))
        val report = runBlocking { net.api.getPerformanceReport() }
        val screen = AppStart.screen(activity) as PerformanceFragment
        assertEquals(report.monthly.coreMetrics, screen.performanceResponse!!.monthly.coreMetrics)
        // Today's counts, as numbers.
        assertEquals("12369", screen.performanceBinding.textView3.text.toString())
        // These values expect the copy to be the only order dated today: its amount and a count of
        // one.
        assertEquals("1", screen.performanceBinding.titleText.text.toString())

        screen.performanceBinding.radioButton2.performClick()
        AppStart.settle()
        // The monthly list holds only metrics whose target is not 0.0, so three metrics with one
        // zero target give two rows.
        assertEquals(report.monthly.coreMetrics!!.count { it.value.target != 0.0 }, screen.performanceBinding.recyclerView.adapter!!.itemCount)
        // Each month's row shows its share of the target: 12,369 of 600,000 is 2%.
        val rows = screen.performanceBinding.recyclerView
        // indexOf over the filtered keys assumes the adapter keeps the map's order after the same
        // filter.
        val position = report.monthly.coreMetrics!!.filterValues { it.target != 0.0 }.keys.indexOf("Direct Sales")
        // Scrolling first lets the row be laid out; an unbound position gives null and the cast
        // fails.
        rows.scrollToPosition(position)
        AppStart.settle()
        val row = rows.findViewHolderForAdapterPosition(position) as MonthlyMetricsViewHolder
        assertEquals("Direct Sales", row.viewBinding.titleText.text.toString())
        // 12,369 / 600,000 is 0.0206, or 2.06 percent, shown without decimals.
        assertEquals("2%", row.viewBinding.percentageText.text.toString())

        // This card opens the category drill-down, which loads over the network before its texts
        // are checked.
        screen.performanceBinding.cardView2.performClick()
        waitForNetwork()
        assertEquals("categoryProductivityFragment", AppStart.destination(activity))
        assertTrue(AppStart.visibleTexts(activity).containsAll(listOf("Beverages", "Personal Care")))
    }

    @Test
    fun agentWithoutTargetsSeesTheEmptyCampaignPlaceholder() {
        System.setProperty("stubs.server.data", dataWith {
            // Both target maps of the first agent in the data become empty objects.
            it.getJSONArray("agents").getJSONObject(0).put("targets", JSONObject()).put("categoryTargets", JSONObject())
        })
        val screen = AppStart.screen(tapTarget("03001234567", "Karachi@123")) as PerformanceFragment
        screen.performanceBinding.radioButton2.performClick()
        AppStart.settle()
        assertTrue(screen.performanceBinding.imageView2.isShown)
        assertFalse(screen.performanceBinding.recyclerView.isShown)
    }

    @Test
    fun teamLeadSeesItsAgentsAndOpensOne() {
        val activity = tapTarget("03011234568", "Lead@2026")
        // A team lead lands on the agent list rather than on a performance screen.
        assertEquals("agentFragment", AppStart.destination(activity))
        assertTrue(AppStart.visibleTexts(activity).containsAll(listOf("Ali Raza", "Bilal Ahmed")))

        // list finds the RecyclerView under the window's decor view, and the first row is read
        // without scrolling.
        val row = list(activity.window.decorView)!!.findViewHolderForAdapterPosition(0) as ModelViewHolder
        assertEquals("Ali Raza", row.binding.titleText.text.toString())
        row.binding.rootLayout.performClick()
        waitForNetwork()
        assertEquals("performanceFragment", AppStart.destination(activity))
        assertTrue(AppStart.visibleTexts(activity).contains("03001234567"))
        // The report fetched by this agent id must match what the opened fragment holds.
        val report = runBlocking { net.api.getAgentPerformance("usr-agent-101") }
        assertEquals(report.monthly.coreMetrics, (AppStart.screen(activity) as PerformanceFragment).performanceResponse!!.monthly.coreMetrics)
    }
}
