/*
 * Injection hook that the bottom-sheet fragment's generated component is cast to; its one method
 * takes no argument.
 */
package app.login.ui;

public interface BottomSheetInjector {
    void injectBottomSheetFragment();
}
