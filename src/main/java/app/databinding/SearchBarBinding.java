/*
 * Holds the search bar's cancel icon, back icon and keyword input for a concrete binding to
 * supply; it reserves no observable local fields.
 */
package app.databinding;

import android.view.View;

public abstract class SearchBarBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView cancel;
    public final com.google.android.material.textfield.TextInputEditText keywordInput;
    public final android.widget.ImageView imageViewBack;

    /**
     * Takes cancel, then imageViewBack, then keywordInput; the two ImageViews can be swapped
     * without a compile error.
     */
    public SearchBarBinding(Object _bindingComponent, View _root
        , android.widget.ImageView cancel
        , android.widget.ImageView imageViewBack
        , com.google.android.material.textfield.TextInputEditText keywordInput
    ) {
        super(_bindingComponent, _root, 0);
        this.cancel = cancel;
        this.keywordInput = keywordInput;
        this.imageViewBack = imageViewBack;
    }

}
