/*
 * RecyclerView adapter over a mutable list of shop types that binds each row's name and checked
 * state and routes container taps through ModelClickListener. onItemClick is copied onto the
 * holder at bind time, so a callback assigned later reaches a row only when that row is bound
 * again.
 */
package app.shoptype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractShopTypeBinding
import app.listeners.ModelClickListener
import app.signup.ui.ShopTypeViewHolder
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.app.AppApplication
import com.tech.bazaar.agent.ui.signup.model.ShopType
import java.util.ArrayList

class ShopTypeAdapter : RecyclerView.Adapter<ShopTypeViewHolder>() {

  /**
   * Nothing in this adapter calls a notify method after items change.
   */
  var items = ArrayList<ShopType>()
  var onItemClick: ((ShopType, position: Int) -> Unit)? = null

  override fun getItemCount() = items.size

  /**
   * Reports the type's ordinal, or 0 when it is absent, yet onCreateViewHolder inflates the same
   * layout for every viewType.
   */
  override fun getItemViewType(position: Int): Int {
    return items[position]?.type?.ordinal ?: 0
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopTypeViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding =
      AbstractShopTypeBinding.inflate(inflater, parent, false)
    return ShopTypeViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ShopTypeViewHolder, position: Int) {
    val item = items[position]
    holder.onItemClick = onItemClick
    holder.binding.apply {
      shopType.text = item?.name
      // Both branches set visibility and background because holders are recycled and keep the last
      // row's state; isChecked must be non-null, or !! throws.
      if (item?.isChecked!!) {
        tickImage.visibility = View.VISIBLE
        container.setBackgroundColor(ContextCompat.getColor(AppApplication.appContext, R.color.light_grey))
      } else {
        tickImage.visibility = View.GONE
        container.setBackgroundColor(ContextCompat.getColor(AppApplication.appContext, R.color.white))
      }
      container.setOnClickListener(ModelClickListener(holder.onItemClick, item, position, 3))
    }
  }
}
