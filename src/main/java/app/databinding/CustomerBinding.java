package app.databinding;

import android.view.View;

/**
 * Base for the customer screen: a phone-search include, data and no-data cards, contact buttons
 * and text fields.
 */
public abstract class CustomerBinding extends androidx.databinding.ViewDataBinding {
    public static final int STABILITY;
    public final androidx.appcompat.widget.AppCompatImageButton btnCall;
    public final androidx.appcompat.widget.AppCompatImageButton btnMessage;
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    public final androidx.cardview.widget.CardView cvCustomerData;
    public final androidx.cardview.widget.CardView cvCustomerNoData;
    /**
     * Typed as the include's base binding, so any subclass of it fits.
     */
    public final app.databinding.PhoneSearchBindingBase incSearchPhone;
    public final android.widget.ImageView ivCustomerImage;
    public final androidx.appcompat.widget.AppCompatImageView ivStatus;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView txtName;
    public final androidx.appcompat.widget.AppCompatTextView txtPhone;
    public final androidx.appcompat.widget.AppCompatTextView txtStrAddress;
    public com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel m_viewModel;

    static {
        STABILITY = 0;
    }

    /**
     * The two buttons, the two cards and the two AppCompatTextView fields each share a type. A
     * swap within a pair compiles but binds the wrong view.
     */
    public CustomerBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageButton btnCall
        , androidx.appcompat.widget.AppCompatImageButton btnMessage
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , androidx.cardview.widget.CardView cvCustomerData
        , androidx.cardview.widget.CardView cvCustomerNoData
        , app.databinding.PhoneSearchBindingBase incSearchPhone
        , android.widget.ImageView ivCustomerImage
        , androidx.appcompat.widget.AppCompatImageView ivStatus
        , android.widget.ProgressBar progressBar
        , android.widget.TextView txtName
        , androidx.appcompat.widget.AppCompatTextView txtPhone
        , androidx.appcompat.widget.AppCompatTextView txtStrAddress
    ) {
        // 2 is the number of observed local fields.
        super(_bindingComponent, _root, 2);
        this.btnCall = btnCall;
        this.btnMessage = btnMessage;
        this.clRoot = clRoot;
        this.cvCustomerData = cvCustomerData;
        this.cvCustomerNoData = cvCustomerNoData;
        this.incSearchPhone = incSearchPhone;
        this.ivCustomerImage = ivCustomerImage;
        this.ivStatus = ivStatus;
        this.progressBar = progressBar;
        this.txtName = txtName;
        this.txtPhone = txtPhone;
        this.txtStrAddress = txtStrAddress;
    }

    /**
     * Subclasses store the view model and schedule a rebind.
     */
    public abstract void setViewModel(com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel viewModel);
}
