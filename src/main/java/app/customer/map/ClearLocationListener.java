/*
 * Click handler built with a fragment and an optional visit: on click it copies the visit's phone
 * into the fragment's phone field and then hides the fragment's details panel.
 */
package app.customer.map;

import android.view.View;

import com.tech.bazaar.agent.ui.customer.view.CustomerFragment;

import app.databinding.CustomerBinding;
import kotlin.jvm.internal.Intrinsics;
import app.visit.VisitDetailsModel;

public final class ClearLocationListener implements View.OnClickListener {

	public final CustomerFragment fragment;
	public final VisitDetailsModel visit;

	public ClearLocationListener(VisitDetailsModel visitDetailsModel, CustomerFragment customerFragment) {

		fragment = customerFragment;
		visit = visitDetailsModel;
	}

	@Override
	public final void onClick(View view) {

		int defaultValue = CustomerFragment.DEFAULT_VALUE;
		CustomerFragment customerFragment = fragment;
		Intrinsics.checkNotNullParameter(customerFragment, "this$0");
		VisitDetailsModel visitDetailsModel = visit;
		CustomerBinding customerBinding = customerFragment.binding;

		// The binding is unset outside the view's lifetime, and reaching this branch ends in the
		// error raised by throwUninitializedProperty, so the following throw null never runs.
		if(customerBinding == null) {

			Intrinsics.throwUninitializedProperty("binding");
			throw null;
		}
		// The phone field takes the visit's phone, or null when no visit is attached, before the
		// details panel is hidden.
		customerBinding.phoneSection.phoneField.phoneEditText.setText(visitDetailsModel != null ? visitDetailsModel.getPhone() : null);
		customerFragment.hideDetails();
	}
}
