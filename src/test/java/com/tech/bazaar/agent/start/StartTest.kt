package com.tech.bazaar.agent.start

import datalayer.AppNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start of issue 6: the manifest's Application, then HomeActivity from the launcher, with no saved session. */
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
}
