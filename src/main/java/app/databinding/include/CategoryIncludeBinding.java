/*
 * Wraps the root of an included loader and finds its progress and message views once, so callers
 * use fields instead of repeated lookups.
 */
package app.databinding.include;

import android.view.View;

import com.tech.bazaar.agent.R;

/** Binding of the included process loader (layout_process_loader): its progress view and message. */
public final class CategoryIncludeBinding {
    public final View root;
    public final View progressView;
    public final View messageView;

    private CategoryIncludeBinding(View root, View progressView, View messageView) {
        this.root = root;
        this.progressView = progressView;
        this.messageView = messageView;
    }

    public static CategoryIncludeBinding bind(View root) {
        // findViewById gives null for an id missing under root, and nothing here checks for it.
        return new CategoryIncludeBinding(root, root.findViewById(R.id.progressView), root.findViewById(R.id.messageView));
    }
}
