/*
 * Callback interface that receives the CategoriesFragment whose categories changed.
 */
package app.categories;

import com.tech.bazaar.agent.ui.categories.view.CategoriesFragment;

public interface CategoriesCallback {
    void onCategoriesChanged(CategoriesFragment categoriesFragment);
}
