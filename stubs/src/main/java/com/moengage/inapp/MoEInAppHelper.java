// Stand-in for com.moengage.inapp.MoEInAppHelper (MoEngage's in-app module, not served here).
package com.moengage.inapp;

import android.util.Log;

import com.moengage.inapp.listeners.InAppLifeCycleListener;
import com.moengage.inapp.listeners.OnClickActionListener;
import com.moengage.inapp.listeners.SelfHandledAvailableListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The in-app listeners, kept in memory and logged. With no network no campaign is fetched, so none is ever shown and
 * the listeners are not called.
 */
public final class MoEInAppHelper {
    private static final String TAG = "MoEngage";
    private static final MoEInAppHelper instance = new MoEInAppHelper();

    private final List<InAppLifeCycleListener> lifeCycleListeners = Collections.synchronizedList(new ArrayList<>());
    private SelfHandledAvailableListener selfHandledListener;
    private OnClickActionListener clickActionListener;

    private MoEInAppHelper() {
    }

    public static MoEInAppHelper getInstance() {
        return instance;
    }

    public void setSelfHandledListener(SelfHandledAvailableListener listener) {
        selfHandledListener = listener;
        Log.d(TAG, "in-app self-handled listener set");
    }

    public void addInAppLifeCycleListener(InAppLifeCycleListener listener) {
        lifeCycleListeners.add(listener);
        Log.d(TAG, "in-app lifecycle listener added: " + listener);
    }

    public void setClickActionListener(OnClickActionListener listener) {
        clickActionListener = listener;
        Log.d(TAG, "in-app click action listener set");
    }

    /** The stand-in's own: the listeners set so far. */
    public List<InAppLifeCycleListener> getLifeCycleListeners() {
        synchronized (lifeCycleListeners) {
            return new ArrayList<>(lifeCycleListeners);
        }
    }

    public SelfHandledAvailableListener getSelfHandledListener() {
        return selfHandledListener;
    }

    public OnClickActionListener getClickActionListener() {
        return clickActionListener;
    }
}
