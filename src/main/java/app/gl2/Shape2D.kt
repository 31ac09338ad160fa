/*
 * Base for flat shapes where every vertex has two coordinates, x and y.
 */
package app.gl2

abstract class Shape2D : Shape() {

    val coordsPerVertex = 2
}
