package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Binder interface for building camera updates remotely; any call may throw RemoteException.
 */
public interface CameraUpdateFactoryDelegate extends IInterface {
    @RecentlyNonNull
    r9.b_2 newLatLngZoom(@RecentlyNonNull LatLng latLng, float f) throws RemoteException;

    @RecentlyNonNull
    r9.b_2 newLatLngBoundsWithSize(@RecentlyNonNull LatLngBounds latLngBounds, int i, int i2, int i3) throws RemoteException;
}
