/*
 * Creates a new keyword search data source on each request and also publishes it, so anyone
 * holding the factory can reach the source currently in use.
 */
package product.datasource

import androidx.lifecycle.MutableLiveData
import app.search.ProductSearchPager
import com.tech.bazaar.agent.ui.common.BaseModel
import androidx.paging.DataSource

class ProductSearchDataSourceFactory(
    val productSearchRepository: ProductSearchPager, val keyword: String
) : DataSource.Factory<Int, BaseModel>() {

    val sourceLiveData = MutableLiveData<ProductSearchDataSource>()

    override fun create(): DataSource<Int, BaseModel> {

        val source =
            ProductSearchDataSource(
                productSearchRepository, keyword
            )
        // postValue delivers the new source to observers later, on the main thread, while create
        // returns it at once.
        sourceLiveData.postValue(source)
        return source
    }
}
