/*
 * Holds file-private constants for the grid row fragment: span values, labels, share text and the
 * intent MIME type.
 */
package ir.norvizo.app.ui.rows.gridRow

 private const val spanCount = 2
 private const val appName = "Melody"
 private const val playlistLabel = " پلی لیست "
 /**
  * Differs from spanCount, which is 2.
  */
 private const val gridSpan = 8
 /**
  * Begins with a space and a line break, so it goes on a new line after any text placed before it.
  */
 private const val shareText = " \n https://music.example/api/user/v1/row/"

//region : General

 private const val actionText = "انتخاب کنید"
 private const val fallbackName = "بدون نام"

// endregion

//region : Intent

 private const val mimeType = "text/plain"

// endregion

 private const val isEnabled = true
