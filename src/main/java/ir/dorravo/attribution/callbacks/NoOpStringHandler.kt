/*
 * A file-private lambda that takes a string and does nothing.
 */
package ir.dorravo.attribution.callbacks

private val NoOpStringHandler = { _: String -> }
