package ir.norvizo.app.utils.extentions

/**
 * time is epoch milliseconds written as text; the result is that moment moved by days whole days,
 * in the same form. For example addDays(-7, "604800000") gives "0".
 */
fun addDays(days: Int, time: String): String = (time.toLong() + days * 86_400_000L).toString()
