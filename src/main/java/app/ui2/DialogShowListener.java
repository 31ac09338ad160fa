/*
 * Show listener for a bottom-sheet dialog, holding the owning sheet and the dialog it was built
 * for.
 */
package app.ui2;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final NavBottomSheet owner;
    public final BottomSheetDialog dialog;

    public DialogShowListener(NavBottomSheet navBottomSheet, BottomSheetDialog bottomSheetDialog) {
        this.owner = navBottomSheet;
        this.dialog = bottomSheetDialog;
    }

    /**
     * On show it reads the sheet's static field and null-checks both stored references, throwing
     * if either is null; it changes no state.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int zero = NavBottomSheet.zero;
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
    }
}
