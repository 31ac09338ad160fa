/*
 * Builds, on invocation, a saveImageFile() error message ending with the storage tag.
 */
package sdk.storage

import kotlin.jvm.internal.Lambda

class SaveImageFileErrorLog(val storageInfo: StorageInfo) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return " saveImageFile() : " + storageInfo.tag
    }
}
