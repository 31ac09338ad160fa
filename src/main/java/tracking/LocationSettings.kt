package tracking

/**
 * The location service's update intervals, in seconds: [locationUpdateInterval] is the saved
 * tracking interval and [fastestLocationUpdateInterval] the location request's fastest interval.
 * The third value (the service passes 4) is kept as given; the service reads only the two
 * intervals.
 */
class LocationSettings(
    val fastestLocationUpdateInterval: Int,
    val locationUpdateInterval: Int,
    val smallestDisplacement: Int
)
