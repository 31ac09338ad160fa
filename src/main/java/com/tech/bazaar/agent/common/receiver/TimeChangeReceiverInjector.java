package com.tech.bazaar.agent.common.receiver;

/**
 * The application's component is cast to this type to fill the time-change receiver's injected
 * fields.
 */
public interface TimeChangeReceiverInjector {
    void injectTimeChangeReceiver(TimeChangeReceiver timeChangeReceiver);
}
