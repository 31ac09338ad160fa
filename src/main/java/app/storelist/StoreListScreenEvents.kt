/*
 * Bundles the home-shown and store-clicked callbacks a store-list screen invokes.
 */
package app.storelist

data class StoreListScreenEvents(
    val onHomeShown: (cashInHand: String) -> Unit,
    val onStoreClicked: (amount: String, screenName: String) -> Unit,
)
