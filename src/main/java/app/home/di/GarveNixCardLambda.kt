/*
 * Composable callable that lays out the metrics card inside AppTheme as a LazyColumn of two items:
 * first a header chosen by a feature flag, then the metrics list built from the constructor's
 * metrics and expanded values.
 */
package app.home.di

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import app.home.MetricsList
import com.tech.bazaar.agent.data.source.remote.garvenix.Metrics
import com.tech.bazaar.agent.ui.home.view.HomeFragment
import featureflag.FeatureFlags

class GarveNixCardLambda(
    private val fragment: HomeFragment,
    private val metrics: List<Metrics>,
    private val expanded: Boolean
) {

    @Composable
    operator fun invoke() {
        AppTheme {
            LazyColumn {

                item {

                    // The flag is read when this item composes; true picks HomeBottomBar and any
                    // other value picks HomeTopBar.
                    when(FeatureFlags.showOrderHistoryVar.value()) {
                        true -> {
                            fragment.HomeBottomBar( )
                        }
                        else -> {
                            fragment.HomeTopBar()
                        }
                    }
                }

               item {
                    MetricsList(items = metrics, selected = expanded)
                }
            }
        }
    }
}
