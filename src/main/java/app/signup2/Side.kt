/*
 * Names the two sides, front and back, as enum constants.
 */
package app.signup2

enum class Side {
    FRONT, BACK
}
