/*
 * Holds an SdkInstance and the fixed tag that the compliance log suppliers use as their prefix.
 */
package core

import model.SdkInstance

class ComplianceHelper(internal val sdkInstance: SdkInstance) {
    internal val tag = "Core_ComplianceHelper"
}
