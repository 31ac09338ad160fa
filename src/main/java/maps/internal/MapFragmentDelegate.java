package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

/**
 * Fragment counterpart of MapViewDelegate. getMap returns a binder-backed wrapper, and getMapAsync
 * answers through its callback.
 */
public interface MapFragmentDelegate extends IInterface {
    void onCreate(@RecentlyNonNull Bundle savedInstanceState) throws RemoteException;
    void onResume() throws RemoteException;
    void onPause() throws RemoteException;
    void onDestroy() throws RemoteException;
    @RecentlyNonNull
    r9.b_2 getMap() throws RemoteException;
    void onSaveInstanceState(@RecentlyNonNull Bundle bundle) throws RemoteException;
    void getMapAsync(fa.g_2 callback) throws RemoteException;
    void onStart() throws RemoteException;
    void onStop() throws RemoteException;
    void onLowMemory() throws RemoteException;
}
