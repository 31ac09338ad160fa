package app.categories;

import app.ui.base.InjectedFragment;
import com.tech.bazaar.agent.ui.categories.view.CategoriesFragment;

/**
 * Base for CategoriesFragment that wires it to its Hilt component. The subclass must be a
 * CategoriesFragment, or the casts in onAttach throw.
 */
public abstract class HiltViewModelFactoryBase extends InjectedFragment {

    @Override
    protected final void inject() {
        ((CategoriesCallback) generatedComponent()).onCategoriesChanged((CategoriesFragment) this);
    }
}
