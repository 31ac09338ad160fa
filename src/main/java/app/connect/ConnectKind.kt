package app.connect

/**
 * Kind of partner deposit point asked for on the map; KONNECT is HBL Konnect. Sent by name.
 */
enum class ConnectKind {
    KONNECT
}
