package com.tech.bazaar.agent.start

import datalayer.AppNetwork
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not a test: surefire runs it only when named):
 * `mvn -pl app -am test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.agent=03001234567:Karachi@123] [-Dstart.location=granted]`
 * starts the app as a launcher would and prints the destination and the texts on screen; the screenshot goes to
 * app/target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {
    companion object {
        @BeforeClass @JvmStatic
        fun keystore() = AppStart.keystore()
    }

    @Test
    fun start() {
        val net = AppNetwork(RuntimeEnvironment.getApplication())
        try {
            System.getProperty("start.agent")?.split(':', limit = 2)?.let { (phone, password) -> AppStart.saveAgent(net, phone, password) }
            if (System.getProperty("start.location") == "granted") AppStart.grantLocation()
            val activity = AppStart.launch().get()
            println("destination: " + AppStart.destination(activity))
            AppStart.visibleTexts(activity).forEach { println("  text: $it") }
            AppStart.screenshot(activity, File("target/start.png"))
            println("screenshot: " + File("target/start.png").absolutePath)
        } finally {
            net.close()
        }
    }
}
