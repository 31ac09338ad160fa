/*
 * Reacts to each ScreenState pushed from LiveData by updating the categories screen. The progress
 * bar is hidden first on every change. SUCCESS stores the state on the fragment and shows the
 * categories sorted by title. FAILURE shows a network failure message, and EMPTY swaps the
 * category layout for the empty layout.
 */
package app.categories

import android.view.View
import androidx.lifecycle.Observer
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.categories.view.CategoriesFragment
import app.agent2.LoadState
import app.form.ScreenState
import com.tech.bazaar.agent.data.source.remote.categories.CategoryModel
import app.ui.show
import app.ui.showCustomMessage

class CategoriesObserver(val fragment: CategoriesFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        // Any value that is not a ScreenState throws ClassCastException here.
        val screenState = value as ScreenState
        // Hidden before the branch, so the bar also disappears for states that fall to else.
        fragment.binding.categoryProgressBar.visibility = View.GONE

        when (screenState.state) {
            LoadState.SUCCESS -> {
                // CategoryClickHandler later reads fieldErrors from fragment.models, so this must
                // be set before categories can be tapped.
                fragment.models = screenState
                val sortedList = screenState.models.sortedWith(CategoryComparator())
                fragment.showCategories(ArrayList(sortedList) as ArrayList<CategoryModel>)
            }
            LoadState.FAILURE ->
                fragment.toast = showCustomMessage(
                    fragment.binding.categoryLayout.contentLayout,
                    fragment.context,
                    fragment.getString(R.string.network_failure_message)
                )
            LoadState.EMPTY -> {
                fragment.binding.categoryLayout.root.visibility = View.GONE
                fragment.binding.emptyLayout.root.show()
            }
            else -> Unit
        }
    }
}
