package com.tech.bazaar.agent.ui.customer.viewmodel

import app.order.model.AggregatedResponse
import app.agent.analytics.AgentEventTracker
import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.context.ContextHolder
import app.cashlimit.CashLimitStore
import com.google.android.gms.maps.model.LatLng
import app.core.OneShotLiveData
import app.deposit.DepositProvidersUseCase
import featureflag.FeatureFlags
import filter.CustomerFilter
import app.firestore.settings.FirestoreHolder
import gson.CustomerGsonAdapter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import app.agent2.LoadState
import app.model.FilterType
import orders.OrderRepository
import app.provider.ServiceHolder
import app.customer.search.RemoteServiceHolder
import app.session.UserSessionRepository
import state.TargetHolderWithCallback
import app.topup2.AvailabilityStatus
import app.visit.VisitBaseModel
import app.visit.VisitDetailsModel
import app.visit.VisitFieldsModel
import app.visit.VisitsModel
import com.tech.bazaar.agent.common.service.location.UploadLocationWorker
import java.util.concurrent.TimeUnit

class CustomerViewModel(
    application: Application,
    val customerRepository: RemoteServiceHolder,
    val userRepository: UserSessionRepository,
    val session: FirestoreHolder,
    val dataSource: CustomerGsonAdapter,
    val orderRepository: OrderRepository,
    val preferences: AgentEventTracker,
    workManager: ContextHolder,
    val locator: FeatureFlags,
    val uploader: DepositProvidersUseCase,
    val syncManager: ServiceHolder,
    val sharedHelper: CashLimitStore
) : AndroidViewModel(application) {

    val detailsByKey = HashMap<String, VisitFieldsModel>()
    val pendingIds = ArrayList<String>()

    val visits = ArrayList<VisitDetailsModel>()
    val visitsLiveData = MutableLiveData<TargetHolderWithCallback>()

    val dialogEvent = OneShotLiveData<VisitBaseModel>()

    val loadingFlag = OneShotLiveData<Boolean>()
    val refreshingFlag = OneShotLiveData<Boolean>()
    val emptyState = MutableLiveData<Boolean>()
    val routePolylines = MutableLiveData<List<List<LatLng>>>()
    val pageCount = MutableLiveData<Int>()


    val visitFilter = ObservableField(FilterType.DEFAULT)

    val filterChannel = Channel<CustomerFilter>()

    val syncChannel = Channel<List<Any?>>()

    /**
     * Emits only after each of the three sources has produced a value, then again whenever any one
     * changes, using the latest of the others. Each channel value reaches only one collector.
     */
    val combinedData = combine(
        filterChannel.receiveAsFlow(),
        visitsLiveData.asFlow(),
        syncChannel.receiveAsFlow(),
        transform = { customer, visitsState, extraItems ->
            AggregatedResponse(visitsState, customer, extraItems)
        }
    )

    /**
     * Read once when the view model is built and never refreshed here.
     */
    var sharedState: AvailabilityStatus = CashLimitStore.getTopupAvailability()

    var filterOptions: List<VisitDetailsModel>? = null


    init {
        // The upload worker runs only while a network connection is available.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // 15 minutes is the shortest interval WorkManager allows for periodic work.
        val shiftRequestBuilder =
            PeriodicWorkRequest.Builder(UploadLocationWorker::class.java, 15, TimeUnit.MINUTES)
        shiftRequestBuilder.addTag("UploadLocationWorker")
        shiftRequestBuilder.setConstraints(constraints)
        val request = shiftRequestBuilder.build()
        // KEEP leaves an already scheduled job under this unique name untouched, so recreating the
        // view model does not restart the schedule.
        WorkManager.getInstance(workManager.context)
            .enqueueUniquePeriodicWork(
                "UNIQUE_BACKUP_WORKER",
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
    }


    companion object {
        /**
         * Safe to call from any thread. If several posts land before the main thread runs,
         * observers get only the last one.
         */
        @JvmStatic
        fun postVisitsState(
            model: CustomerViewModel,
            loadState: LoadState,
            visitsModel: VisitsModel? = null,
            error: String = ""
        ) {
            val target = TargetHolderWithCallback().apply {
                target = loadState
                callback = visitsModel
                label = error
            }

            // Set before posting, so observers of the new state read the matching list. A null
            // model clears it.
            model.filterOptions = visitsModel?.visits
            model.visitsLiveData.postValue(target)
        }

        @JvmStatic
        fun postDialogMessage(model: CustomerViewModel, loadState: LoadState) {
            // The message is always empty, so only the load state carries meaning.
            val baseModel = VisitBaseModel()
            baseModel.details = loadState
            baseModel.message = ""
            model.dialogEvent.postValue(baseModel)
        }
    }
}
