package app.context

import android.content.Context

/**
 * App context holder.
 *
 * @property [context] The Android [Context] instance.
 * @constructor Create instance of the [ContextHolder].
 */
internal class ContextHolder(val context: Context)
