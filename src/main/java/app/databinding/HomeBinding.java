package app.databinding;

import android.view.View;

/**
 * Base for the home screen. It holds three nested bindings (action button, category include, home
 * include), a toggle include and a view model field.
 */
public abstract class HomeBinding extends androidx.databinding.ViewDataBinding {
    public static final int STABILITY;
    public final actionbutton.ActionButtonBinding actionButton;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final categoryinclude.CategoryIncludeBinding composeViewInclude;
    public final android.widget.FrameLayout frameLayout;
    public final databinding.EnableToggleBinding incEnableToggle;
    public final android.widget.ImageView imageView;
    public final homeinclude.HomeIncludeBinding rootInclude;
    public final android.widget.ProgressBar pbHome;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public com.tech.bazaar.agent.ui.home.viewmodel.HomeViewModel m_viewModel;

    static {
        STABILITY = 0;
    }

    /**
     * The parameter order differs from the field order. Subclasses must pass views in this order,
     * not the declaration order.
     */
    public HomeBinding(Object _bindingComponent, View _root
        , android.widget.ImageView imageView
        , androidx.compose.ui.platform.ComposeView composeView
        , actionbutton.ActionButtonBinding actionButton
        , android.widget.FrameLayout frameLayout
        , databinding.EnableToggleBinding incEnableToggle
        , categoryinclude.CategoryIncludeBinding composeViewInclude
        , android.widget.ProgressBar pbHome
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , homeinclude.HomeIncludeBinding rootInclude
    ) {
        // 2 is the number of observed local fields this binding tracks.
        super(_bindingComponent, _root, 2);
        this.imageView = imageView;
        this.composeView = composeView;
        this.actionButton = actionButton;
        this.frameLayout = frameLayout;
        this.incEnableToggle = incEnableToggle;
        this.composeViewInclude = composeViewInclude;
        this.pbHome = pbHome;
        this.rootLayout = rootLayout;
        this.rootInclude = rootInclude;
    }

    /**
     * Subclasses store the view model and schedule a rebind.
     */
    public abstract void setViewModel(com.tech.bazaar.agent.ui.home.viewmodel.HomeViewModel viewModel);
}
