/*
 * Entry point the component is cast to in BaseSignUpOtpFragment.onAttach.
 */
package signup;

public interface SignUpOtpFragmentInjector {
    void injectSignUpOtpFragment();
}
