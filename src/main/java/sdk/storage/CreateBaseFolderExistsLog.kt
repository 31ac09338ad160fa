/*
 * Builds, on invocation, the createBaseFolderIfRequired() message for an existing folder, ending
 * with the storage tag.
 */
package sdk.storage

import kotlin.jvm.internal.Lambda

class CreateBaseFolderExistsLog(val storageInfo: StorageInfo) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return " createBaseFolderIfRequired() : Folder exists" + storageInfo.tag
    }
}
