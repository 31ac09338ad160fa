package app.login.ui;

import com.tech.bazaar.agent.ui.login.view.LoginFragment;

public interface LoginFragmentInjector {
    void inject(LoginFragment fragment);
}
