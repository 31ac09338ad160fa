package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tech.bazaar.agent.common.receiver.TimeChangeReceiver;
import com.tech.bazaar.agent.common.receiver.TimeChangeReceiverInjector;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Injecting base of the time-change receiver: the first broadcast fills its injected fields from
 * the application's component before the receiver handles it.
 */
public abstract class BaseReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.injectedLock) {
                if (!this.injected) {
                    ((TimeChangeReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectTimeChangeReceiver((TimeChangeReceiver) this);
                    this.injected = true;
                }
            }
        }
    }
}
