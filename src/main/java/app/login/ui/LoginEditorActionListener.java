/*
 * Keyboard action listener for the login field. The IME done action submits through the fragment's
 * view model and consumes the event, and any other action is reported as unhandled so the text
 * view's default behavior continues.
 */
package app.login.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.tech.bazaar.agent.ui.login.view.LoginFragment;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginFragment fragment;

    public LoginEditorActionListener(LoginFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Static read that triggers initialization of the fragment class.
        String phoneNumber = LoginFragment.phoneNumber;
        LoginFragment loginFragment = this.fragment;
        // Stays true only for the done action; the event argument is not read.
        boolean handled = true;
        // 6 is the IME "done" action.
        if (actionId == 6) {
            loginFragment.getViewModel().submit();
        } else {
            handled = false;
        }

        return handled;
    }
}
