/*
 * Declares the customer map screen's views and its view model slot for a concrete subclass to
 * fill. The constructor stores twelve views, including the nested phone-search binding, and
 * reserves two observable local fields in the base class. inflate returns the concrete subclass
 * through DataBindingUtil. The view model is set through the abstract setViewModel, which that
 * subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

/**
 * Base for fragment_customer, the customer map: the phone-search sheet include, the filter chip,
 * the details card of a tapped pin with its directions and forward buttons, and the progress bar.
 */
public abstract class CustomerBinding extends androidx.databinding.ViewDataBinding {
    public static final int STABILITY;
    public final androidx.appcompat.widget.AppCompatImageButton btnForward;
    public final androidx.appcompat.widget.AppCompatImageButton btnMap;
    public final androidx.constraintlayout.widget.ConstraintLayout customerRoot;
    public final androidx.cardview.widget.CardView cvCustomerDetails;
    public final androidx.cardview.widget.CardView cvFilterCustomer;
    /**
     * A nested binding for the included phone-search section, not a plain view.
     */
    public final app.databinding.PhoneSearchBindingBase phoneSection;
    public final android.widget.ImageView imageViewClose;
    public final androidx.appcompat.widget.AppCompatImageView ivMarker;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView filterView;
    public final androidx.appcompat.widget.AppCompatTextView tvOwnerName;
    public final androidx.appcompat.widget.AppCompatTextView tvShopName;
    /**
     * Public field written by the subclass's setViewModel; null until assigned.
     */
    public com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel m_viewModel;

    static {
        STABILITY = 0;
    }

    /**
     * Parameters are positional and several share a type: two image buttons, two cards and two
     * text views. The caller's argument order therefore decides which view lands in which field.
     */
    public CustomerBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageButton btnForward
        , androidx.appcompat.widget.AppCompatImageButton btnMap
        , androidx.constraintlayout.widget.ConstraintLayout customerRoot
        , androidx.cardview.widget.CardView cvCustomerDetails
        , androidx.cardview.widget.CardView cvFilterCustomer
        , app.databinding.PhoneSearchBindingBase phoneSection
        , android.widget.ImageView imageViewClose
        , androidx.appcompat.widget.AppCompatImageView ivMarker
        , android.widget.ProgressBar progressBar
        , android.widget.TextView filterView
        , androidx.appcompat.widget.AppCompatTextView tvOwnerName
        , androidx.appcompat.widget.AppCompatTextView tvShopName
    ) {
        // The 2 sizes the base class's table of observed local fields.
        super(_bindingComponent, _root, 2);
        this.btnForward = btnForward;
        this.btnMap = btnMap;
        this.customerRoot = customerRoot;
        this.cvCustomerDetails = cvCustomerDetails;
        this.cvFilterCustomer = cvFilterCustomer;
        this.phoneSection = phoneSection;
        this.imageViewClose = imageViewClose;
        this.ivMarker = ivMarker;
        this.progressBar = progressBar;
        this.filterView = filterView;
        this.tvOwnerName = tvOwnerName;
        this.tvShopName = tvShopName;
    }

    /**
     * Declared here and implemented by the concrete binding that inflate returns.
     */
    public abstract void setViewModel(com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel viewModel);

    /**
     * Inflates fragment_customer through DataBindingUtil, whose mapper hands the tagged root to
     * CustomerSheetBinding.
     */
    public static CustomerBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<CustomerBinding>inflateInternal(inflater, R.layout.fragment_customer, null, false, DataBindingUtil.getDefaultComponent());
    }
}
