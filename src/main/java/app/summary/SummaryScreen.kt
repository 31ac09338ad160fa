/*
 * Renders the collection summary screen. SummaryRoute collects the view model's UI state and
 * passes it to SummaryContent. SummaryContent draws a toolbar, then a list, a progress indicator
 * or an error toast, depending on the state. Back presses from the toolbar go to the onBack
 * callback.
 */
package app.summary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import navigation.ComposeHelpers.showToast
import app.topup.model.CollectionRequest
import app.home.TopAppBar as AppToolbar
import app.ui4.showCenteredProgress
import com.tech.bazaar.agent.R
import com.tech.bazaar.baload.ui.summary.viewmodel.SummaryState
import com.tech.bazaar.baload.ui.summary.viewmodel.SummaryViewModel

@Composable
fun CollectionList(collections: List<CollectionRequest>) {
    LazyColumn(modifier = Modifier.fillMaxSize(), state = rememberLazyListState()) {
        // Each call of transactionItemList adds the entry at index together with the whole list.
        collections.forEachIndexed { index, collection ->
            transactionItemList(
                index = index,
                item = collection,
                items = collections
            )
        }
    }
}

@Composable
fun SummaryContent(
    summaryUiState: SummaryState,
    onBack: () -> Unit
) {
    Scaffold {
        Column {
            AppToolbar(
                stringResource(R.string.collection_summary_toolbar_text),
                { onBack() },
                {}
            )
            when (summaryUiState) {
                is SummaryState.Success -> {
                    CollectionList(summaryUiState.collections)
                }

                is SummaryState.Loading -> {
                    // While loading, a centred progress indicator spans the full width below the
                    // toolbar.
                    showCenteredProgress(true, Modifier.fillMaxWidth())
                }

                is SummaryState.Error -> {
                    showToast(message = summaryUiState.message)
                }

                else -> {}
            }
        }
    }
}

/**
 * hiltViewModel supplies the view model by default, and callers can pass their own instead.
 */
@Composable
fun SummaryRoute(
    model: SummaryViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below started, and each
    // new state recomposes the screen.
    val summaryUiState by model.uiState.collectAsStateWithLifecycle()
    SummaryContent(summaryUiState) { onBack() }
}
