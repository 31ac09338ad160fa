/*
 * Checks the order total against a threshold before confirming. Prime agents use 500; others use
 * minOrderValue. If the threshold is null, nothing happens.
 */
package app.order

import com.tech.bazaar.agent.ui.order.view.OrderFragment

class ConfirmOrderAction(val fragment: OrderFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Prime agents are checked against a fixed amount of 500
        val price: Number? = if (viewModel.checkIfPrimeAgentUseCase()) 500.0 else viewModel.orderRepository.minOrderValue
        val accountBalance = price?.toDouble()

        if (accountBalance != null) {
            val remainingBalance = fragment.viewModel.totalPrice
            // Example: threshold 1000 and total 750.5 show the dialog with 1000 and 750, truncated
            // to Int. A total of 1000 or more confirms and refreshes the baskets.
            if (accountBalance <= remainingBalance) {
                fragment.confirmed = true
                fragment.refreshBaskets()
            } else fragment.showValidationDialog(
                accountBalance.toInt(),
                fragment.viewModel.totalPrice.toInt(),
                NoOpAction
            )
        }
    }
}
