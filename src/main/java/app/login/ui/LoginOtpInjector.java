package app.login.ui;

public interface LoginOtpInjector {
    void injectLoginOtpFragment();
}
