/*
 * Renders categories as rows with a title and an image, each built from the shimmer category
 * layout. Binding hides the shimmer, hides the separator on the first row, and loads the category
 * image, or a bundled placeholder, through Coil's context-wide loader. It also wires the row root
 * to report the category and its position.
 */
package app.category.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.category.ui2.CategoryViewHolder
import app.databinding.ShimmerCategoryBinding
import app.ui.show
import coil.imageLoader
import coil.request.ImageRequest
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.data.source.remote.categories.CategoryModel

class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: ((CategoryModel, Int) -> Unit)? = null
    var categories = ArrayList<CategoryModel>()

    override fun getItemCount(): Int = categories.size

    /**
     * This is the type's ordinal, or 0 when the type is null, and every type still inflates the
     * same layout.
     */
    override fun getItemViewType(position: Int): Int = categories[position]?.type
        ?.ordinal ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategoryViewHolder
        val category = categories[position]
        // The callback is captured once, so the holder and the row listener share the value
        // current at bind time. Changing onItemClick later does not reach rows that are already
        // bound.
        val itemClick = onItemClick
        viewHolder.onItemClick = itemClick
        val binding = viewHolder.binding
        // Row 0 hides the separator and every later row shows it.
        binding.viewSeparator.visibility = if (position == 0) View.GONE else View.VISIBLE

        binding.titleText.text = category?.title
        // The shimmer placeholder is hidden because real data is now being bound.
        binding.shimmerViewContainer.visibility = View.GONE
        val categoryImage = binding.categoryImage

        categoryImage.show()
        val imageUrl = category?.imageUrl

        // A null URL, an empty one or the literal text "null" all fall back to the bundled
        // placeholder drawable.
        if (imageUrl.isNullOrEmpty() || imageUrl == "null") {
            val loader = categoryImage.context.imageLoader
            val request =
                ImageRequest.Builder(categoryImage.context)
                    .data(R.drawable.product_placeholder)
                    .target(categoryImage)
                    .build()
            loader.enqueue(request)

        } else {
            val loader = categoryImage.context.imageLoader
            val request = ImageRequest.Builder(categoryImage.context)
                .data(imageUrl)
                .target(categoryImage)
                .build()
            loader.enqueue(request)
        }

        // The position is captured at bind time, so a row that moves without being rebound still
        // reports its old index.
        binding.clRoot.setOnClickListener { itemClick?.invoke(category, position) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return CategoryViewHolder(
            ShimmerCategoryBinding.inflate(
                layoutInflater, parent, false
            )
        )
    }
}
