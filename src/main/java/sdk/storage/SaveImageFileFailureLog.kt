/*
 * Builds, on invocation, a saveImageFile() failure message whose text matches
 * SaveImageFileErrorLog's exactly.
 */
package sdk.storage

import kotlin.jvm.internal.Lambda

class SaveImageFileFailureLog(val storageInfo: StorageInfo) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return " saveImageFile() : " + storageInfo.tag
    }
}
