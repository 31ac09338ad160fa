package connectivity

import java.io.IOException

/**
 * A network is up but Android has not validated that it reaches the internet. An IOException, so
 * OkHttp hands it to the caller like any failed connection.
 */
class NoInternetException : IOException("No internet connection")
