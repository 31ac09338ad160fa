/*
 * Application subclass whose startup only runs the platform's default onCreate.
 */
package app.application

import android.app.Application

open class BazaarApplication : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
