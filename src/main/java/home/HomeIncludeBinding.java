package home;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The shimmer shown in place of the recommendation tabs while they load (id tabShimmer, layout
 * view_tab_shimmer).
 */
public final class HomeIncludeBinding implements ViewBinding {
    private final View rootView;

    private HomeIncludeBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HomeIncludeBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new HomeIncludeBinding(rootView);
    }
}
