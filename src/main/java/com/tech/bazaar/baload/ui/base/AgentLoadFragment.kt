/*
 * Hosts a Compose screen in a fragment: onCreateView makes the window resize for the soft
 * keyboard, then returns a ComposeView that shows AgentLoadContent instead of inflating a layout.
 */
package com.tech.bazaar.baload.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import navigation.AgentLoadContent
import navigation.BaseFragment

class AgentLoadFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no activity attached, the ?. chain skips this step, but requireActivity on the next
        // line then throws.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return ComposeView(requireActivity()).apply { setContent { AgentLoadContent() } }
    }
}
