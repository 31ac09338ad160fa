/*
 * Binds the visit filter sheet to a VisitFilterSharedViewModel. setViewModel stores the model and
 * schedules a pass; executeBindings then reads the model's filterEvent LiveData, observes it as
 * local field 0, and hands each of the six VisitFilterItemView entries a flag that is true only
 * when the current FilterType matches that item. Once a lifecycle owner is set, later LiveData
 * changes come back through onFieldChange, which sets a dirty bit so the next pass recomputes.
 * Dirty bits 0x1, 0x4 and 0x8 all lead to the same full recompute.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.common.widget.VisitFilterItemView;
import com.tech.bazaar.agent.ui.customer.viewmodel.VisitFilterSharedViewModel;
import app.model.FilterType;

public final class VisitFilterBinding extends AbstractVisitFilterBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Ids fill slots 7 to 10; the root and six filter items occupy slots 0 to 6 and are found
        // by their layout tags instead.
        VIEWS_WITH_IDS.put(R.id.mcv, 7);
        VIEWS_WITH_IDS.put(R.id.clContent, 8);
        VIEWS_WITH_IDS.put(R.id.llHandle, 9);
        VIEWS_WITH_IDS.put(R.id.visit_title, 10);
    }

    public long mDirtyFlags = -1L;

    public VisitFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEWS_WITH_IDS));
    }

    private VisitFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not item order: filterItem2 comes from slot 6, filterItem3 from 4,
        // filterItem4 from 5, filterItem5 from 3 and filterItem6 from 2.
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                , (VisitFilterItemView) bindings[1]
                , (VisitFilterItemView) bindings[6]
                , (VisitFilterItemView) bindings[4]
                , (VisitFilterItemView) bindings[5]
                , (VisitFilterItemView) bindings[3]
                , (VisitFilterItemView) bindings[2]
                );
        this.root.setTag(null);
        this.filterItem1.setTag(null);
        this.filterItem2.setTag(null);
        this.filterItem3.setTag(null);
        this.filterItem4.setTag(null);
        this.filterItem5.setTag(null);
        this.filterItem6.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xd mask used by executeBindings, so the first pass computes
                // every checked state.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // For the LiveData slot, only field id 0 (all properties) counts; it sets 0x1, and
                // returning true asks for a rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id other than 6 is refused, and 6 is also the id setViewModel reports to
        // notifyPropertyChanged. A value of another type fails the cast with ClassCastException,
        // while null passes and clears the model.
        if (6 != variableId) {
            return false;
        }
        setViewModel((VisitFilterSharedViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(VisitFilterSharedViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 alone is enough: 0x4 & 0xd is 0x4, which is non-zero, so the next pass
            // recomputes.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this observable binding that property 6 changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change arriving while views update
            // sets fresh bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass uses one model even if
        // setViewModel runs meanwhile.
        VisitFilterSharedViewModel viewModel = this.viewModel;
        boolean viewModelFilterIsRetention = false;
        boolean viewModelFilterIsHblKonnect = false;
        boolean viewModelFilterIsReactivation = false;
        LiveData viewModelFilterEvent = null;
        boolean viewModelFilterIsKyc = false;
        FilterType filterEventGetValue = null;
        boolean viewModelFilterIsNoTarget = false;
        boolean viewModelFilterIsCollections = false;

        if ((dirtyFlags & 0xdL) != 0) {

                // A null model leaves the LiveData null and its value null, so all six comparisons
                // are false and every item receives false.
                if (viewModel != null) {
                    // read viewModel.filterEvent
                    viewModelFilterEvent = viewModel.getFilterEvent();
                }
                // observe the LiveData as local field 0
                // A null LiveData still goes through registration, which clears any earlier
                // observer on local field 0.
                updateLiveDataRegistration(0, viewModelFilterEvent);

                // A LiveData that holds no value yet also yields null here. Enum constants compare
                // by identity, so each boolean matches only its own constant and at most one can
                // be true.
                if (viewModelFilterEvent != null) {
                    // read viewModel.filterEvent.getValue()
                    filterEventGetValue = (FilterType) viewModelFilterEvent.getValue();
                }

                // read viewModel.filterEvent.getValue() == FilterType.KYC
                viewModelFilterIsKyc = (filterEventGetValue) == (FilterType.KYC);
                // read viewModel.filterEvent.getValue() == FilterType.NO_TARGET
                viewModelFilterIsNoTarget = (filterEventGetValue) == (FilterType.NO_TARGET);
                // read viewModel.filterEvent.getValue() == FilterType.RETENTION
                viewModelFilterIsRetention = (filterEventGetValue) == (FilterType.RETENTION);
                // read viewModel.filterEvent.getValue() == FilterType.HBL_KONNECT
                viewModelFilterIsHblKonnect = (filterEventGetValue) == (FilterType.HBL_KONNECT);
                // read viewModel.filterEvent.getValue() == FilterType.REACTIVATION
                viewModelFilterIsReactivation = (filterEventGetValue) == (FilterType.REACTIVATION);
                // read viewModel.filterEvent.getValue() == FilterType.COLLECTIONS
                viewModelFilterIsCollections = (filterEventGetValue) == (FilterType.COLLECTIONS);
        }
        // The same mask guards the writes, so the views are touched only when one of the bits 0x1,
        // 0x4 or 0x8 was set.
        if ((dirtyFlags & 0xdL) != 0) {

            // Worked case: a current value of FilterType.KYC makes filterItem3 receive true while
            // the other five items receive false.
            VisitFilterItemView.applyChecked(this.filterItem1, viewModelFilterIsCollections);
            VisitFilterItemView.applyChecked(this.filterItem2, viewModelFilterIsHblKonnect);
            VisitFilterItemView.applyChecked(this.filterItem3, viewModelFilterIsKyc);
            VisitFilterItemView.applyChecked(this.filterItem4, viewModelFilterIsNoTarget);
            VisitFilterItemView.applyChecked(this.filterItem5, viewModelFilterIsReactivation);
            VisitFilterItemView.applyChecked(this.filterItem6, viewModelFilterIsRetention);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.filterEvent
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
