/*
 * Editor action listener for the password field. The IME done action launches
 * LoginClickSecondaryCoroutine on the fragment's scope and consumes the event, and any other
 * action returns false.
 */
package app.login.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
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
        // Cleared for every action except done, so the text view's default handling runs in those
        // cases.
        boolean handled = true;
        // 6 is the IME "done" action.
        if (actionId == 6) {
            // The launch returns at once and the work finishes later on the scope, so the returned
            // true does not reflect whether the login step succeeded.
            BuildersKt.launch(passwordFragment.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoginClickSecondaryCoroutine(passwordFragment).invoke(continuation));
        } else {
            handled = false;
        }

        return handled;
    }
}
