package location

import permission.PermissionProvider

/**
 * The permissions module's settings: which provider checks and asks for the permissions.
 */
class PermissionConfig(
    val permissionProvider: PermissionProvider
)
