package network

import java.io.IOException

/**
 * No Wi-Fi, cellular, VPN or Wi-Fi Aware network is connected. An IOException, so OkHttp hands it
 * to the caller like any failed connection.
 */
class NoNetworkException : IOException("No network connection")
