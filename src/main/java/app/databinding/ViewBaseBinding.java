/*
 * Minimal binding base that holds no views and reserves no observable local fields.
 */
package app.databinding;

import android.view.View;

public abstract class ViewBaseBinding extends androidx.databinding.ViewDataBinding {

    public ViewBaseBinding(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 0);
    }

}
