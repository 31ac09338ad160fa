/*
 * Declares the backend calls that Retrofit implements for the agent app: login and MFA, customer
 * search and zones, sign-up, catalogue and basket, orders, visit logging, performance and top-up.
 * Most calls are suspend functions whose result is the decoded body. getServiceProviders and
 * getTopUpConfig return a Retrofit Response instead, so their HTTP status is checked by the caller
 * and does not throw. searchProducts returns a Call that runs outside coroutines. Calls with no
 * return type ignore the body and only signal success or failure.
 */
package app.agent.api

import com.tech.bazaar.agent.data.source.remote.agents.AgentModelResponse
import com.tech.bazaar.agent.data.source.remote.base.ProductRequestModel
import com.tech.bazaar.agent.data.source.remote.base.ZoneDetailsModel
import com.tech.bazaar.agent.data.source.remote.categories.CategoriesResponseModelV2
import com.tech.bazaar.agent.data.source.remote.customer.AgentZonesResponse
import com.tech.bazaar.agent.data.source.remote.customer.CustomerResponseModel
import com.tech.bazaar.agent.data.source.remote.customer.VisitsResponse
import com.tech.bazaar.agent.data.source.remote.customer.ZoneDetailsRequest
import com.tech.bazaar.agent.data.source.remote.customer.ZoneDetailsResponse
import com.tech.bazaar.agent.data.source.remote.evrilin.EvriLinRequestModel
import com.tech.bazaar.agent.data.source.remote.garvenix.GarveNixResponseModel
import com.tech.bazaar.agent.data.source.remote.location.LocationRequestModel
import com.tech.bazaar.agent.data.source.remote.login.FallbackRequest
import com.tech.bazaar.agent.data.source.remote.login.LoginResponse
import com.tech.bazaar.agent.data.source.remote.login.ResendOTPRequest
import com.tech.bazaar.agent.data.source.remote.login.SessionModel
import com.tech.bazaar.agent.data.source.remote.login.SessionResponseModel
import com.tech.bazaar.agent.data.source.remote.metrics.CategoryProductivityModel
import com.tech.bazaar.agent.data.source.remote.metrics.PerformanceResponseModel
import com.tech.bazaar.agent.data.source.remote.order.AggregatedOrderHistoryResponseModel
import com.tech.bazaar.agent.data.source.remote.order.OrderConfigurationResponseModel
import com.tech.bazaar.agent.data.source.remote.order.OrderDetailsRequestModel
import com.tech.bazaar.agent.data.source.remote.order.OrderDetailsResponseModel
import com.tech.bazaar.agent.data.source.remote.order.OrderRequestModel
import com.tech.bazaar.agent.data.source.remote.product.ProductSearchModel
import com.tech.bazaar.agent.data.source.remote.product.RecommendationRequestModel
import com.tech.bazaar.agent.data.source.remote.product.RecommendedProductResponseModel
import com.tech.bazaar.agent.data.source.remote.product.RefreshCartModel
import com.tech.bazaar.agent.data.source.remote.product.RefreshCartResponseModel
import com.tech.bazaar.agent.data.source.remote.product.TaxModel
import com.tech.bazaar.agent.data.source.remote.signup.CreateStoreRequestModel
import com.tech.bazaar.agent.data.source.remote.signup.CreateUserRequestModel
import com.tech.bazaar.agent.data.source.remote.signup.OtpRequestModel
import com.tech.bazaar.agent.data.source.remote.signup.OtpResponseModel
import com.tech.bazaar.agent.data.source.remote.signup.UpdateUserRequestModel
import com.tech.bazaar.agent.data.source.remote.signup.UserResponseModel
import com.tech.bazaar.agent.data.source.remote.signup.ValidateOtpRequest
import com.tech.bazaar.agent.data.source.remote.signup.ZoneResponseModel
import com.tech.bazaar.agent.data.source.remote.usercnic.CnicDetailModel
import com.tech.bazaar.agent.data.source.remote.usercnic.UploadImageResponseModel
import app.connect.ConnectKind
import com.tech.bazaar.agent.domain.usecase.depositproviders.model.ServiceProviderResponse
import com.tech.bazaar.agent.domain.usecase.promo.output.Promo
import com.tech.bazaar.agent.domain.usecase.topup.TopUpConfigResponseDto
import com.tech.bazaar.agent.ui.signup.model.ShopType
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import com.tech.bazaar.agent.data.source.remote.evrilin.ValidateRequestModel as VisitValidateRequestModel
import com.tech.bazaar.agent.data.source.remote.login.ValidateRequestModel as LoginValidateRequestModel

/**
 * The agent app's backend, relative to the main base URL. Suspend calls return the decoded body
 * and throw retrofit2.HttpException on a non-2xx answer; the callers wrap them in safeApiCall.
 * Paths are "agent/<resource>[/<id>]/<action>", named after the methods.
 */
interface AgentApi {

    // Login and MFA (SessionRepository)

    @POST("agent/session/start")
    suspend fun startSession(@Body session: SessionModel): SessionResponseModel

    /**
     * Takes the same request model as the login OTP check below and answers with the same
     * LoginResponse, so only the path picks the step.
     */
    @POST("agent/session/validate-login")
    suspend fun validateLogin(@Body request: LoginValidateRequestModel): LoginResponse

    /**
     * Shares its name with the sign-up OTP check further down. Kotlin picks the overload by
     * argument type: LoginValidateRequestModel here, ValidateOtpRequest there. The two answer with
     * different types.
     */
    @POST("agent/session/validate-otp")
    suspend fun validateOtp(@Body request: LoginValidateRequestModel): LoginResponse

    @POST("agent/session/resend-mfa-otp")
    suspend fun resendMfaOtp(@Body request: ResendOTPRequest): LoginResponse

    @POST("agent/session/fallback-mfa")
    suspend fun initiateFallbackMfa(@Body request: FallbackRequest): LoginResponse

    // Customer map: search, visits and zones

    @GET("agent/customers/search")
    suspend fun searchCustomer(@Query("customerId") customerId: String): CustomerResponseModel

    /**
     * Retrofit repeats a list query once per element, so ids a and b go out as ids=a&ids=b. An
     * empty list sends no ids parameter. The answer is a list, one model per entry.
     */
    @GET("agent/customers/details")
    suspend fun getCustomerStoreDetails(@Query("ids") ids: List<String>): List<CustomerResponseModel>

    @GET("agent/visits")
    suspend fun getVisits(): VisitsResponse

    /**
     * Overloaded with the GET below. This one posts a request model and gets a list back. The
     * other takes one zone id in the path and returns a single ZoneDetailsModel.
     */
    @POST("agent/zones/details")
    suspend fun getZoneDetails(@Body request: ZoneDetailsRequest): List<ZoneDetailsResponse>

    @GET("agent/zones/{zoneId}/details")
    suspend fun getZoneDetails(@Path("zoneId") zoneId: String): ZoneDetailsModel

    /**
     * Returns the same ZoneDetailsModel type as the details GET above; only the last path segment
     * differs.
     */
    @GET("agent/zones/{zoneId}/info")
    suspend fun getZoneInfo(@Path("zoneId") zoneId: String): ZoneDetailsModel

    @GET("agent/zones/polygons")
    suspend fun getZonePolygons(): AgentZonesResponse

    /**
     * The coordinates are strings and are sent exactly as passed, so the caller decides their
     * precision. getServiceProviders takes doubles instead.
     */
    @GET("agent/zones/by-location")
    suspend fun getZone(
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("storeType") storeType: String
    ): ZoneResponseModel

    /**
     * Returns a Response, so a non-2xx answer does not throw. The caller must check isSuccessful,
     * and body() is null on failure. The kind goes out by its enum name, and the doubles in their
     * toString form.
     */
    @GET("agent/service-providers")
    suspend fun getServiceProviders(
        @Query("kind") kind: ConnectKind,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): Response<ServiceProviderResponse>

    @GET("agent/orders/configuration")
    suspend fun getOrderConfiguration(
        @Query("cityId") cityId: String,
        @Query("tag") tag: String
    ): OrderConfigurationResponseModel

    // Customer sign-up

    @POST("agent/signup/otp/request")
    suspend fun requestOtp(@Body request: OtpRequestModel): OtpResponseModel

    /**
     * Decodes the body as a bare boolean, so true or false is the whole answer. Unlike the login
     * OTP check, there is no LoginResponse.
     */
    @POST("agent/signup/otp/validate")
    suspend fun validateOtp(@Body request: ValidateOtpRequest): Boolean

    /**
     * The phone number is a path segment that Retrofit percent-encodes, so a slash in it cannot
     * split the path.
     */
    @GET("agent/users/by-number/{phoneNumber}")
    suspend fun getUserDetailsByNumber(@Path("phoneNumber") phoneNumber: String): UserResponseModel

    @GET("agent/shop-types")
    suspend fun getShopTypes(): List<ShopType>

    @POST("agent/users")
    suspend fun createUser(@Body request: CreateUserRequestModel): UserResponseModel

    /**
     * Creating a user and creating a store are separate calls. The store call answers with
     * CustomerResponseModel, the same type that customer search returns.
     */
    @POST("agent/stores")
    suspend fun createStore(@Body request: CreateStoreRequestModel): CustomerResponseModel

    /**
     * PUT with the id in the path and the changes in the body. It answers with UserResponseModel,
     * like createUser and the by-number lookup.
     */
    @PUT("agent/users/{id}")
    suspend fun updateUser(@Path("id") id: String, @Body request: UpdateUserRequestModel): UserResponseModel

    @Multipart
    @POST("agent/images/{type}")
    suspend fun uploadImage(@Path("type") type: String, @Part image: MultipartBody.Part): UploadImageResponseModel

    /**
     * No return type: the body is ignored, and success only means the call did not throw.
     */
    @PUT("agent/users/cnic")
    suspend fun updateCnicDetails(@Body request: CnicDetailModel)

    // Customer home

    @GET("agent/customers/{customerId}/garvenix")
    suspend fun getGarveNix(@Path("customerId") customerId: String): GarveNixResponseModel

    @GET("agent/promos")
    suspend fun getPromos(
        @Query("cityId") cityId: String,
        @Query("customerChannel") customerChannel: String
    ): Promo

    // Catalogue and basket

    @GET("agent/categories")
    suspend fun getCategories(
        @Query("zone") zone: String,
        @Query("customerCode") customerCode: String
    ): CategoriesResponseModelV2

    /**
     * Posts a ProductRequestModel like the paged search below, but puts the category in the path
     * and returns the whole list in one suspend call.
     */
    @POST("agent/products/search/category/{categoryId}")
    suspend fun searchProductsByCategory(
        @Path("categoryId") categoryId: String,
        @Body request: ProductRequestModel
    ): List<ProductSearchModel>

    /** Not suspending: the paging helper executes the call itself and reads the body. */
    @POST("agent/products/search")
    fun searchProducts(@Body request: ProductRequestModel): Call<List<ProductSearchModel>>

    @POST("agent/customers/{customerId}/recommendations")
    suspend fun getRecommendations(
        @Path("customerId") customerId: String,
        @Body request: RecommendationRequestModel
    ): RecommendedProductResponseModel

    /**
     * Answers with a list of RefreshCartResponseModel for the posted basket.
     */
    @POST("agent/cart/refresh")
    suspend fun refreshCart(@Body request: RefreshCartModel): List<RefreshCartResponseModel>

    @GET("agent/taxes")
    suspend fun getTaxes(): ArrayList<TaxModel>

    /**
     * checkout is a boolean query sent as true or false. Idempotency-Key follows the common
     * convention for repeatable POSTs, so a retry of the same order reuses its key. Nothing comes
     * back.
     */
    @POST("agent/orders")
    suspend fun createOrder(
        @Body request: OrderRequestModel,
        @Query("checkout") checkout: Boolean,
        @Header("Idempotency-Key") idempotencyKey: String
    )

    // Order history and details

    @GET("agent/customers/{customerId}/orders/aggregated")
    suspend fun fetchAggregatedOrderHistory(
        @Path("customerId") customerId: String
    ): List<AggregatedOrderHistoryResponseModel>

    /**
     * Order details are posted as a request model, not read by path like the aggregated history
     * above.
     */
    @POST("agent/orders/details")
    suspend fun fetchOrderDetails(@Body request: OrderDetailsRequestModel): OrderDetailsResponseModel

    // Visit log, order validation and assist

    @POST("agent/orders/{orderNumber}/validate")
    suspend fun validateOrder(
        @Path("orderNumber") orderNumber: String,
        @Body request: VisitValidateRequestModel
    )

    /**
     * Assist takes the same model as validateOrder and also returns nothing. The action segment is
     * the only difference between the two requests.
     */
    @POST("agent/orders/{orderNumber}/assist")
    suspend fun assistOrder(
        @Path("orderNumber") orderNumber: String,
        @Body request: VisitValidateRequestModel
    )

    /**
     * Unlike the order checks, a visit check answers with a bare boolean body.
     */
    @POST("agent/visits/validate")
    suspend fun validateVisit(@Body request: VisitValidateRequestModel): Boolean

    @POST("agent/visits/log")
    suspend fun submitEvriLin(@Body request: EvriLinRequestModel)

    // Performance, team

    @GET("agent/performance")
    suspend fun getPerformanceReport(): PerformanceResponseModel

    /**
     * Same report type as getPerformanceReport, which sends no id; this one names the agent in the
     * path.
     */
    @GET("agent/agents/{userId}/performance")
    suspend fun getAgentPerformance(@Path("userId") userId: String): PerformanceResponseModel

    /**
     * Nullable result: Retrofit returns null for a 2xx answer with no body, where a non-null type
     * would throw. The ids list is repeated once per element.
     */
    @GET("agent/performance/category-push/names")
    suspend fun getCategoryPushNames(@Query("ids") ids: ArrayList<String>): ArrayList<CategoryProductivityModel>?

    @GET("agent/performance/productivity/names")
    suspend fun getProductivityNames(@Query("ids") ids: ArrayList<String>): ArrayList<CategoryProductivityModel>?

    @GET("agent/agents")
    suspend fun getAgents(): List<AgentModelResponse>

    // Top-up and location

    @GET("agent/topup/config/{zoneId}")
    suspend fun getTopUpConfig(@Path("zoneId") zoneId: String): Response<TopUpConfigResponseDto>

    /**
     * Sends a batch of locations in one body. An empty list is still posted.
     */
    @POST("agent/location")
    suspend fun updateAgentLocation(@Body locations: List<LocationRequestModel>)
}
