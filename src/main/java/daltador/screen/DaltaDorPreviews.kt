/*
 * Builds preview content with stub callbacks and fixed sample data. It uses a locked success state
 * with two sample collections and a collect amount of "5000", together with an Error load state.
 * Every callback is a no-op object, so clicks in the preview have no effect.
 */
package daltador.screen

import androidx.compose.runtime.Composable
import com.tech.bazaar.baload.ui.daltador.viewmodel.DaltaDorIntent
import com.tech.bazaar.baload.ui.daltador.viewmodel.StoreLoadState
import app.topup.createSampleCollection
import daltador.DaltaDorScreenEvents

internal val DaltaDorPreviewContent: @Composable () -> Unit = {
    DaltaDorContent(
        DaltaDorScreenEvents(NoOpActionA, NoOpActionB, NoOpBooleanAction, NoOpActionC),
        DaltaDorIntent.GetCollectionsSuccess(
            amountToCollect = "5000",
            collections = listOf(
                createSampleCollection(storeId = "1"),
                createSampleCollection(storeId = "2")
            ),
            isUnLocked = false
        ),
        StoreLoadState.Error(""),
        NoOpActionD,
        NoOpActionE,
        NoOpActionF,
        NoOpActionG
    )
}
