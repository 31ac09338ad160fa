/*
 * Wraps a layout whose only tracked view is a separator, stored once as a final field with no
 * observed data.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSeparatorBinding extends ViewDataBinding {

    /**
     * Separator
     */
    public final View separator;

    public AbstractSeparatorBinding(Object dataBindComponent, View root,
                                    View separator) {
        super(dataBindComponent, root, 0);

        this.separator = separator;
    }

}
