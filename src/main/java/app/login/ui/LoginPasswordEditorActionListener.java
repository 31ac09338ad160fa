package app.login.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.tech.bazaar.agent.ui.login.view.LoginPasswordFragment;

public final class LoginPasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginPasswordFragment fragment;

    public LoginPasswordEditorActionListener(LoginPasswordFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Static read that triggers initialization of the fragment class.
        int initialValue = LoginPasswordFragment.INITIAL_VALUE;
        LoginPasswordFragment passwordFragment = this.fragment;
        boolean handled = true;
        // 6 is the IME "done" action.
        if (actionId == 6) {
            kotlinx.coroutines.g_2.j(passwordFragment.scope, null, null, new PasswordEditorActionCoroutine(passwordFragment, null), 3);
        } else {
            handled = false;
        }

        return handled;
    }
}
