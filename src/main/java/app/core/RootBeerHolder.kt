/*
 * Pairs a construction Context with a DeviceInfoReader exposed as rootBeer.
 */
package app.core

import android.content.Context
import device.DeviceInfoReader

class RootBeerHolder(context: Context, val rootBeer: DeviceInfoReader)
