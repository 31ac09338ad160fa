/*
 * Builds a new category data source each time the Paging library asks for one, always passing it
 * Dispatchers.IO so its network fetches run off the main thread.
 */
package product.datasource

import app.search.ProductSearchPager
import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscount
import com.tech.bazaar.agent.ui.common.BaseModel
import kotlinx.coroutines.Dispatchers
import androidx.paging.DataSource

class ProductByCategoryDataSourceFactory(
        val productByCategoryRepository: ProductSearchPager,
        val categoryId: String,
        val volumetricDiscount : ArrayList<VolumetricDiscount>) : DataSource.Factory<Int, BaseModel>() {



    override fun create(): DataSource<Int, BaseModel> {
        val coroutineContext: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.IO
        // The repository, category and discount list are shared by every source this factory
        // creates.
        return ProductByCategoryDataSource(productByCategoryRepository, categoryId, volumetricDiscount ,coroutineContext)
    }
}
