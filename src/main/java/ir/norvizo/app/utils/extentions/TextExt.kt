package ir.norvizo.app.utils.extentions

/**
 * Search text in one form: Arabic yeh and kaf become their Persian letters and the ends are
 * trimmed, so "كتاب " matches "کتاب".
 */
fun String.normalizeText(): String = replace('ي', 'ی').replace('ك', 'ک').trim()
