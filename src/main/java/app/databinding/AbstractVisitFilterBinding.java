/*
 * Declares the views of a visit filter sheet, a root ConstraintLayout and six VisitFilterItemView
 * entries, plus the VisitFilterSharedViewModel the subclass binds to them. The subclass implements
 * setViewModel, which stores the model in the viewModel field and schedules a rebind; that rebind
 * decides which of the six items is checked. The static inflate produces the concrete binding
 * detached from any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

import com.tech.bazaar.agent.common.widget.VisitFilterItemView;
import com.tech.bazaar.agent.ui.customer.viewmodel.VisitFilterSharedViewModel;

public abstract class AbstractVisitFilterBinding extends ViewDataBinding {

    //region --------- VIEWS -------------
    public final ConstraintLayout root;
    public final VisitFilterItemView filterItem1;
    public final VisitFilterItemView filterItem2;
    public final VisitFilterItemView filterItem3;
    public final VisitFilterItemView filterItem4;
    public final VisitFilterItemView filterItem5;
    public final VisitFilterItemView filterItem6;
    //endregion --------- VIEWS -------------

    //region --------- OTHERS -------------
    public VisitFilterSharedViewModel viewModel;

    public abstract void setViewModel(VisitFilterSharedViewModel vm);
    //endregion ---------- OTHERS -----------

    public AbstractVisitFilterBinding(
            Object dataBindComponent, View root, ConstraintLayout root1,
            VisitFilterItemView filterItem1,
            VisitFilterItemView filterItem2,
            VisitFilterItemView filterItem3,
            VisitFilterItemView filterItem4,
            VisitFilterItemView filterItem5,
            VisitFilterItemView filterItem6) {
        // One observed local field, slot 0, which the subclass uses for the filter LiveData it
        // registers during executeBindings.
        super(dataBindComponent, root, 1);

        this.root = root1;
        this.filterItem1 = filterItem1;
        this.filterItem2 = filterItem2;
        this.filterItem3 = filterItem3;
        this.filterItem4 = filterItem4;
        this.filterItem5 = filterItem5;
        this.filterItem6 = filterItem6;
    }

    public static final int BINDING_INDEX = 0;

    /**
     * Inflates layout_filter_bottomsheet through DataBindingUtil, whose mapper hands the tagged
     * root to VisitFilterBinding.
     */
    public static AbstractVisitFilterBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller places getRoot() itself.
        return ViewDataBinding.<AbstractVisitFilterBinding>inflateInternal(inflater, R.layout.layout_filter_bottomsheet, null, false, DataBindingUtil.getDefaultComponent());
    }
}
