/*
 * Holds a screen's ConstraintLayout and ShimmerRecyclerView list, and offers a static inflate that
 * builds the matching concrete binding detached from any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.todkars.shimmer.ShimmerRecyclerView;

public abstract class AbstractShimmerListBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final ShimmerRecyclerView agentList;

    public AbstractShimmerListBinding(
            Object dataBindComponent, View root, ConstraintLayout root1,
            ShimmerRecyclerView agentList) {
        super(dataBindComponent, root, 0);

        // The field root is filled from root1, while the parameter root is the inflated view
        // handed to ViewDataBinding; inside this constructor the bare name root means the
        // parameter.
        this.root = root1;
        this.agentList = agentList;
    }

    public static final int BINDING_INDEX = 0;

    /**
     * Inflates fragment_agent through DataBindingUtil, whose mapper hands the tagged root to
     * AgentListBinding.
     */
    public static AbstractShimmerListBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<AbstractShimmerListBinding>inflateInternal(inflater, com.tech.bazaar.agent.R.layout.fragment_agent, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
