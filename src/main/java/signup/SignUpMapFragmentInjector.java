/*
 * Entry point that injects the SignUpMapFragment passed in from BaseSignUpMapFragment.onAttach.
 */
package signup;

import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpMapFragment;

public interface SignUpMapFragmentInjector {
    void injectSignUpMapFragment(SignUpMapFragment fragment);
}
