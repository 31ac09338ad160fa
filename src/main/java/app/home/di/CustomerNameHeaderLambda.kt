/*
 * Composable callable that draws the TopAppBar with the customer's store name, passing a callback
 * that pops the back stack and OrderSummary as the bar's content.
 */
package app.home.di

import androidx.compose.runtime.Composable
import app.home.TopAppBar
import com.tech.bazaar.agent.ui.home.view.HomeFragment

class CustomerNameHeaderLambda(private val fragment: HomeFragment) {

    @Composable
    operator fun invoke() {
        with(fragment) {
            with(orderViewModel.value) {
                // A null customer gives an empty store name.
                TopAppBar(storeName = userRepository.customer?.storeName ?: "", {
                    navController.popBackStack()
                }) {
                    OrderSummary()
                }
            }
        }
    }
}
