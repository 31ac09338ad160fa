/*
 * Wraps a layout whose only exposed view is contentView, with no inflate helper of its own and no
 * observable fields tracked.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSingleViewBinding extends ViewDataBinding {
    // views
    public final View contentView;

    public AbstractSingleViewBinding(Object bindingComponent, View root,
        View contentView
        ) {
        super(bindingComponent, root, 0);
        this.contentView = contentView;
    }

    /**
     * Chosen over the View overload when the argument's static type is ConstraintLayout; both
     * overloads store the same field.
     */
    public AbstractSingleViewBinding(Object bindingComponent, View root,
        ConstraintLayout contentView
        ) {
        super(bindingComponent, root, 0);
        this.contentView = contentView;
    }
}
