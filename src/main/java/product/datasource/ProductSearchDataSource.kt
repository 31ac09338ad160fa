/*
 * Pages search results for a keyword by handing each page request to the pager's loadSearchPage
 * and passing whatever it returns straight to the Paging callbacks. The pager chooses the key of
 * the following page, so this class does no page arithmetic and no threading of its own.
 */
package product.datasource

import app.search.ProductSearchPager
import com.tech.bazaar.agent.ui.common.BaseModel
import androidx.paging.PageKeyedDataSource
import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import androidx.paging.PageKeyedDataSource.LoadInitialParams
import androidx.paging.PageKeyedDataSource.LoadParams

class ProductSearchDataSource(
    val productSearchRepository: ProductSearchPager,
    val searchKeyword: String
) : PageKeyedDataSource<Int, BaseModel>() {


    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, BaseModel>) {

        // The key reported by the pager becomes the next key, so the first loadAfter asks for
        // whatever page the pager returned here.
        productSearchRepository.loadSearchPage(searchKeyword, 0) { products, startPageCmd ->
            callback.onResult(products, null, startPageCmd)
        }

    }

    // Pages are only appended, never prepended.
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, BaseModel>) {

    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, BaseModel>) {


        // params.key is passed on unchanged, with no +1 as in the category source.
        productSearchRepository.loadSearchPage(searchKeyword, params.key) { products, nextPage ->
            callback.onResult(products, nextPage)
        }

    }

}
