/*
 * One shared built-ins instance with its own lock-based storage, reporting no platform-dependent
 * declarations.
 */
package app.builtins.fallback

import model.builtins.KotlinBuiltIns
import model.descriptor.PlatformDependentDeclarationFilter
import model.storage.LockBasedStorageManager

object FallbackBuiltIns : KotlinBuiltIns(LockBasedStorageManager("FallbackBuiltIns")) {

    override fun getPlatformDependentDeclarationFilter(): PlatformDependentDeclarationFilter {
        return PlatformDependentDeclarationFilter.NoPlatformDependent
    }

    /**
     * Runs once, on first access, after the superclass constructor.
     */
    init {
        this.initialize(true)
    }
}
