// Stand-in for com.todkars.shimmer.ShimmerRecyclerView (omtodkar's shimmer-recyclerview, not served here).
package com.todkars.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * A RecyclerView that, while {@link #showShimmer()} is on, shows {@code shimmer_recycler_item_count} copies of its
 * {@code shimmer_recycler_layout} inside Facebook shimmer frames in place of its adapter's rows, and the adapter's
 * rows again after {@link #hideShimmer()}. The two settings are read by name from the layout's attributes. It starts
 * with the rows showing.
 */
public class ShimmerRecyclerView extends RecyclerView {
    private static final int DEFAULT_ITEM_COUNT = 10;

    private Adapter<?> actualAdapter;
    private final ShimmerAdapter shimmerAdapter = new ShimmerAdapter();
    private int shimmerLayout;
    private int shimmerItemCount = DEFAULT_ITEM_COUNT;
    private boolean shimmering;

    public ShimmerRecyclerView(Context context) {
        this(context, null);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("shimmer_recycler_layout".equals(name)) {
                    shimmerLayout = attrs.getAttributeResourceValue(i, 0);
                } else if ("shimmer_recycler_item_count".equals(name)) {
                    shimmerItemCount = attrs.getAttributeIntValue(i, DEFAULT_ITEM_COUNT);
                }
            }
        }
    }

    /** Keeps the adapter; while the shimmer shows, its rows wait until {@link #hideShimmer()}. */
    @Override
    public void setAdapter(Adapter adapter) {
        actualAdapter = adapter;
        if (!shimmering) {
            super.setAdapter(adapter);
        }
    }

    /** The stand-in's own: whether the shimmer is showing. */
    public boolean isShimmerShowing() {
        return shimmering;
    }

    public void showShimmer() {
        if (shimmering) return;
        shimmering = true;
        super.setAdapter(shimmerAdapter);
    }

    public void hideShimmer() {
        if (!shimmering) return;
        shimmering = false;
        super.setAdapter(actualAdapter);
    }

    private final class ShimmerAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ShimmerFrameLayout frame = new ShimmerFrameLayout(parent.getContext());
            frame.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (shimmerLayout != 0) {
                LayoutInflater.from(parent.getContext()).inflate(shimmerLayout, frame, true);
            }
            return new ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ((ShimmerFrameLayout) holder.itemView).startShimmer();
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            ((ShimmerFrameLayout) holder.itemView).stopShimmer();
        }

        @Override
        public int getItemCount() {
            return shimmerItemCount;
        }
    }
}
