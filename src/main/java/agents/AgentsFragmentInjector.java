package agents;

/**
 * The component is cast to this type to inject the agents screen; the component injects nothing into it.
 */
public interface AgentsFragmentInjector {
    void injectFragment();
}
