/*
 * Declares an empty callback type for clicks in this video list.
 */
package ir.norvizo.app.ui.eulogist.video

interface ZentaTorItemClickListener
