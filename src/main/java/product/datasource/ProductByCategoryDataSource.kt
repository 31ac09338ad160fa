package product.datasource

import app.basket.BasketConverter
import app.result.Resource
import app.result.safeApiCall
import app.search.ProductSearchPager
import app.search2.ProductSearchResponse
import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscount
import com.tech.bazaar.agent.ui.common.BaseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m4.a0_2
import m4.b0_2
import m4.z_2

/**
 * Loads a category's products page by page, converts them with the given volumetric discounts, and
 * posts a status for each outcome to the pager's resultLiveData.
 */
class ProductByCategoryDataSource(
    val productByCategoryRepository: ProductSearchPager,
    val categoryId: String,
    val volumetricDiscount : ArrayList<VolumetricDiscount>,
    coroutineContext: kotlinx.coroutines.CoroutineDispatcher
) : z_2<Int, BaseModel>() {

    val scope = CoroutineScope(coroutineContext)

    override fun e(params: c_2<Int>, callback: b0_2<Int, BaseModel>) {
        scope.launch {
            val result = safeApiCall {
                // The first request always asks for page 0.
                productByCategoryRepository.fetchProducts(categoryId, 0)
            }
            if (result is Resource.Success){
                val products = BasketConverter.toProductModels(result.data,"CATEGORY", volumetricDiscount)
                // A converted list that is null or empty posts EMPTY, and the callback is never
                // called.
                if  (!products.isNullOrEmpty()){
                    productByCategoryRepository.resultLiveData.i(
                        ProductSearchResponse(
                            BaseModel.Type2.ON_ITEM_FRONT_LOADED,
                            2
                        )
                    )
                    // Key 0 goes with the first page, so the next fetch asks for page 1.
                    callback.a(products, 0)
                }else{
                    productByCategoryRepository.resultLiveData.i(ProductSearchResponse(BaseModel.Type2.EMPTY, 2))

                }
            }else if (result is Resource.Error){
                // A null exception message comes through the string template as the text "null".
                productByCategoryRepository.resultLiveData.i(ProductSearchResponse(BaseModel.Type2.ERROR, "${result.exception.message}"))
            }else if(result is Resource.Empty){
                productByCategoryRepository.resultLiveData.i(ProductSearchResponse(BaseModel.Type2.EMPTY, 2))
            }

        }

    }

    // Pages are only appended, never prepended.
    override fun d(params: d_2<Int>, callback: a0_2<Int, BaseModel>) {

    }

    override fun c(params: d_2<Int>, callback: a0_2<Int, BaseModel>) {
        // Fetches the page after params.a: for 2, page 3 is requested and 3 is handed back with
        // the results.
        val startPage = params.a + 1
        scope.launch {
            val result = safeApiCall {
                productByCategoryRepository.fetchProducts(categoryId, startPage)
            }
            if (result is Resource.Success) {
                val products = BasketConverter.toProductModels(result.data,"CATEGORY", volumetricDiscount)
                // An empty page posts no status and never calls the callback.
                if (!products.isNullOrEmpty()){
                    productByCategoryRepository.resultLiveData.i(ProductSearchResponse(BaseModel.Type2.ON_ITEM_FRONT_LOADED, 2))
                    callback.a(startPage, products)
                }
            }else if (result is Resource.Error){
                productByCategoryRepository.resultLiveData.i(ProductSearchResponse(BaseModel.Type2.ERROR, "${result.exception.message}"))
            }else if (result is Resource.Empty){
                productByCategoryRepository.resultLiveData.i(ProductSearchResponse(BaseModel.Type2.EMPTY, 2))
            }

        }
    }

}
