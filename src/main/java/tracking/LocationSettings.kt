package tracking

/**
 * The location service's update intervals, in seconds: fixes every [locationUpdateInterval] (the
 * saved tracking interval), none closer together than [fastestLocationUpdateInterval]. The third
 * value (the service passes 4) is kept as given; the service reads only the two intervals.
 */
class LocationSettings(
    val fastestLocationUpdateInterval: Int,
    val locationUpdateInterval: Int,
    val smallestDisplacement: Int
)
