package dialog;

import android.content.DialogInterface;

import checks.NullChecks;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Fails fast on a null dialog before dismissing; which is ignored.
        NullChecks.checkParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
