/*
 * Declares the vh_agents row's title text and root layout for a concrete subclass, and reserves no
 * observable local fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class TitleBinding extends androidx.databinding.ViewDataBinding {
    public static final int STABILITY;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView titleText;

    static {
        STABILITY = 0;
    }

    /**
     * Unlike the other bases here, the root comes first and the binding component last, with
     * titleText before rootLayout.
     */
    public TitleBinding(View _root
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    /**
     * Inflates one vh_agents row through DataBindingUtil, whose mapper hands the tagged root to
     * AgentItemBinding.
     */
    public static TitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.<TitleBinding>inflateInternal(inflater, com.tech.bazaar.agent.R.layout.vh_agents, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
