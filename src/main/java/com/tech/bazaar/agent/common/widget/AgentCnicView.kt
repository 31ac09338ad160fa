/*
 * Custom CNIC upload view that inflates its upload layout into itself and then reads an image
 * string from XML attributes. Assigning imageRes loads that image into the preview and swaps the
 * action icon.
 */
package com.tech.bazaar.agent.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import coil.load
import com.tech.bazaar.agent.R
import app.databinding.AbstractUploadBinding
import ui.BaseCnicView

class AgentCnicView(context: Context, attrs: AttributeSet?) : BaseCnicView(context, attrs) {

    var binding: AbstractUploadBinding
    var imageRes: String = ""
        set(value) {
            binding.imageCnic.load(value)
            field = value
            if (value!!.isNotEmpty())
                binding.uploadImage.setImageResource(R.drawable.ic_pen)
            else
                binding.uploadImage.setImageResource(R.drawable.ic_icon_camera)
        }

    init {
        // This must run before imageRes is assigned below, because the imageRes setter uses
        // binding.
        binding = AbstractUploadBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.AgentCnicView)
        // A missing attribute gives "", so the camera icon is shown.
        imageRes = typeArray?.getString(R.styleable.AgentCnicView_agent_cnic_imgRes)
            ?: ""
        typeArray?.recycle()
    }

    private companion object {
        const val DEFAULT_STATE = 0
    }

}
