package app.databinding;

import android.view.View;

/**
 * Binds a title layout with a text view and its root.
 */
public abstract class TitleBinding extends androidx.databinding.ViewDataBinding {
    public static final int STABILITY;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView titleText;

    static {
        STABILITY = 0;
    }

    /**
     * Unlike the other bindings, the binding component comes last here, after the views.
     */
    public TitleBinding(View _root
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , Object _bindingComponent
    ) {
        // Observes no local fields.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

}
