/*
 * Holds a shimmer category binding for a RecyclerView row. It binds no data itself, so onItemClick
 * stays null until its owner sets it, and its view type constant is 0.
 */
package app.category.ui2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShimmerCategoryBinding
import com.tech.bazaar.agent.data.source.remote.categories.CategoryModel

class CategoryViewHolder(
    val binding: ShimmerCategoryBinding,
) : RecyclerView.ViewHolder(binding.root) {
    var onItemClick: ((CategoryModel, Int) -> Unit)? = null
    companion object {
        const val viewType: Int = 0
    }
}
