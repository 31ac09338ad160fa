package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the home layout: content, empty and error containers, a progress bar, a list, and
 * included header and footer bindings.
 */
public abstract class AbstractHomeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    // views
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;
    public final RelativeLayout emptyLayout;
    // included
    public final ViewBaseBinding localFooterBinding;
    // views
    public final ProgressBar progressBar;
    public final RelativeLayout errorLayout;
    public final TextView titleText;
    // included
    public final BasketTotalBindingBase localHeaderBinding;
    // views
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractHomeBinding(Object bindingComponent, View root,
        ImageView imageView,
        RecyclerView recyclerView,
        ConstraintLayout contentLayout,
        RelativeLayout emptyLayout,
        ViewBaseBinding localFooterBinding,
        ProgressBar progressBar,
        RelativeLayout errorLayout,
        TextView titleText,
        BasketTotalBindingBase localHeaderBinding,
        ConstraintLayout rootLayout
        ) {
        // Two observable slots are reserved, so a subclass may register observables at local
        // fields 0 and 1.
        super(bindingComponent, root, 2);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.localFooterBinding = localFooterBinding;
        this.progressBar = progressBar;
        this.errorLayout = errorLayout;
        this.titleText = titleText;
        this.localHeaderBinding = localHeaderBinding;
        this.rootLayout = rootLayout;
    }

}
