/*
 * Declares the views of the category push screen (fragment_category_productivity): back button,
 * title and name texts, list, placeholder and progress bar. A concrete subclass supplies these
 * views and all binding behaviour, and inflate returns that subclass through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

public abstract class CategoryListBinding extends androidx.databinding.ViewDataBinding {
    public static final int STABILITY;
    public final android.widget.ImageView back;
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    public final android.widget.ImageView imgPlaceholder;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView rvCategoryPush;
    public final android.widget.TextView txtName;
    public final android.widget.TextView txtTitle;

    static {
        STABILITY = 0;
    }

    /**
     * The views arrive by position, and the base constructor is told there are no observable local
     * fields.
     */
    public CategoryListBinding(Object _bindingComponent, View _root
        , android.widget.ImageView back
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , android.widget.ImageView imgPlaceholder
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView rvCategoryPush
        , android.widget.TextView txtName
        , android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, 0);
        this.back = back;
        this.clRoot = clRoot;
        this.imgPlaceholder = imgPlaceholder;
        this.progressBar = progressBar;
        this.rvCategoryPush = rvCategoryPush;
        this.txtName = txtName;
        this.txtTitle = txtTitle;
    }

    /**
     * Inflates fragment_category_productivity through DataBindingUtil, whose mapper hands the
     * tagged root to CategoryPushBinding.
     */
    public static CategoryListBinding inflate(LayoutInflater inflater) {
        return androidx.databinding.ViewDataBinding.<CategoryListBinding>inflateInternal(inflater, com.tech.bazaar.agent.R.layout.fragment_category_productivity, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
