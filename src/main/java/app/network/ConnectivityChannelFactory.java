/*
 * Wraps a channel built by another factory, forwards every call to it, and watches the device's
 * network state so it can call the delegate's Z0 when connectivity returns. The factory's a()
 * builds the delegate from channelFactory and wraps it together with whatever context the public
 * field holds at that moment. The wrapper's constructor registers either a default-network
 * callback or a connectivity broadcast receiver and keeps a matching undo action. c1 runs that
 * undo action at most once before forwarding. A static block tries to instantiate h_2 as an n0_2
 * and call its b(), ignoring any failure.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import ds.e_2;
import ds.l0_2;
import ds.m0_2;
import ds.m_2;
import ds.n0_2;
import ds.q0_2;
import ds.u_2;

import gs.h_2;

public final class ConnectivityChannelFactory extends u_2<ConnectivityChannelFactory> {

  public final m0_2<?> channelFactory;
  /**
   * Read on each a() call; while it is null, new channels register no network listener at all.
   */
  public Context context;

  public ConnectivityChannelFactory(m0_2<?> channelFactory) {
    this.channelFactory = channelFactory;
  }

  @Override
  public l0_2 a() {
    // A channel built before context is assigned never watches the network, even if context is set
    // later.
    return new ConnectivityChannel(channelFactory.a(), context);
  }

  /** Channel that forwards to a delegate and asks it to reconnect when the network comes back. */
  public static final class ConnectivityChannel extends l0_2 {
    public final l0_2 delegate;
    public final Context context;
    public final ConnectivityManager connectivityManager;
    /**
     * Guards unregisterCallback so the undo action runs at most once when c1 is called from
     * several threads.
     */
    public final Object lock = new Object();

    /**
     * Undo action for whichever registration path ran; it stays null if registration failed or
     * never ran, and is reset to null after c1.
     */
    public Runnable unregisterCallback;

    public ConnectivityChannel(l0_2 delegate, Context context) {
      this.delegate = delegate;
      this.context = context;
      // context will be null if the caller did not supply it.
      if (context != null) {
        connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // If registration throws SecurityException, unregisterCallback stays unassigned, so c1
        // later only forwards to the delegate.
        try {
          registerNetworkCallback();
        } catch (SecurityException e) {
          // Ignored
        }
      } else {
        connectivityManager = null;
      }
    }

    @Override
    public <RequestT, ResponseT> e_2<RequestT, ResponseT> F0(
        q0_2<RequestT, ResponseT> methodDescriptor, ds.c_2 callOptions) {
      return delegate.F0(methodDescriptor, callOptions);
    }

    @Override
    public void Z0() {
      delegate.Z0();
    }

    @Override
    public m_2 a1() {
      return delegate.a1();
    }

    @Override
    public void b1(m_2 source, td.m_2 listener) {
      delegate.b1(source, listener);
    }

    @Override
    public String c0() {
      return delegate.c0();
    }

    /**
     * Calling this method will unregister the listener for network changes.
     */
    @Override
    public l0_2 c1() {
      synchronized (lock) {
        // Clearing the field after running it means a second c1 call does not try to unregister
        // the same listener twice.
        if (unregisterCallback != null) {
          unregisterCallback.run();
          unregisterCallback = null;
        }
      }
      // The delegate is shut down after the listener is removed, outside the lock.
      return delegate.c1();
    }

    public void registerNetworkCallback() {
      // API 24 and above use the default-network callback. Older levels, or a null
      // ConnectivityManager, fall back to the connectivity-change broadcast, which needs the
      // non-null context the constructor guarantees.
      if (Build.VERSION.SDK_INT >= 24 && connectivityManager != null) {
        NetworkChangeCallback callback = new NetworkChangeCallback();
        connectivityManager.registerDefaultNetworkCallback(callback);
        unregisterCallback =
            new Runnable() {
              @Override
              public void run() {
                connectivityManager.unregisterNetworkCallback(callback);
              }
            };
      } else {
        ConnectivityReceiver receiver = new ConnectivityReceiver();
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(receiver, intentFilter);
        unregisterCallback =
            new Runnable() {
              @Override
              public void run() {
                context.unregisterReceiver(receiver);
              }
            };
      }
    }

    public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
      @Override
      public void onAvailable(Network network) {
        delegate.Z0();
      }

      @Override
      public void onBlockedStatusChanged(Network network, boolean blocked) {
        // Only a change to unblocked triggers Z0; becoming blocked is ignored.
        if (!blocked) {
          delegate.Z0();
        }
      }
    }

    public final class ConnectivityReceiver extends BroadcastReceiver {
      /**
       * Starts false, so the first broadcast that reports a connected network triggers Z0.
       */
      public boolean wasConnected = false;

      @Override
      public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm =
            (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Z0 fires only on a transition from disconnected to connected: false then true calls it,
        // while repeated true broadcasts or a drop to false do not.
        boolean wasConnectedCopy = wasConnected;
        wasConnected = netInfo != null && netInfo.isConnected();
        if (wasConnected && !wasConnectedCopy) {
          delegate.Z0();
        }
      }
    }
  }

  static {
    // Any reflection failure leaves provider null, so b() is skipped.
    n0_2 provider = null;
    try {
      Class<? extends n0_2> providerClass = h_2.class.asSubclass(n0_2.class);
      provider = providerClass.getConstructor().newInstance();
    } catch (Exception e) {
      // ignore
    }
    if (provider != null) {
      provider.b();
    }
  }
}
