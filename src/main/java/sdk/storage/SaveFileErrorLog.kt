/*
 * Builds, on invocation, the saveFile() log message ending with the storage tag.
 */
package sdk.storage

import kotlin.jvm.internal.Lambda

class SaveFileErrorLog(val storageInfo: StorageInfo) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return " saveFile() : " + storageInfo.tag
    }
}
