/*
 * Binds each monthly metric row in a list: it works out how much of the target was achieved, picks
 * an orange or green progress bar from that share, shows either a built-in icon or a remote image,
 * and tints the row to match. Each bound view holder receives the click listener plus check,
 * expand and seek bar listeners built around that holder and its item. Rows come from
 * onCreateViewHolder, which passes the coroutine scope and the event tracker on to each holder.
 */
package app.metrics.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.agent.analytics.AgentEventTracker
import coil.ImageLoader as ImageSequentialLoader
import app.databinding.CategoryProgressBaseBinding
import app.metrics.ExpandClickListener
import app.metrics.ImageLoadCallback
import app.metrics.MonthlyMetricsViewHolder
import app.metrics.ProgressTextListener
import app.metrics.SwitchCheckListener
import app.metrics3.MetricType
import app.metrics3.MonthlyMetrics
import app.ui.show
import coil.Coil
import formatting.DurationFormatter
import coil.request.ImageRequest
import com.facebook.shimmer.ShimmerFrameLayout
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.app.AppApplication
import kotlinx.coroutines.CoroutineScope

/**
 * Adapter for displaying a list of monthly metrics in a RecyclerView.
 *
 * Handles the rendering of progress bars, category icons or images, and binding
 * metrics data to the UI. Wires the check box, expand click and seek bar listeners
 * of each item.
 *
 * @param scope Coroutine scope passed on to each view holder.
 * @param colorProvider Passed on to each view holder.
 *
 */
class MonthlyMetricsAdapter(
    private val scope: CoroutineScope,
    imageSequentialLoader: ImageSequentialLoader,
    private val colorProvider: AgentEventTracker,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Entries may be null; getItemCount still counts them, but binding does nothing for a null
     * entry.
     */
    var items = ArrayList<MonthlyMetrics?>()
    var clickListener: ((item: MonthlyMetrics, position: Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder creates only MonthlyMetricsViewHolder
        // instances.
        val holderLocal = holder as MonthlyMetricsViewHolder
        val item = items[position]
        // The listener is copied at bind time, so replacing clickListener later reaches only rows
        // bound after that.
        holderLocal.onItemClick = clickListener

        item?.let { item ->
            holderLocal.viewBinding.checkBox.setOnCheckedChangeListener(SwitchCheckListener(holderLocal))

            val achievedValue = item.achieve
            val targetValue = item.target

            // For example, achieve 30 and target 60 give 0.5 × 100 = 50. With a zero target the
            // double division yields infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
            val percentage = ((achievedValue.toDouble() / targetValue) * 100).toInt()

            val orangeSeekBar = holderLocal.viewBinding.orangeSeekBar
            val greenSeekBar = holderLocal.viewBinding.greenSeekBar

            // The 51 threshold must match the one in the visibility choice below, so the listeners
            // go on the bar that is actually shown.
            val seekBar = if (percentage < 51) orangeSeekBar else greenSeekBar

            item.let {
                holderLocal.viewBinding.upperLayout.setOnClickListener(
                    ExpandClickListener(holderLocal, item, seekBar),
                )
            }

            seekBar.setOnSeekBarChangeListener(
                ProgressTextListener(item, holderLocal),
            )

            // The progress group is set on every bind, both ways, from the item's flag.
            if (item.isSeekBarShown) {
                holderLocal.viewBinding.progressGroup.show()
            } else {
                holderLocal.viewBinding.progressGroup.visibility = View.GONE
            }

            holderLocal.viewBinding.apply {
                // Rows alternate: even positions are white and odd ones light gray.
                upperLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        AppApplication.appContext,
                        if (position % 2 == 0) R.color.white else R.color.light_gray_bg,
                    ),
                )
                titleText.text = item.title
                // With no image URL, a local icon chosen by title is shown along with the achieved
                // text. Any other title falls back to the clock icon.
                if (item.imageUrl.isNullOrEmpty()) {
                    imageFrame.visibility = View.GONE
                    image.visibility = View.VISIBLE
                    achievedText.visibility = View.VISIBLE
                    val imgResId =
                        when (item.title) {
                            MetricType.VISITS.type -> R.drawable.ic_time

                            MetricType.SHOPS_ON_MAP.type -> R.drawable.ic_map
                            MetricType.ASSISTED.type, MetricType.AGENT_APP.type -> R.drawable.ic_note
                            MetricType.DIRECT_SALES.type -> R.drawable.ic_wallet
                            MetricType.UC_SALES.type -> R.drawable.ic_uc_sales
                            else -> R.drawable.ic_time
                        }
                    image.setImageResource(imgResId)
                } else {
                    // image frame code
                    imageFrame.visibility = View.VISIBLE
                    // The shimmer runs while Coil loads the remote image, and ImageLoadCallback
                    // gets the holder once the request reports back.
                    shimmerContainer.visibility = View.VISIBLE
                    achievedText.visibility = View.GONE
                    image.visibility = View.GONE
                    (shimmerContainer as ShimmerFrameLayout).startShimmer()
                    categoryImage.run {
                        Coil
                            .imageLoader(context)
                            .enqueue(
                                ImageRequest
                                    .Builder(context)
                                    .data(item.imageUrl)
                                    .target(this)
                                    .listener(ImageLoadCallback(holderLocal))
                                    .build(),
                            )
                    }
                }
                when {
                    // At 50% or less the orange bar is shown and the green one hidden; 51% and
                    // above does the reverse.
                    percentage < 51 -> {
                        greenSeekBar.visibility = View.GONE
                        orangeSeekBar.show()
                        orangeSeekBar
                    }

                    else -> {
                        orangeSeekBar.visibility = View.GONE
                        greenSeekBar.show()
                        greenSeekBar
                    }
                }.apply {
                    // The bar's maximum is the target. Disabling it makes the bar display-only.
                    max = targetValue
                    // Disable touch interaction on the SeekBar
                    isEnabled = false
                }
                // At 50% the colour is orange and at 75% green. At 0% the colour works out to
                // green, but nothing applies it, because neither branch below runs.
                val colorId: Int =
                    if (percentage in 1..50) R.color.orange else R.color.green_marker
                // Only at 100% or more are the end text and the right circle tinted too.
                if (percentage >= 100) {
                    holderLocal.applyColorScheme(colorId)
                    endProgressText.setTextColor(
                        ContextCompat.getColor(AppApplication.appContext, colorId),
                    )
                    seekbarCircleRight.setColorFilter(
                        ContextCompat.getColor(AppApplication.appContext, colorId),
                        PorterDuff.Mode.SRC_IN,
                    )
                } else if (percentage > 0) {
                    holderLocal.applyColorScheme(colorId)
                }
                // Percentages over 100 are shown as they are, for example 150%.
                percentageText.text = "$percentage%"

                // The label at the end of the bar shows the target run through DurationFormatter.
                endProgressText.text = DurationFormatter.format(targetValue)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        MonthlyMetricsViewHolder(
            CategoryProgressBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            scope,
            colorProvider,
        )
}
