package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;

/**
 * Binder interface to the remote map. Every call crosses binder and may throw RemoteException.
 * Listeners passed in are called back over binder.
 */
public interface GoogleMapDelegate extends IInterface {
    void moveCamera(@RecentlyNonNull r9.b_2 update) throws RemoteException;
    void setOnCameraChangeListener(fa.l_2 listener) throws RemoteException;
    ba.j_2 addMarker(MarkerOptions markerOptions) throws RemoteException;
    ba.b_2 addPolygon(PolygonOptions polygonOptions) throws RemoteException;
    void setOnMarkerClickListener(fa.e_2 listener) throws RemoteException;
    void stopAnimation() throws RemoteException;
    void clear() throws RemoteException;
    void setOnMapClickListener(fa.m_2 listener) throws RemoteException;
    void animateCamera(@RecentlyNonNull r9.b_2 update) throws RemoteException;
    @RecentlyNonNull
    UiSettingsDelegate getUiSettings() throws RemoteException;
    @RecentlyNonNull
    CameraPosition getCameraPosition() throws RemoteException;
}
