package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each setter sends a fixed flag under its own transaction code. Compass (5) and location button
 * (1) both send 1 (true).
 */
public final class UiSettingsProxy extends ba.a_2 implements UiSettingsDelegate {
    public UiSettingsProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setCompassEnabled() throws RemoteException {
        Parcel parcel = q();
        int flag = ba.d_2.a;
        parcel.writeInt(1);
        I(parcel, 5);
    }

    @Override
    public final void setMyLocationButtonEnabled() throws RemoteException {
        Parcel parcel = q();
        int flag = ba.d_2.a;
        parcel.writeInt(1);
        I(parcel, 1);
    }

    @Override
    public final void setRotateGesturesEnabled() throws RemoteException {
        Parcel parcel = q();
        int flag = ba.d_2.a;
        // Sends 0 (false) under transaction 18.
        parcel.writeInt(0);
        I(parcel, 18);
    }
}
