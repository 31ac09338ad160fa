package factory

import z0.h_2

/**
 * Receives each Update through onUpdate.
 */
interface Observer : h_2.b_2 {
    fun onUpdate(update: Update)
}
