/*
 * Holds the button, image, message and title views of the validation dialog layout for data
 * binding, and inflate builds it through the library's default component. Subclasses map the views
 * and hand them over in constructor order: button, image, message, title.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

public abstract class AbstractDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    // views
    public final AppCompatButton dialogButton;
    public final ImageView dialogImage;
    public final TextView dialogMessage;
    public final TextView dialogTitle;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractDialogBinding(Object bindingComponent, View root,
        AppCompatButton dialogButton,
        ImageView dialogImage,
        TextView dialogMessage,
        TextView dialogTitle
        ) {
        // Zero observable local fields are tracked, so nothing here reacts to field changes.
        super(bindingComponent, root, 0);
        this.dialogButton = dialogButton;
        this.dialogImage = dialogImage;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
    }

    public static AbstractDialogBinding inflate(LayoutInflater inflater) {
        // A null parent and a false attach flag give a detached root, so the caller must add it to
        // a window or parent itself.
        return ViewDataBinding.<AbstractDialogBinding>inflateInternal(inflater, R.layout.dialog_bazaar_validation, null, false, DataBindingUtil.getDefaultComponent());
    }

}
