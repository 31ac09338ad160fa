/*
 * Lists four data center choices with no fields or behaviour.
 */
package moengage.core

enum class DataCenter {
    DATA_CENTER_1, DATA_CENTER_2, DATA_CENTER_3, DATA_CENTER_4
}
