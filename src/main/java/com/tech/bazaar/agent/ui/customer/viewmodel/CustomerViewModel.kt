/*
 * Backs the customer visits map screen by checking phone searches, starting coroutines that load
 * visits and collection stores, and publishing their results through LiveData and channels.
 * setLoadState wraps a load state, the visits model and a message into one holder, posts it to
 * visitsLiveData and keeps the visit list in filterOptions. aggregatedResponseFlow merges
 * filterChannel, visitsLiveData and syncChannel into AggregatedResponse values for a collector.
 * Building the view model also schedules a periodic location upload that needs a network
 * connection.
 */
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
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.agent.LocationProvider
import app.cashlimit.CashLimitStore
import com.google.android.gms.maps.model.LatLng
import app.core.OneShotLiveData
import app.deposit.DepositProvidersUseCase
import featureflag.FeatureFlags
import app.deposit2.ServiceProviderListState
import app.firestore.settings.FirestoreHolder
import app.customer.CustomerGsonAdapter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import app.agent2.LoadState
import app.model.FilterType
import orders.OrderRepository
import app.provider.ServiceHolder
import app.customer.search.RemoteServiceHolder
import app.customer.search.GetVisitsCoroutine
import app.customer.search.fetchCollections
import app.customer.search.searchCustomerCoroutine
import kotlinx.coroutines.launch
import store.provider.StoreInfo
import app.session.UserSessionRepository
import state.TargetHolderWithCallback
import app.topup2.AvailabilityStatus
import app.visit.VisitBaseModel
import app.visit.VisitDetailsModel
import app.visit.VisitFieldsModel
import app.visit.VisitsModel
import com.tech.bazaar.agent.common.service.location.UploadLocationWorker
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class CustomerViewModel(
    application: Application,
    val customerRepository: RemoteServiceHolder,
    val userRepository: UserSessionRepository,
    val session: FirestoreHolder,
    val dataSource: CustomerGsonAdapter,
    val orderRepository: OrderRepository,
    val preferences: AgentEventTracker,
    workManager: LocationProvider,
    val locator: FeatureFlags,
    val uploader: DepositProvidersUseCase,
    val syncManager: ServiceHolder,
    val sharedHelper: CashLimitStore
) : AndroidViewModel(application) {

    val detailsByKey = HashMap<String, VisitFieldsModel>()
    val pendingIds = ArrayList<String>()

    val visits = ArrayList<VisitDetailsModel>()
    val visitsLiveData = MutableLiveData<TargetHolderWithCallback>()

    /**
     * Fed only by postDialogMessage, which carries a load state and an empty message.
     */
    val dialogEvent = OneShotLiveData<VisitBaseModel>()

    /**
     * searchCustomer sets this to whether the number passed the pattern, so false means no search
     * was started.
     */
    val loadingFlag = OneShotLiveData<Boolean>()
    val refreshingFlag = OneShotLiveData<Boolean>()
    val emptyState = MutableLiveData<Boolean>()
    val routePolylines = MutableLiveData<List<List<LatLng>>>()
    /** True once the installed version is one the app must be updated from. */
    val pageCount = MutableLiveData<Boolean>()
    /** How many collection stores the map holds, for the tab bar's badge. */
    val uploadJobCount = MutableLiveData<Int>()


    val visitFilter = ObservableField(FilterType.DEFAULT)

    /**
     * Channel() with no capacity is a rendezvous channel, so a send suspends until
     * aggregatedResponseFlow is being collected, and each value reaches only one collector.
     */
    val filterChannel = Channel<ServiceProviderListState>()

    /**
     * The list may hold items of any type, but only the StoreInfo items reach AggregatedResponse.
     */
    val syncChannel = Channel<List<Any?>>()

    /**
     * combine emits nothing until all three sources have produced a value, then emits again on
     * each new value, pairing it with the latest from the other two.
     */
    val aggregatedResponseFlow = combine(
        filterChannel.receiveAsFlow(),
        visitsLiveData.asFlow(),
        syncChannel.receiveAsFlow(),
        transform = { customer, visitsState, extraItems ->
            AggregatedResponse(visitsState, customer, extraItems.filterIsInstance<StoreInfo>())
        }
    )

    /**
     * Read once when the view model is built and not refreshed here.
     */
    var sharedState: AvailabilityStatus = CashLimitStore.getTopupAvailability()

    /**
     * Replaced on every setLoadState call, and becomes null when no visits model is passed.
     */
    var filterOptions: List<VisitDetailsModel>? = null


    /**
     * 15 minutes is WorkManager's smallest periodic interval; KEEP leaves an already scheduled
     * "UNIQUE_BACKUP_WORKER" untouched, so creating this view model again does not restart the
     * schedule.
     */
    init {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val shiftRequestBuilder =
            PeriodicWorkRequest.Builder(UploadLocationWorker::class.java, 15, TimeUnit.MINUTES)
        shiftRequestBuilder.addTag("UploadLocationWorker")
        shiftRequestBuilder.setConstraints(constraints)
        val request = shiftRequestBuilder.build()
        WorkManager.getInstance(workManager.context)
            .enqueueUniquePeriodicWork(
                "UNIQUE_BACKUP_WORKER",
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
    }


    val applicationContext: Context
        get() = getApplication()

    /**
     * Checks the entered number before searching: an 11-digit mobile number starting with 03.
     * loadingFlag tells the screen whether the search went out.
     */
    fun searchCustomer(phone: String) {
        // matches() tests the whole string, so "03001234567" passes while "+923001234567" or a
        // number with spaces fails and nothing is launched.
        val isValid = PHONE_PATTERN.matcher(phone).matches()
        loadingFlag.value = isValid
        if (isValid) viewModelScope.launch { searchCustomerCoroutine(phone) }
    }

    /** Today's visits, then their customers' details and the agent's zones. */
    fun getVisits() {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared; it receives
        // this view model to report through.
        viewModelScope.launch { GetVisitsCoroutine(this@CustomerViewModel).invoke() }
    }

    /** The collection stores shown as pins beside the visits. */
    fun getCollections() {
        viewModelScope.launch { fetchCollections(this@CustomerViewModel) }
    }

    /** Loads the map's pins again, as on opening the screen. */
    fun reload() {
        // Each call starts its own coroutine, so visits and collections load side by side and can
        // finish in either order.
        getVisits()
        getCollections()
    }

    /**
     * postValue lets loaders call this from any thread; if several posts land before the main
     * thread runs, observers see only the last, while filterOptions changes at once.
     */
    fun setLoadState(
        loadState: LoadState,
        visitsModel: VisitsModel? = null,
        message: String = ""
    ) {
        val target = TargetHolderWithCallback().apply {
            target = loadState
            callback = visitsModel
            label = message
        }

        filterOptions = visitsModel?.visits
        visitsLiveData.postValue(target)
    }

    fun postDialogMessage(loadState: LoadState) {
        val baseModel = VisitBaseModel()
        baseModel.details = loadState
        baseModel.message = ""
        dialogEvent.postValue(baseModel)
    }

    companion object {
        /**
         * "03" followed by exactly nine digits, eleven characters in all.
         */
        val PHONE_PATTERN: Pattern = Pattern.compile("^03[0-9]{9}$")
    }
}
