package app.login.ui;

public interface LoginPasswordInjector {
    void injectLoginPasswordFragment();
}
