/*
 * Holds a single composable lambda created through PromoStateHolder; its body draws nothing and
 * only skips its group when the composer allows skipping.
 */
package app.wallet

import androidx.compose.runtime.Composer
import runtime.PromoStateHolder

object ComposableLambdas {
  val composableLambda = PromoStateHolder.composableLambdaInstance(
    573096751,
    { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      }
    },
    false
  )
}
