/*
 * Holds the context and resources, and offers a static helper that shows a dialog fragment unless
 * it is already added.
 */
package com.tech.bazaar.agent.ui.dialog

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import app.ui.widget.BaseDialogFragment

class DialogLauncher(val appContext: Context, val resources: Resources) {

    companion object {

        fun showIfNotAdded(
            dialog: BaseDialogFragment, supportFragmentManager: FragmentManager
        ) {
            // Guards against adding the same fragment instance to a manager a second time.
            if (dialog.isAdded) return
            // Every dialog is shown under the general dialog's class name as its tag, whatever its
            // real type.
            dialog.show(supportFragmentManager, BazaarGeneralDialog::class.java.name)
        }

    }
}
