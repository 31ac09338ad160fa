package product.datasource

import androidx.lifecycle.MutableLiveData
import app.search.ProductSearchPager
import com.tech.bazaar.agent.ui.common.BaseModel
import m4.g_2

class ProductSearchDataSourceFactory(
    val productSearchRepository: ProductSearchPager, val keyword: String
) : g_2.b_2<Int, BaseModel>() {

    val sourceLiveData = MutableLiveData<ProductSearchDataSource>()

    override fun a(): g_2<Int, BaseModel> {

        val source =
            ProductSearchDataSource(
                productSearchRepository, keyword
            )
        // Each new source is handed to sourceLiveData before it is returned.
        sourceLiveData.i(source)
        return source
    }
}
