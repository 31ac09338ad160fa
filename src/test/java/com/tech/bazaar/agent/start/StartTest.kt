/*
 * Launches HomeActivity from a cold start and checks its first destination, once with no saved
 * session and once with a saved agent but no location permission; each test closes its network and
 * clears the app state afterwards.
 */
package com.tech.bazaar.agent.start

import datalayer.AppNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The two starts: HomeActivity picks the first screen from the saved session and the permission. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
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

    @Test
    fun withoutSessionTheLoginScreenShows() {
        assertEquals("loginFragment", AppStart.destination(AppStart.launch().get()))
    }

    @Test
    fun savedAgentWithoutLocationPermissionIsAskedForIt() {
        AppStart.saveAgent(net, "03001234567", "Karachi@123")
        assertEquals("locationPermissionFragment", AppStart.destination(AppStart.launch().get()))
    }
}
