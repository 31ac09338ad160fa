/*
 * Calls each remote area through the app's repository, data-source and service-holder classes over
 * AppNetwork, and checks the answers against the StubServer's data. Each test first logs an agent
 * in, so later requests carry its token. Results come back in the form each area uses: plain
 * values, Resource, Result, or Flows whose first emission is taken.
 */
package datalayer

import android.app.Application
import app.cashlimit2.CashLimitRds
import app.customer.search.RemoteServiceHolder
import app.result.Resource
import app.topup.Result
import collection.api.CashLimitService
import com.tech.bazaar.agent.data.source.remote.base.ZoneInfoModel
import com.tech.bazaar.agent.data.source.remote.evrilin.ValidateRequestModel
import com.tech.bazaar.agent.data.source.remote.order.OrderRequestModel
import com.tech.bazaar.agent.data.source.remote.product.ItemModel
import com.tech.bazaar.agent.data.source.remote.signup.OtpRequestModel
import com.tech.bazaar.agent.data.source.remote.signup.ValidateOtpRequest
import com.tech.bazaar.baload.data.remote.source.cashlimit.model.CashLimitResponseDto
import evrilin.async.ServiceHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import orderhistory.OrderHistoryService
import orders.OrderRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remote.RemoteStoreDataSourceImpl
import repository.MetricsRepositoryHolder
import signupcustomer.CustomerSignupRepository

/** One call per remote area, from the app's repository/data-source classes through its network stack to the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteAreasTest {
    private val net = AppNetwork(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = net.close()

    /**
     * Logs in the default agent unless another phone and password are given; the session it stores
     * supplies the token for later calls.
     */
    private fun loggedIn(phone: String = "03001234567", password: String = "Karachi@123") =
        runBlocking { net.login(phone, password) }

    @Test
    fun customerSearchByPhone() = runBlocking {
        loggedIn()
        val customer = RemoteServiceHolder(net.api).service.searchCustomer("03211234501")
        assertEquals("cust-1001", customer.id)
        assertEquals("Madina General Store", customer.storeName)
        assertEquals("uc-khi-saddar-07", customer.address!!.zoneId)
    }

    /**
     * Every order is one line of var-1001 at 900 each, so quantity 3 totals 2,700 and quantity 1
     * totals 900; the deviceId differs by quantity.
     */
    private fun order(quantity: Int) = OrderRequestModel(
        customerDetails = OrderRequestModel.Customer(
            id = "cust-1001", phone = "03211234501", storeName = "Madina General Store", shippingAddress = null,
            zoneInfo = ZoneInfoModel("uc-khi-saddar-07", "", "uc-khi-saddar-07", "city-khi"), customerChannel = "RETAIL",
            partnerChannels = emptyList()
        ),
        items = listOf(ItemModel(id = "prod-1001", variantId = "var-1001", name = "Coca-Cola 1.5L (6 pack)",
            unitPrice = "900", originalPrice = "900", quantity = quantity, brandId = null, categoryId = "cat-soft-drinks")),
        deviceId = "device-$quantity", distanceFromCustomer = 10.0, applyServiceCharges = false
    )

    @Test
    fun createdOrderShowsInOrderHistory() = runBlocking {
        loggedIn()
        assertEquals(Resource.Success(Unit), OrderRepository(net.api).createOrder(order(3), true, "CASH"))
        val orders = OrderHistoryService(net.api).fetchAggregatedOrderHistory("cust-1001").flatMap { it.orders }
        // single demands exactly one PENDING order for this customer across all aggregated groups.
        val placed = orders.single { it.status == "PENDING" }
        // itemCount is 1 for a single line of quantity 3.
        assertEquals(1L, placed.itemCount)
        // At least 3 × 900 = 2,700.
        assertTrue(placed.amountTotal >= 2700.0)
    }

    @Test
    fun orderBelowMinimumValueComesBackAsError() = runBlocking {
        loggedIn()
        // A 900 order comes back as Resource.Error rather than as a thrown exception.
        assertTrue(OrderRepository(net.api).createOrder(order(1), true, "CASH") is Resource.Error)
    }

    @Test
    fun visitIsValidatedByDistanceFromTheShop() = runBlocking {
        loggedIn()
        val visits = ServiceHolder(net.api).apiService
        // Only the latitude varies: 24.8707 is 0.01 degrees north of 24.8607, about 1.1 km, and is
        // refused.
        fun at(lat: Double) = ValidateRequestModel("cust-1001", "RETAIL", null, ValidateRequestModel.LocationDto(lat, 67.0245), null)
        assertTrue(visits.validateVisit(at(24.8607)))
        assertFalse(visits.validateVisit(at(24.8707)))
    }

    @Test
    fun signupOtpIsCheckedAgainstTheSmsSent() = runBlocking {
        loggedIn()
        val signup = CustomerSignupRepository(net.api).component
        val phone = "03331234599"
        val hashKey = signup.requestOtp(OtpRequestModel(phone)).hashKey
        val otp = net.otp(phone)
        // A code that cannot match the sent OTP is refused first; the real one is then accepted
        // for the same hashKey.
        assertFalse(signup.validateOtp(ValidateOtpRequest(phone, hashKey, if (otp == "000000") "111111" else "000000")))
        assertTrue(signup.validateOtp(ValidateOtpRequest(phone, hashKey, otp)))
    }

    @Test
    fun performanceReportCarriesTheAgentsTargets() = runBlocking {
        loggedIn()
        val report = MetricsRepositoryHolder(net.api).agentApi.getPerformanceReport()
        // The delta of 0.0 demands exactly 120.
        assertEquals(120.0, report.monthly.coreMetrics!!.getValue("Visits").target!!, 0.0)
    }

    @Test
    fun zoneStoresWithTheirCollections() = runBlocking {
        loggedIn()
        // first() takes the flow's first emission, which must be a Result.Success or the cast
        // below fails.
        val result = RemoteStoreDataSourceImpl(net.service(CashLimitService::class.java)).fetchStores("uc-khi-saddar-07").first()
        val store = (result as Result.Success).data.single { it.id == "cust-1001" }
        // The store got the wallet code by SMS; the agent's app gets its double SHA-256 only.
        val sha = java.security.MessageDigest.getInstance("SHA-256")
        // The first run of four digits in the last SMS to the store's phone is taken as its wallet
        // code.
        val code = Regex("\\d{4}").find(net.server.lastSms("03211234501")!!)!!.value
        // The code's bytes are hashed and the 32-byte digest is hashed again. Each byte prints as
        // two lowercase hex digits, so -1 becomes ff and the expected pinCode is 64 characters.
        assertEquals(sha.digest(sha.digest(code.toByteArray())).joinToString("") { "%02x".format(it) },
            store.collections.single { it.topupNumber == "TU-70001" }.pinCode)
    }

    @Test
    fun agentAtCashLimitIsLockedAndCannotCompleteTheTour() = runBlocking {
        // Logs in a different agent, one whose data puts it at its cash limit.
        loggedIn("03021234569", "Bilal#456")
        val cashLimit = CashLimitRds(net.service(CashLimitService::class.java))
        // The Result is cast to its DTO; any other outcome fails the test with a
        // ClassCastException.
        val limit = (cashLimit.fetchCashLimit().first() as Result.Success<*>).data as CashLimitResponseDto
        assertEquals(CashLimitResponseDto.CashLimitStatus.LOCKED, limit.status)
        assertEquals(20000.0, limit.cashInHand, 0.0)
        // Completing the tour while locked comes back as Result.Error.
        assertTrue(cashLimit.completeTour().first() is Result.Error)
    }
}
