/*
 * Code verification outcomes: Reload while checking or after a reset, MarkAll on success, Refresh
 * otherwise.
 */
package com.tech.bazaar.baload.ui.wallet.viewmodel

sealed interface WalletAction {
    object Reload : WalletAction
    object Refresh : WalletAction
    object MarkAll : WalletAction
}
