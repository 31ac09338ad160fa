/*
 * Formats the session's customer as "storeName - phone" for order confirmation; the cart
 * repository is held but not read here.
 */
package com.tech.bazaar.agent.ui.confirmorder.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.repository.basket.CartRepository
import app.session.UserSessionRepository

class OrderConfirmationViewModel constructor(
    application: Application,
    val config: CartRepository,
    val userRepository: UserSessionRepository,
): AndroidViewModel(application){

    fun customerSummary(): String{
        val cts = userRepository.customer
        // A missing customer yields "null - null".
        return "${cts?.storeName} - ${cts?.phone}"
    }
}
