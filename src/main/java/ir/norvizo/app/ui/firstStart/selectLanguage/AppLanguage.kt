/*
 * One language row: display name, language value and a mutable selection flag.
 */
package ir.norvizo.app.ui.firstStart.selectLanguage

data class AppLanguage(
    val languageName: String,
    val lang: String,
    var isSelected: Boolean
)
