/*
 * Loads products of one category page by page for the Android Paging library, running each fetch
 * in a coroutine on the dispatcher it is given. Each response is turned into BaseModel items with
 * the volumetric discounts applied, and the outcome is posted to the pager's resultLiveData as
 * loaded, empty or error. Page 0 is fetched first and then each later page in turn, counting
 * upward; nothing is ever loaded before page 0.
 */
package product.datasource

import app.basket.toProductModels
import app.result.Resource
import app.result.safeApiCall
import app.search.ProductSearchPager
import app.search2.ProductSearchResponse
import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscount
import com.tech.bazaar.agent.ui.common.BaseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.paging.PageKeyedDataSource
import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import androidx.paging.PageKeyedDataSource.LoadInitialParams
import androidx.paging.PageKeyedDataSource.LoadParams

class ProductByCategoryDataSource(
    val productByCategoryRepository: ProductSearchPager,
    val categoryId: String,
    val volumetricDiscount : ArrayList<VolumetricDiscount>,
    coroutineContext: kotlinx.coroutines.CoroutineDispatcher
) : PageKeyedDataSource<Int, BaseModel>() {

    /**
     * Every fetch launched by this source runs on this scope, so it runs on the dispatcher handed
     * in by the factory.
     */
    val scope = CoroutineScope(coroutineContext)

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, BaseModel>) {
        scope.launch {
            val result = safeApiCall {
                productByCategoryRepository.fetchProducts(categoryId, 0)
            }
            if (result is Resource.Success){
                val products = result.data.toProductModels("CATEGORY", volumetricDiscount)
                // A successful call with no products is reported as EMPTY rather than handed to
                // the callback.
                if  (!products.isNullOrEmpty()){
                    // postValue is used because this code runs on the scope's dispatcher, not
                    // necessarily the main thread.
                    productByCategoryRepository.resultLiveData.postValue(
                        ProductSearchResponse(
                            BaseModel.Type.ON_ITEM_FRONT_LOADED)
                    )
                    // A next key of 0 makes the first loadAfter fetch page 1.
                    callback.onResult(products, null, 0)
                }else{
                    productByCategoryRepository.resultLiveData.postValue(ProductSearchResponse(BaseModel.Type.EMPTY))

                }
            }else if (result is Resource.Error){
                // A null exception message becomes the text "null" through the string template.
                productByCategoryRepository.resultLiveData.postValue(ProductSearchResponse(BaseModel.Type.ERROR, "${result.exception.message}"))
            }else if(result is Resource.Empty){
                productByCategoryRepository.resultLiveData.postValue(ProductSearchResponse(BaseModel.Type.EMPTY))
            }

        }

    }

    // Pages are only appended, never prepended.
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, BaseModel>) {

    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, BaseModel>) {
        // Fetches the page after params.key: for 2, page 3 is requested and 3 is handed back with
        // the results.
        val startPage = params.key + 1
        scope.launch {
            val result = safeApiCall {
                productByCategoryRepository.fetchProducts(categoryId, startPage)
            }
            if (result is Resource.Success) {
                val products = result.data.toProductModels("CATEGORY", volumetricDiscount)
                // An empty later page posts nothing and never calls the callback, so no further
                // pages are requested.
                if (!products.isNullOrEmpty()){
                    productByCategoryRepository.resultLiveData.postValue(ProductSearchResponse(BaseModel.Type.ON_ITEM_FRONT_LOADED))
                    callback.onResult(products, startPage)
                }
            }else if (result is Resource.Error){
                productByCategoryRepository.resultLiveData.postValue(ProductSearchResponse(BaseModel.Type.ERROR, "${result.exception.message}"))
            }else if (result is Resource.Empty){
                productByCategoryRepository.resultLiveData.postValue(ProductSearchResponse(BaseModel.Type.EMPTY))
            }

        }
    }

}
