package ir.norvizo.app.utils.extentions

/**
 * The message shown to the user for a failed server call, by its HTTP status code.
 */
fun statusMessage(statusCode: Int): String = when (statusCode) {
    401, 403 -> "ابتدا باید وارد حساب کاربری خود شوید."
    404 -> "آدرس در سرور یافت نشد"
    in 500..599 -> "خطای داخلی سرور"
    else -> "خطا در ارتباط با سرور"
}

fun Int.toErrorMessage(): String = statusMessage(this)
