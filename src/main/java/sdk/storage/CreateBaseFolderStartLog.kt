/*
 * Builds, on invocation, the createBaseFolderIfRequired() message announcing folder creation,
 * ending with the storage tag.
 */
package sdk.storage

import kotlin.jvm.internal.Lambda

class CreateBaseFolderStartLog(val storageInfo: StorageInfo) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return " createBaseFolderIfRequired() : Creating base folder" + storageInfo.tag
    }
}
