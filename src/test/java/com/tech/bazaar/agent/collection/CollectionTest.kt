package com.tech.bazaar.agent.collection

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.tech.bazaar.agent.start.AppStart
import com.tech.bazaar.agent.ui.HomeActivity
import datalayer.AppNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** Collecting a store's cash from the Collections tab of HomeActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class CollectionTest {
    private lateinit var activity: HomeActivity
    private val net = AppNetwork(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        // Lets the last screen's animations end: a Compose frame still due when the test ends is never delivered, and
        // Compose then draws no more frames in the following tests of the class.
        if (::activity.isInitialized) repeat(10) { frame() }
        net.close()
        AppStart.forget()
    }

    private fun collection(topupNumber: String) = net.server.table("collections").first { it["topupNumber"] == topupNumber }

    private fun nodes() = AppStart.windowNodes()

    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Clicks the nearest clickable node holding [text] (or described by it), once it shows. */
    private fun click(text: String) {
        until { texts().contains(text) || nodes().any { text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        var node: SemanticsNode? = nodes().first { n -> (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).contains(text) }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Settles, drawing each frame (Compose lays out a new destination of the collections' own nav host when drawn). */
    private fun frame() {
        AppStart.settle()
        AppStart.draw(activity)
        Thread.sleep(50)
    }

    private fun until(done: () -> Boolean) {
        repeat(200) { frame(); if (done()) return }
        assertTrue(AppStart.destination(activity) + " " + texts(), done())
    }

    /** The agent, standing at Madina General Store, opens Collections and the store. */
    private fun openStore() {
        AppStart.saveAgent(net, "03001234567", "Karachi@123")
        AppStart.grantLocation()
        AppStart.locate()
        // The map saves the agent's zones and fetches the zone's top-up config; HomeActivity shows the tab on resume.
        val controller = AppStart.launch()
        activity = controller.get()
        repeat(30) { AppStart.settle(); Thread.sleep(50) }
        controller.pause().resume()
        activity.binding.bottomTabBar.collectionLayout.performClick()
        until { texts().containsAll(listOf("CASH IN HAND", "Rs. 0", "Madina General Store", "Rs. 5,000", "Al-Habib Kiryana", "Rs. 12,000")) }
        assertEquals("collectionFragment", AppStart.destination(activity))
        click("Madina General Store")
        until { "Collection #TU-70001" in texts() }
    }

    /** Marks the store reached and enters [code] on the wallet code screen the locked collection leads to. */
    private fun enterWalletCode(code: String) {
        click("POHANCH GAYA HOUN")
        click("JEE HAN")
        click("COLLECT CASH")
        click("OK")
        until { "Wallet verification" in texts() }
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        click("CONFIRM CODE")
    }

    @Test
    fun theWalletCodeTheCustomerGotUnlocksTheCollectionAndTheSummaryShowsIt() {
        openStore()
        enterWalletCode(Regex("\\d{4}").find(net.server.lastSms("03211234501")!!)!!.value)
        until { texts().containsAll(listOf("Wallet code confirmed", "Amount to collect", "Rs. 5,000")) }
        click("COLLECT CASH")
        click("OK")
        // The success screen shows only its animation, and returns to the store list once it has played.
        until { texts().isEmpty() }
        until { texts().containsAll(listOf("Rs. 5,000", "Madina General Store", "Collection completed", "Rs. 8,000")) }
        assertEquals("COMPLETED", collection("TU-70001")["status"])
        click("Madina General Store")
        until { texts().containsAll(listOf("Collection summary", "TOP-UP #TU-70001", "Completed", "Rs. 5,000")) }
    }

    @Test
    fun aWrongWalletCodeShowsTheCodesError() {
        openStore()
        enterWalletCode("0000")
        until { "Apnay code galat dala hai, wapis try karein" in texts() }
        assertEquals("PENDING", collection("TU-70001")["status"])
    }

    @Test
    fun aCollectionCancelledWithAReasonIsCancelledAtTheServer() {
        openStore()
        click("more")
        click("Cancel collection")
        click("Shop door hai")
        click("CANCEL")
        until { collection("TU-70001")["status"] == "CANCELLED" }
        assertEquals("SHOP_DOOR_HAI", collection("TU-70001")["cancellationReason"])
    }

    @Test
    fun aTopUpRequestLinkOpensCollections() {
        AppStart.saveAgent(net, "03001234567", "Karachi@123")
        AppStart.grantLocation()
        val app = RuntimeEnvironment.getApplication()
        ShadowChoreographer.setPaused(true)
        activity = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://topup-request")).setClass(app, HomeActivity::class.java)).setup().get()
        until { AppStart.destination(activity) == "collectionFragment" && "CASH IN HAND" in texts() }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keystore() = AppStart.keystore()
    }
}
