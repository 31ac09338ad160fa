/*
 * Entry point the component is cast to in BaseSignUpFormFragment.onAttach.
 */
package signup;

public interface SignUpFormFragmentInjector {
    void injectSignUpFormFragment();
}
