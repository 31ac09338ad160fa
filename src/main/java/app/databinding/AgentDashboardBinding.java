/*
 * Binds the agent dashboard layout to typed view fields. The public constructor walks the inflated
 * view tree once with mapBindings, filling a 50-slot array. In that array the root and one inner
 * layout come from data binding tags and the other slots come from the sViewsWithIds id table. The
 * private constructor then casts chosen slots into ScreenBaseBinding's fields and wraps the
 * included call button as a CallButtonBinding. Binding state is one dirtyFlags word; with no
 * variables and no observed fields, executing bindings only clears that word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.bazaar.agent.R;
import androidx.viewbinding.ViewBindings;
import included.CallButtonBinding;

public final class AgentDashboardBinding extends ScreenBaseBinding {
    /**
     * Maps view resource ids to slots in the bindings array. Each slot number must match the index
     * the private constructor reads; slots 0 and 1 are absent because layout tags supply them.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending rebind state: 1 after invalidateAll, 0 once executeBindings has run.
     */
    public long dirtyFlags;

    static {
        // Entries run from slot 2 to slot 49, which is why mapBindings is asked for 50 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.agentCall, 2);
        sViewsWithIds.put(R.id.tabanim_appbar, 3);
        sViewsWithIds.put(R.id.tabanim_toolbar, 4);
        sViewsWithIds.put(R.id.llTitle, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.txtTitle, 7);
        sViewsWithIds.put(R.id.txtTitleMessage, 8);
        sViewsWithIds.put(R.id.guidelineOuterStart, 9);
        sViewsWithIds.put(R.id.guidelineOuterEnd, 10);
        sViewsWithIds.put(R.id.tgPerformance, 11);
        sViewsWithIds.put(R.id.tgAajKa, 12);
        sViewsWithIds.put(R.id.tgMaheenayKa, 13);
        sViewsWithIds.put(R.id.scroll, 14);
        sViewsWithIds.put(R.id.frameLayout, 15);
        sViewsWithIds.put(R.id.dailyMetrics, 16);
        sViewsWithIds.put(R.id.txtGeneral, 17);
        sViewsWithIds.put(R.id.cardView, 18);
        sViewsWithIds.put(R.id.txtTotalMarkedVisits, 19);
        sViewsWithIds.put(R.id.txtTotalMarkedVisitsValue, 20);
        sViewsWithIds.put(R.id.cardView2, 21);
        sViewsWithIds.put(R.id.txtShop, 22);
        sViewsWithIds.put(R.id.txtShopValue, 23);
        sViewsWithIds.put(R.id.txtOrders, 24);
        sViewsWithIds.put(R.id.cardView3, 25);
        sViewsWithIds.put(R.id.txtAssisted, 26);
        sViewsWithIds.put(R.id.txtAssistedValue, 27);
        sViewsWithIds.put(R.id.cardView4, 28);
        sViewsWithIds.put(R.id.txtApp, 29);
        sViewsWithIds.put(R.id.txtAppValue, 30);
        sViewsWithIds.put(R.id.txtSales, 31);
        sViewsWithIds.put(R.id.cardView5, 32);
        sViewsWithIds.put(R.id.txtDirectSale, 33);
        sViewsWithIds.put(R.id.txtDirectSaleValue, 34);
        sViewsWithIds.put(R.id.cardView6, 35);
        sViewsWithIds.put(R.id.txtUCSales, 36);
        sViewsWithIds.put(R.id.txtUCSalesValue, 37);
        sViewsWithIds.put(R.id.guidelineStart, 38);
        sViewsWithIds.put(R.id.guidelineEnd, 39);
        sViewsWithIds.put(R.id.rvMonthly, 40);
        sViewsWithIds.put(R.id.rlCampaign, 41);
        sViewsWithIds.put(R.id.txtCampaigns, 42);
        sViewsWithIds.put(R.id.consCampaign, 43);
        sViewsWithIds.put(R.id.txtCategoryPush, 44);
        sViewsWithIds.put(R.id.txtProductivity, 45);
        sViewsWithIds.put(R.id.imgPlaceholder, 46);
        sViewsWithIds.put(R.id.progressBar, 47);
        sViewsWithIds.put(R.id.guidelineInnerStart, 48);
        sViewsWithIds.put(R.id.guidelineInnerEnd, 49);
    }

    public AgentDashboardBinding(final DataBindingComponent component, final View root) {
        // 50 is one more than the highest slot (49) in sViewsWithIds, so mapBindings allocates
        // indices 0 through 49; the array is only used to feed the private constructor.
        this(component, root, mapBindings(component, root, 50, null, sViewsWithIds));
    }

    private AgentDashboardBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // The argument order must match ScreenBaseBinding's constructor parameter by parameter.
        // Slots that are mapped but not passed, such as the guidelines and label texts, get no
        // field.
        super(component, root, createCallButton(bindings), (ImageView) bindings[6], (CardView) bindings[35], (ConstraintLayout) bindings[43], (ConstraintLayout) bindings[16], (ImageView) bindings[46], (ConstraintLayout) bindings[1], (ProgressBar) bindings[47], (RelativeLayout) bindings[41], (RecyclerView) bindings[40], (NestedScrollView) bindings[14], (CoordinatorLayout) bindings[0], (RadioButton) bindings[12], (RadioButton) bindings[13], (RadioGroup) bindings[11], (TextView) bindings[30], (TextView) bindings[27], (CardView) bindings[44], (TextView) bindings[34], (CardView) bindings[45], (TextView) bindings[23], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[20], (TextView) bindings[37]);
        // -1 sets every bit; invalidateAll below narrows the value to 1 straight away.
        this.dirtyFlags = -1;
        // Clears the data binding tags that mapBindings read from these two tagged views, once
        // their slots are filled.
        this.layoutC.setTag(null);
        this.coordinatorLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where data binding looks it up
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first rebind through requestRebind.
        this.invalidateAll();
    }

    // Binds the included call button layout, which must contain the txtCall view.
    private static CallButtonBinding createCallButton(final Object[] bindings) {
        // Slot 2 holds the view with id agentCall. When the layout has no such view, the method
        // returns null and the call button field is left null.
        final Object object = bindings[2];
        if (object != null) {
            final View root = (View) object;
            final TextView o = (TextView) ViewBindings.findChildViewById(root, R.id.txtCall);
            if (o != null) {
                // The included root is cast to ConstraintLayout, so a root of any other type
                // throws ClassCastException here.
                return new CallButtonBinding((ConstraintLayout) root, o);
            }
            // The resource name puts a readable id into the exception message instead of the raw
            // integer.
            final String resourceName = root.getResources().getResourceName(R.id.txtCall);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        return null;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables are bound, so executing bindings only marks the state clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true between an invalidateAll and the next executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings and hasPendingBindings use, so all
            // three see one consistent value.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every field change, so a field notification never marks this binding
        // dirty.
        return false;
    }
}
