/*
 * Selectable filter row built on ConstraintLayout. It inflates its card layout into itself, then
 * applies the title, marker icon and checked state read from XML attributes, using the same
 * setters that callers use later. setChecked switches the row background between light grey and
 * white and shows the check icon only when checked. The "checked" binding adapter lets data
 * binding drive that state.
 */
package com.tech.bazaar.agent.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import coil.load
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.app.AppApplication
import app.databinding.AbstractCardBinding
import androidx.constraintlayout.widget.ConstraintLayout

class VisitFilterItemView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    var binding: AbstractCardBinding

    var filterType: String = ""
        set(value) {
            binding.titleText.text = value
            field = value
        }

    fun setChecked(value: Boolean) {
        // Colors are resolved through the application context, not the view's own context.
        if (value) binding.rootLayout.setBackgroundColor(
            ContextCompat.getColor(
                AppApplication.appContext,
                R.color.light_grey
            )
        )
        else binding.rootLayout.setBackgroundColor(
            ContextCompat.getColor(
                AppApplication.appContext,
                R.color.white
            )
        )
        // GONE rather than INVISIBLE, so the hidden check icon takes no layout space.
        binding.ivCheck.setVisibility(if (value) View.VISIBLE else View.GONE)
    }

    /**
     * This declared default is never displayed: init always assigns this property, and falls back
     * to ic_icn_pin when the attribute is absent.
     */
    var imageLocationRes: Int = R.drawable.icn_pin_red
        set(value) {
            binding.ivMarker.load(value)
            field = value
        }

    init {
        binding = AbstractCardBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.VisitFilterItemView)
        imageLocationRes = typeArray?.getResourceId(
            R.styleable.VisitFilterItemView_filter_item_locationRes,
            R.drawable.ic_icn_pin
        ) ?: R.drawable.ic_icn_pin
        filterType = typeArray?.getString(R.styleable.VisitFilterItemView_filter_item_title)
            ?: ""
        setChecked(
            typeArray?.getBoolean(
                R.styleable.VisitFilterItemView_filter_item_checked,
                false
            ) ?: false
        )
        typeArray?.recycle()
    }

    companion object {
        @JvmStatic
        @BindingAdapter("checked")
        fun applyChecked(visitFilterItemView: VisitFilterItemView, isChecked: Boolean?) {
            // A null from the binding expression leaves the current checked state unchanged.
            isChecked ?: return
            visitFilterItemView.setChecked(isChecked)
        }
    }

}
