/*
 * Runnable that posts one ListenerCallback per stored listener to the main-thread handler, each
 * carrying the constant 1 and the forceRefresh flag. Any throwable raised while iterating or
 * posting is logged rather than rethrown.
 */
package tasks;

import callbacks.ListenerCallback;
import sdk.core.ConcurrencyUtils;
import listener.Listener;
import logbase.LogWriter;
import logging.Logger;
import store.ListenerStore;

public final class PostAllTask implements Runnable {

	public final boolean forceRefresh;

	public PostAllTask(boolean forceRefresh) {
		this.forceRefresh = forceRefresh;
	}

	@Override
	public void run() {

		final boolean forceRefresh = this.forceRefresh;
		try {

			for(Listener listener : ListenerStore.listeners) {
				ConcurrencyUtils.mainHandler.post(new ListenerCallback(1, listener, forceRefresh));
			}
		} catch(Throwable th) {

			LogWriter writer = Logger.instance;
			Logger.Companion.log(1, th, TaskMessages.postFailed);
		}
	}
}
