package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Binder interface for a remote map view. Each lifecycle method mirrors the host callback of the
 * same name. getMapAsync delivers the map through its callback instead of returning it.
 */
public interface MapViewDelegate extends IInterface {
    void onPause() throws RemoteException;
    void onResume() throws RemoteException;
    void onSaveInstanceState(@RecentlyNonNull Bundle bundle) throws RemoteException;
    void onDestroy() throws RemoteException;
    void initialize(@RecentlyNonNull r9.d_2 wrapper, GoogleMapOptions googleMapOptions, @RecentlyNonNull Bundle bundle) throws RemoteException;
    @RecentlyNonNull
    r9.b_2 onCreateView(@RecentlyNonNull r9.d_2 wrapper, @RecentlyNonNull r9.d_2 otherWrapper, @RecentlyNonNull Bundle bundle) throws RemoteException;
    void getMapAsync(fa.g_2 callback) throws RemoteException;
    void onCreate(@RecentlyNonNull Bundle savedInstanceState) throws RemoteException;
    void onStart() throws RemoteException;
    void onLowMemory() throws RemoteException;
    void onExit() throws RemoteException;
    void onStop() throws RemoteException;
}
