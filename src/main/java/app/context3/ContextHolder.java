/*
 * Keeps the HiltApplication passed in, exposed only as a plain Context.
 */
package app.context3;

import android.content.Context;

import app.di.HiltApplication;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(HiltApplication context) {
        this.context = context;
    }
}
