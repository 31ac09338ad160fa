package product.datasource

import app.search.ProductSearchPager
import com.tech.bazaar.agent.ui.common.BaseModel
import m4.a0_2
import m4.b0_2
import m4.z_2

class ProductSearchDataSource(
    val productSearchRepository: ProductSearchPager,
    val searchKeyword: String
) : z_2<Int, BaseModel>() {


    override fun e(params: c_2<Int>, callback: b0_2<Int, BaseModel>) {

        // The first search page is 0, and the key for later pages comes from the pager's reply.
        productSearchRepository.loadSearchPage(searchKeyword, 0) { products, startPageCmd ->
            callback.a(products, startPageCmd)
        }

    }

    // Pages are only appended, never prepended.
    override fun d(params: d_2<Int>, callback: a0_2<Int, BaseModel>) {

    }

    override fun c(params: d_2<Int>, callback: a0_2<Int, BaseModel>) {


        // params.a is passed on unchanged, with no +1 as in the category source.
        productSearchRepository.loadSearchPage(searchKeyword, params.a) { products, nextPage ->
            callback.a(nextPage, products)
        }

    }

}
