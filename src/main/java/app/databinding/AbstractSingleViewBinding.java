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
        super(root, 0, bindingComponent);
        this.contentView = contentView;
    }

    /**
     * Java picks this overload over the View one when the argument's static type is
     * ConstraintLayout; it stores the view the same way.
     */
    public AbstractSingleViewBinding(Object bindingComponent, View root,
        ConstraintLayout contentView
        ) {
        super(root, 0, bindingComponent);
        this.contentView = contentView;
    }
}
