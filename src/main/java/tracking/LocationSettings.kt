package tracking

/**
 * The location service's update intervals, in seconds. The third value (4 from the service) is
 * carried along; the service reads only the two intervals.
 */
class LocationSettings(
    val locationUpdateInterval: Int,
    val fastestLocationUpdateInterval: Int,
    val smallestDisplacement: Int
)
