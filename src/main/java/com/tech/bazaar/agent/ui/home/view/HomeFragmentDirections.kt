/*
 * Builds the NavDirections that the home screen passes to the navigation controller: each
 * companion factory pairs one R.id action with its arguments. Three actions carry no arguments and
 * use ActionOnlyNavDirections. The product-list action wraps three strings in a private data
 * class, and its arguments getter packs them into a new Bundle on each read.
 */
package com.tech.bazaar.agent.ui.home.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tech.bazaar.agent.R
import kotlin.Int
import kotlin.String

/**
 * Safe-Args directions of homeFragment in nav_graph: the actions the customer home fires.
 */
public class HomeFragmentDirections private constructor() {
  private data class ActionHomeToProductList(
    public val customerID: String,
    public val customPromo: String,
    public val volumetricDiscount: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_to_product_list

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each key is an argument name, so the receiving screen must read these exact strings.
        result.putString("customerID", this.customerID)
        result.putString("customPromo", this.customPromo)
        result.putString("volumetricDiscount", this.volumetricDiscount)
        return result
      }
  }

  public companion object {
    public fun actionHomeToCheckInOut(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_check_in_out)

    public fun actionHomeToProductList(
      customerID: String,
      customPromo: String,
      volumetricDiscount: String,
    ): NavDirections = ActionHomeToProductList(customerID, customPromo, volumetricDiscount)

    public fun actionHomeToRecommendedProducts(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_recommended_products)

    public fun actionHomeToOrderHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_order_history)
  }
}
