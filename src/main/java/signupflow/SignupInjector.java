package signupflow;

/**
 * An injector type the singleton component implements; the component declares none of its methods.
 */
public interface SignupInjector {
}
