package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receives the map-ready transaction. Only fa.g_2 subclasses may extend it, because o casts this
 * to that type.
 */
public abstract class OnMapReadyCallbackStub extends ba.c_2 {
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean o(int code, Parcel parcel, Parcel reply) throws RemoteException {
        // Handles only transaction 1; returning false leaves other codes unhandled.
        if (code != 1) {
            return false;
        }
        IBinder binder = parcel.readStrongBinder();
        GoogleMapDelegate delegate;
        // A null binder is passed on as a null delegate.
        if (binder == null) {
            delegate = null;
        } else {
            // A same-process binder yields the local delegate; any other binder is wrapped in a
            // proxy.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (localInterface instanceof GoogleMapDelegate) {
                delegate = (GoogleMapDelegate) localInterface;
            } else {
                delegate = new n_2(binder);
            }
        }
        fa.g_2 callback = (fa.g_2) this;
        switch (callback.a) {
            case 0:
                callback.b.c(new fa.b_2(delegate));
                break;
            default:
                callback.b.c(new fa.b_2(delegate));
                break;
        }
        reply.writeNoException();
        return true;
    }
}
