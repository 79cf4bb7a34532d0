package ir.norvizo.app.utils.extentions

/** Persian (۰-۹) and Arabic-Indic (٠-٩) digits become ASCII digits; other characters stay. */
fun String.normalizeDigits(): String = map {
    when (it) {
        in '۰'..'۹' -> '0' + (it - '۰')
        in '٠'..'٩' -> '0' + (it - '٠')
        else -> it
    }
}.joinToString("")
