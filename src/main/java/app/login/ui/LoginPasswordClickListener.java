/*
 * One click listener shared by two login-password views and told apart by clickAction. Action 0
 * launches a coroutine on the fragment's scope that runs LoginClickPrimaryCoroutine, and any other
 * value navigates up one destination.
 */
package app.login.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;

import com.tech.bazaar.agent.ui.login.view.LoginPasswordFragment;

public final class LoginPasswordClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value except 0 takes the navigate-up default.
     */
    public final int clickAction;
    public final LoginPasswordFragment fragment;

    public LoginPasswordClickListener(LoginPasswordFragment fragment, int clickAction) {
        super();
        this.clickAction = clickAction;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginPasswordFragment passwordFragment = this.fragment;
        switch(this.clickAction) {
            case 0: {
                // Static read that triggers initialization of the fragment class.
                int initialValue = LoginPasswordFragment.INITIAL_VALUE;
                // Uses an empty extra context and default start, so the coroutine is scheduled
                // right away on the fragment scope and onClick returns without waiting for it.
                BuildersKt.launch(passwordFragment.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoginClickPrimaryCoroutine(passwordFragment).invoke(continuation));
                break;
            }
            default: {
                int initialValue = LoginPasswordFragment.INITIAL_VALUE;
                passwordFragment.getNavController().navigateUp();
                break;
            }
        }
    }
}
