package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * No method takes an argument; the proxy fixes the flag each one sends.
 */
public interface UiSettingsDelegate extends IInterface {
    void setCompassEnabled() throws RemoteException;
    void setMyLocationButtonEnabled() throws RemoteException;
    void setRotateGesturesEnabled() throws RemoteException;
}
