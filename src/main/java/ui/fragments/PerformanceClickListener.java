/*
 * One click listener class serves three controls of the performance screen, with the int kind
 * passed in at construction choosing the action. Kind 0 pops the navigation back stack, kind 1
 * opens the category productivity screen with a bundle of labels and the loaded performance data,
 * and every other kind shares the text of the header call view.
 */
package ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;

import util.ContractChecks;

import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.ui.metrics.view.PerformanceFragment;

import kotlin.Unit;

public final class PerformanceClickListener implements View.OnClickListener {
    public final int kind;
    public final PerformanceFragment fragment;

    public PerformanceClickListener(PerformanceFragment performanceFragment, int kind) {
        this.kind = kind;
        this.fragment = performanceFragment;
    }

    public final void onClick(View view) {
        int defaultValue;
        int kind = this.kind;
        PerformanceFragment performanceFragment = this.fragment;
        // Example: a listener built with kind 1 navigates; one built with kind 7 or -1 falls to
        // the share branch.
        switch (kind) {
            case 0: {
                defaultValue = PerformanceFragment.DEFAULT_VALUE;
                // Pops the back stack, returning to the previous destination.
                performanceFragment.getNavController().popBackStack();
                return;
            }
            case 1: {
                defaultValue = PerformanceFragment.DEFAULT_VALUE;
                NavController navController = performanceFragment.getNavController();
                // The navigate call passes this bundle as the destination's arguments: a type tag,
                // two labels read from string resources, and the current performance response.
                Bundle bundle = new Bundle();
                bundle.putString("PerformanceType", "categoryPush");
                bundle.putString("CampaignTitle", performanceFragment.getString(R.string.category_push));
                bundle.putString("CampaignSubTitle", performanceFragment.getString(R.string.category));
                // performanceResponse is passed as it stands, null included if no data has loaded
                // yet.
                bundle.putParcelable("Performance", performanceFragment.performanceResponse);
                Unit unit = Unit.INSTANCE;
                navController.navigate(R.id.categoryProductivityFragment, bundle, null);
                return;
            }
            default: {
                defaultValue = PerformanceFragment.DEFAULT_VALUE;
                // The shared text is whatever the header call view shows at the moment of the
                // click.
                ContractChecks.shareText(performanceFragment, performanceFragment.getPerformanceBinding().header.txtCall.getText().toString());
                return;
            }
        }
    }
}
