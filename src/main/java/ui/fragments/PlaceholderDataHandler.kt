package ui.fragments

import app.metrics3.MonthlyMetrics

/**
 * No-op click listener, taking an item and its position.
 */
object PlaceholderDataHandler : Function2<MonthlyMetrics, Int, Unit> {
    override fun invoke(data: MonthlyMetrics, position: Int) {
        // Item clicks have no action on this screen.
    }
}
