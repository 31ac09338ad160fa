/*
 * Holds the password login screen's views and the LoginViewModel it is bound to. Subclasses
 * implement setViewModel, and getViewModel only reads mViewModel back. No inflate method is
 * offered, so a subclass must be built from views already inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.tech.bazaar.agent.ui.login.viewmodel.LoginViewModel;

public abstract class AbstractLoginBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Stays null until a subclass's setViewModel stores a model.
     */
    public LoginViewModel mViewModel;
    // views
    public final TextInputEditText passwordInput;
    public final AppCompatButton loginButton;
    public final ProgressBar loginProgressBar;
    public final ConstraintLayout loginRoot;
    public final TextView displayMessage;
    public final AppCompatImageView imageViewBack;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order differs from field order: message, back image, button, progress bar, root,
     * password input. progressBar fills loginProgressBar and rootLayout fills loginRoot.
     */
    public AbstractLoginBinding(Object bindingComponent, View root,
        TextView displayMessage,
        AppCompatImageView imageViewBack,
        AppCompatButton loginButton,
        ProgressBar progressBar,
        ConstraintLayout rootLayout,
        TextInputEditText passwordInput
        ) {
        // One observable local field is tracked.
        super(bindingComponent, root, 1);
        this.displayMessage = displayMessage;
        this.imageViewBack = imageViewBack;
        this.loginButton = loginButton;
        this.loginProgressBar = progressBar;
        this.loginRoot = rootLayout;
        this.passwordInput = passwordInput;
    }

    public abstract void setViewModel(LoginViewModel viewModel);

    public LoginViewModel getViewModel() {
        return mViewModel;
    }

}
