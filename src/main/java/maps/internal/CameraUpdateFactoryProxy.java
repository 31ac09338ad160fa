package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Argument order and transaction codes must match what the remote implementation reads.
 */
public final class CameraUpdateFactoryProxy extends ba.a_2 implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final r9.b_2 newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
        Parcel parcel = q();
        ba.d_2.a(parcel, latLng);
        parcel.writeFloat(zoom);
        // Transaction 9. The reply's binder becomes the returned update before the reply is
        // recycled.
        Parcel reply = o(parcel, 9);
        r9.b_2 newLatLngZoom = r9.b_2.a_2.q(reply.readStrongBinder());
        reply.recycle();
        return newLatLngZoom;
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final r9.b_2 newLatLngBoundsWithSize(LatLngBounds latLngBounds, int i, int i2, int i3) throws RemoteException {
        Parcel parcel = q();
        ba.d_2.a(parcel, latLngBounds);
        parcel.writeInt(i);
        parcel.writeInt(i2);
        parcel.writeInt(i3);
        // Transaction 11. The three ints are written in parameter order.
        Parcel reply = o(parcel, 11);
        r9.b_2 newLatLngBoundsWithSize = r9.b_2.a_2.q(reply.readStrongBinder());
        reply.recycle();
        return newLatLngBoundsWithSize;
    }
}
