// Stand-in for com.moengage.inapp.listeners.OnClickActionListener (MoEngage's in-app module, not served here).
package com.moengage.inapp.listeners;

import com.moengage.inapp.model.ClickData;

public interface OnClickActionListener {
    /** True when the app handled the click itself. */
    boolean onClick(ClickData clickData);
}
