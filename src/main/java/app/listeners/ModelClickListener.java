/*
 * Adapts a two-argument Kotlin callback into a view click listener that reports a bound list item
 * and its position. The kind fixed at construction picks the type the stored model is cast to: 0
 * for AgentModelResponse, 1 for BasketModel, 2 for VolumetricDiscountSlab and any other value for
 * ShopType. With a null callback a click does nothing for every kind.
 */
package app.listeners;

import android.view.View;

import app.basket.ui2.BasketViewHolder;
import app.promo.slabs.VolumetricSlabViewHolder;
import app.signup.ui.ShopTypeViewHolder;

import com.tech.bazaar.agent.data.source.remote.agents.AgentModelResponse;
import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscountSlab;
import com.tech.bazaar.agent.ui.order.model.BasketModel;
import com.tech.bazaar.agent.ui.signup.model.ShopType;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ModelClickListener implements View.OnClickListener {
    /**
     * Must match the real type of model, or the cast in onClick throws ClassCastException.
     */
    public final int kind;
    public final Function2 callback;
    /**
     * Must be non-null whenever callback is set, else onClick throws NullPointerException and the
     * callback is never reached.
     */
    public final Object model;
    /**
     * Handed back unchanged as the callback's second argument, boxed as an Integer.
     */
    public final int position;

    public ModelClickListener(Function2 callback, Object model, int position, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Example: kind 1 with a BasketModel and position 3 calls callback.invoke(model, 3); kind
        // 7 would cast the same model to ShopType instead.
        switch (this.kind) {
            case 0:
                if (this.callback != null) {
                    // Intrinsics.checkNotNull checks the model before the callback runs.
                    Intrinsics.checkNotNull((AgentModelResponse) this.model);
                    this.callback.invoke((AgentModelResponse) this.model, this.position);
                    return;
                }
                break;
            case 1: {
                int viewType = BasketViewHolder.viewType;
                if (this.callback != null) {
                    Intrinsics.checkNotNull((BasketModel) this.model);
                    this.callback.invoke((BasketModel) this.model, this.position);
                    return;
                }
                return;
            }
            case 2: {
                int defaultViewType = VolumetricSlabViewHolder.DEFAULT_VIEW_TYPE;
                if (this.callback != null) {
                    Intrinsics.checkNotNull((VolumetricDiscountSlab) this.model);
                    this.callback.invoke((VolumetricDiscountSlab) this.model, this.position);
                    return;
                }
                return;
            }
            default: {
                int initialPosition = ShopTypeViewHolder.INITIAL_POSITION;
                if (this.callback != null) {
                    Intrinsics.checkNotNull((ShopType) this.model);
                    this.callback.invoke((ShopType) this.model, this.position);
                    return;
                }
                return;
            }
        }
    }
}
