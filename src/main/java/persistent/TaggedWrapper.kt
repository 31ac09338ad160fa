/*
 * Wraps one value of unrelated types behind many callback interfaces, with an integer kind
 * recording which role the instance plays. Each constructor fixes the kind and stores the matching
 * delegate in value; most methods then cast value to the type their role expects and forward to
 * it, so a call made on an instance built for another role fails with a cast error. Only toString
 * and dispatch switch on kind, and buildErrorMap uses no state at all. List roles share the
 * mutable ArrayList in value, and parcel roles read one parcel sequentially, so the order of reads
 * matters.
 */
package persistent

import account.AccountMeta

import analytics.AnalyticsTracker

import android.content.res.TypedArray
import android.location.Location
import android.os.Build
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.util.Base64
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import animatable.AnimatableValue

import animation.KeyframeAnimation
import animation.PathKeyframeAnimation
import animation.PointKeyframeAnimation

import api.Api

import apiinternal.ConnectionHolder
import apiinternal.RemoteCall

import builtins.BuiltInsCustomizer

import channels.BaseChannel
import channels.ChannelStatus
import channels.ReadyChannel

import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.location.LocationSettingsRequest

import compact.CompactMap

import compat.Api28Impl

import model.descriptor.ClassLikeDescriptor

import events.EventLogger

import gmscommon.Equality
import gmscommon.SingletonComponent

import graph.Dfs

import handlers.AsyncHandlers

import httperrors.HttpErrorResponse

import java.lang.reflect.Field
import java.util.Collections

import keyframe.Keyframe

import locationapi.FusedLocationClient
import locationapi.LocationFeatures
import locationapi.SettingsResultCallback

import locationimpl.LocationClientImpl

import measure.MeasurementHandler
import measure.NetworkCallback

import packing.UnitPacking

import plugins.AttributeDelegate

import promo.PromoStateHolder

import remote.RemoteService
import remote.RemoteServiceClient
import remote.ResultCallbackStub

import state.StateStore

import tasks.CancelListener
import tasks.OnSuccessCallback
import tasks.TaskSource

import telemetry.TelemetryClient
import telemetry.TelemetryService

import units.TextUnits
import units.UnitTypes

/**
 * Kinds set by the constructors include 2 parcel, 5 overlay, 9 event logger, 17 cancel listener,
 * 18 field, 19 account, 21 attribute delegate, 22 constraint layout and 24 list.
 */
class TaggedWrapper(val kind: Int, var value: Any?) : AnimatableValue, AnalyticsTracker, SingletonComponent,
    RemoteCall, NetworkCallback, OnSuccessCallback, Dfs.Neighbors {

    constructor(eventLogger: EventLogger) : this(9, eventLogger)

    /**
     * The cast is nullable, so an instance whose value was never set, such as kind 27 from the
     * two-integer constructor, returns null.
     */
    fun getState(): StateStore? = value as StateStore?

    constructor(capacity: Int) : this(24, ArrayList<Any?>(capacity))

    constructor(listener: CancelListener) : this(17, listener)

    constructor(accountMeta: AccountMeta) : this(19, accountMeta)

    constructor(array: TypedArray) : this(21, null) {
        val className = array.getString(3)
        if (className != null) {
            // The class named at attribute index 3 is loaded and instantiated reflectively; any
            // exception from loading, instantiating or casting leaves value null.
            try {
                value = Class.forName(className).newInstance() as AttributeDelegate
            } catch (e: Exception) {
            }
        }
    }

    constructor(group: ViewGroup) : this(5, group.overlay)

    constructor(kind: Int, extra: Int) : this(kind, null) {
        when (kind) {
            // Kind 3 picks by platform level: SDK 28 or newer gets Api28Impl, older devices
            // PromoStateHolder; kinds not listed, such as 0, get a new StateStore.
            3 -> value = if (Build.VERSION.SDK_INT >= 28) Api28Impl() else PromoStateHolder()
            4 -> value = HashMap<Any?, Any?>()
            6 -> value = AsyncHandlers.create(Looper.getMainLooper())
            27 -> {
            }
            else -> value = StateStore()
        }
    }

    constructor(field: Field) : this(18, field)

    // Restores a parcel from its Base64 form and rewinds it for reading.
    constructor(encoded: String) : this(2, Parcel.obtain()) {
        val bytes = Base64.decode(encoded, 0)
        (value as Parcel).unmarshall(bytes, 0, bytes.size)
        (value as Parcel).setDataPosition(0)
    }

    /**
     * Follows the ArrayList.toArray contract: os is filled when large enough, otherwise a new
     * array of the same type is returned.
     */
    fun toArray2(os: Array<Any?>): Array<Any?> = (value as ArrayList<Any?>).toArray(os)

    /**
     * Appends every element of an array, collection, iterable or iterator to the backing list;
     * null adds nothing and any other type throws UnsupportedOperationException.
     */
    fun spread(list: Any?) {
        if (list == null) return

        if (list is Array<*>) {
            // Capacity grows once before the bulk add rather than on each element; an empty array
            // is skipped entirely.
            if (list.size > 0) {
                (value as ArrayList<Any?>).ensureCapacity((value as ArrayList<Any?>).size + list.size)
                Collections.addAll(value as ArrayList<Any?>, *list)
            }
        } else if (list is Collection<*>) {
            (value as ArrayList<Any?>).addAll(list)
        } else if (list is Iterable<*>) {
            // Collection is tested before Iterable because every Collection is also Iterable; this
            // branch takes the remaining iterables one element at a time.
            for (item in list) {
                (value as ArrayList<Any?>).add(item)
            }
        } else if (list is Iterator<*>) {
            // The iterator is consumed, so after spreading it has no elements left.
            val iterator = list as Iterator<*>
            while (iterator.hasNext()) {
                (value as ArrayList<Any?>).add(iterator.next())
            }
        } else {
            throw UnsupportedOperationException("Don't know how to spread " + list.javaClass)
        }
    }

    /**
     * Forwards all five arguments unchanged to the measurement handler held in value.
     */
    override fun reportError(s: String?, code: Int, e: Throwable?, bs: ByteArray?, map: Map<*, *>?) {
        (value as MeasurementHandler).onNetworkResult(s, code, e, bs, map)
    }

    /**
     * Maps each direct supertype of the descriptor to its Java analogue through the customizer;
     * supertypes whose classifier is null, whose original is not class-like, or that have no
     * analogue are dropped, so the result can be empty.
     */
    override fun resolveSupertypes(o: Any?): Iterable<*> {
        val customizer = value as BuiltInsCustomizer
        val descriptor = o as ClassLikeDescriptor
        val list = ArrayList<Any?>()
        for (supertype in descriptor.classTypeConstructor().supertypes()) {
            val classifier = supertype.typeConstructor().declarationDescriptor()
            val original = classifier?.original()
            val classDescriptor = original as? ClassLikeDescriptor
            val analogue = if (classDescriptor != null) customizer.javaAnalogue(classDescriptor) else null
            if (analogue != null) {
                list.add(analogue)
            }
        }
        return list
    }

    /**
     * False when the holder has no connection, otherwise the connection's own connected state.
     */
    override fun isEnabled(): Boolean = (value as ConnectionHolder).connection.let { it != null && it.isConnected() }

    fun getStatus(): ChannelStatus {
        return (value as BaseChannel).status()
    }

    override fun cancel(result: Any?) {
        (value as CancelListener).onCanceled()
    }

    /**
     * Reads rows into a string map with column 0 as key and column 1 as value; a later row with a
     * repeated key overwrites the earlier value, and a null cursor yields an empty map.
     */
    fun readMap(): Any {
        val loader = value as h4_2
        val cursor = loader.a.query(loader.b, h4_2.i, null, null, null)
            ?: return Collections.emptyMap<Any?, Any?>()
        try {
            val count = cursor.count
            if (count == 0) {
                return Collections.emptyMap<Any?, Any?>()
            }
            // Up to 256 rows use a CompactMap sized to the count; larger results use a HashMap
            // with load factor 1.0 so all rows fit without a resize, e.g. 300 rows get a 512-slot
            // table with threshold 512.
            val map: MutableMap<String?, String?> = if (count <= 256) CompactMap(count) else HashMap(count, 1.0f)
            while (cursor.moveToNext()) {
                map[cursor.getString(0)] = cursor.getString(1)
            }
            return map
        } finally {
            cursor.close()
        }
    }

    fun isReady(): Boolean {
        return (value as ReadyChannel).ready()
    }

    /**
     * Records an HTTP failure under fixed BCA_ keys with the runtime class's simple name; a null
     * errorMessage is stored as the text "null" because toString is called on the nullable value.
     */
    fun logException(eventName: String?, httpError: HttpErrorResponse, apiUrl: String) {
        val map = HashMap<String, Any?>()
        map["BCA_ExceptionName"] = httpError::class.java.simpleName
        map["BCA_httpCode"] = httpError.httpCode
        map["BCA_ErrorMessage"] = (httpError.errorMessage as Any?).toString()
        map["BCA_ApiUrl"] = apiUrl
        (value as EventLogger).log(eventName, map)
    }

    /**
     * Builds the map without reading value, so it works on an instance of any kind.
     */
    override fun buildErrorMap(httpCode: Int, backendCode: Int, message: String): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        hashMap["BCA_httpCode"] = httpCode
        hashMap["BCA_backendCode"] = backendCode
        hashMap["BCA_ErrorMessage"] = message
        return hashMap
    }

    override fun logEvent(eventName: String?, properties: HashMap<String, Any>) {
        (value as EventLogger).log(eventName, properties)
    }

    /**
     * True only for a list of exactly one static keyframe; an empty list, or two static keyframes,
     * gives false.
     */
    override fun isSingleton(): Boolean {
        val list = value as List<*>
        return list.size == 1 && (list[0] as Keyframe).isStatic()
    }

    /**
     * Chooses by the first keyframe alone: static gives PointKeyframeAnimation, otherwise
     * PathKeyframeAnimation. The list must be non-empty, since element 0 is read unconditionally.
     */
    override fun createIterable(): KeyframeAnimation {
        val list = value as List<*>
        return if ((list[0] as Keyframe).isStatic())
            PointKeyframeAnimation(value as List<*>)
        else
            PathKeyframeAnimation(value as List<*>)
    }

    override fun asList(): List<*> {
        return value as List<*>
    }

    fun addToList(item: Any?) {
        (value as ArrayList<Any?>).add(item)
    }

    fun listSize(): Int = (value as ArrayList<*>).size

    /**
     * Counts bytes between the parcel's current position and its end; every read advances the
     * position.
     */
    fun dataAvailable(): Int = (value as Parcel).dataAvail()

    fun readFloat(): Float = (value as Parcel).readFloat()

    // The leading byte selects the unit type (1 or 2); any other value means unspecified.
    fun readTextUnit(): Long {
        val type = when ((value as Parcel).readByte().toInt()) {
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }
        // Checked before reading the float, so an unrecognised leading byte consumes only that
        // byte and the next read starts right after it.
        if (UnitTypes.sameType(type, 0L)) {
            return TextUnits.UNSPECIFIED
        }
        // The float is read only after the type byte, so the parcel must hold them in that order.
        return UnitPacking.pack(readFloat(), type)
    }

    /**
     * Only kind 19 gets a custom string; every other kind falls back to the inherited
     * class-and-hash form.
     */
    override fun toString(): String = when (kind) {
        19 -> "BaseData(accountMeta=" + (value as AccountMeta) + ")"
        else -> super.toString()
    }

    /**
     * Handles kinds 11, 12 and 14 explicitly; any other kind is treated as a last-location
     * request, which needs value to be a FusedLocationClient.
     */
    @Throws(RemoteException::class)
    override fun dispatch(service: Api.Client?, arg: Any?) {
        when (kind) {
            11 -> {
                val telemetry = value as TelemetryData?
                val source = arg as TaskSource
                val proxy = (service as TelemetryClient).service() as TelemetryService

                // The request is written by hand: the interface token, then 1 followed by the
                // telemetry data, or just 0 when there is none.
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(proxy.descriptor)
                if (telemetry == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    telemetry.writeToParcel(parcel, 0)
                }

                try {
                    // Code 1 with flag 1, the one-way flag, and no reply parcel, so the call
                    // returns without waiting for the service; the parcel is recycled even if
                    // transact throws.
                    proxy.remote.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
                // The task completes with null right after sending; a RemoteException from
                // transact propagates before this line, leaving the task unset.
                source.setResult(null)
            }

            12 -> {
                val source = arg as TaskSource
                ((service as RemoteServiceClient).service() as RemoteService).request(ResultCallbackStub(source))
            }

            14 -> {
                val request = value as LocationSettingsRequest?
                val client = service as LocationClientImpl
                val source = arg as TaskSource
                // A null request is passed through as is, and the callback completes the task.
                client.checkLocationSettings(request, SettingsResultCallback(source))
            }

            else -> {
                val locationClient = value as FusedLocationClient
                val client = service as LocationClientImpl
                val source = arg as TaskSource
                val features = client.availableFeatures()
                val taggedFeature = LocationFeatures.LAST_LOCATION_WITH_TAG
                // A null feature array counts as zero features, so the untagged lastLocation path
                // is taken.
                val count = features?.size ?: 0
                // The tagged lookup is only used when the connected service advertises it.
                var supported = false
                for (index in 0 until count) {
                    if (Equality.equal(features!![index], taggedFeature)) {
                        supported = true
                        break
                    }
                }
                // Both branches check the broker's connection before querying its location
                // service; only the supported branch passes the client's attribution tag.
                val helper = client.helper
                val location: Location?
                if (supported) {
                    val broker = helper.broker
                    broker.connection.checkConnected()
                    location = broker.locationService().lastLocationForTag(locationClient.attributionTag)
                } else {
                    val broker = helper.broker
                    broker.connection.checkConnected()
                    location = broker.locationService().lastLocation()
                }
                // The location may be null and is handed to the task unchanged.
                source.setResult(location)
            }
        }
    }

    companion object {
        /**
         * Builds a kind-22 wrapper; a view that is not a ConstraintLayout fails the cast.
         */
        @JvmStatic
        fun wrapConstraintLayout(view: View): TaggedWrapper = TaggedWrapper(22, view as ConstraintLayout)
    }
}
