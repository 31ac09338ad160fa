/*
 * Orders categories by title through compareValues, so a null title sorts first; non-CategoryModel
 * arguments throw ClassCastException.
 */
package app.categories

import com.tech.bazaar.agent.data.source.remote.categories.CategoryModel
import com.tech.bazaar.agent.ui.common.BaseModel

class CategoryComparator : Comparator<BaseModel> {
    override fun compare(a: BaseModel, b: BaseModel): Int =
        compareValues((a as CategoryModel).title, (b as CategoryModel).title)
}
