package viewmodel;

/** The fragment component's entry points. */
public final class FragmentComponents {

    private FragmentComponents() {
    }

    /** The bind steps the fragment component runs; each adds its kind of object to the graph. */
    public interface Entry {
        void bindActivities();

        void bindAdapters();

        void bindDialogs();

        void bindFactories();

        void bindViewModels();
    }
}
