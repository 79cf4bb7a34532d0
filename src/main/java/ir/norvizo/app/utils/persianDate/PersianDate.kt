package ir.norvizo.app.utils.persianDate

import java.util.Calendar
import java.util.Date

/**
 * The Persian (Solar Hijri) calendar day of a Gregorian date in the device's time zone; month is
 * 1-based, so monthNames[month - 1] is its name. For example 2024-03-20 is 1403/1/1.
 */
class PersianDate(date: Date = Date()) {
    val year: Int
    val month: Int
    val day: Int
    val monthNames = arrayOf(
        "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
        "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
    )

    init {
        val calendar = Calendar.getInstance().apply { time = date }
        val gy = calendar.get(Calendar.YEAR)
        val gm = calendar.get(Calendar.MONTH) + 1
        val gy2 = if (gm > 2) gy + 1 else gy
        // Days counted from a fixed origin, then split into 33-year, 4-year and 1-year cycles.
        var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 +
            calendar.get(Calendar.DAY_OF_MONTH) + DAYS_BEFORE_MONTH[gm - 1]
        var jy = -1595 + 33 * (days / 12053)
        days %= 12053
        jy += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            jy += (days - 1) / 365
            days = (days - 1) % 365
        }
        year = jy
        // The first six months have 31 days, the next ones 30.
        month = if (days < 186) 1 + days / 31 else 7 + (days - 186) / 30
        day = 1 + if (days < 186) days % 31 else (days - 186) % 30
    }

    private companion object {
        val DAYS_BEFORE_MONTH = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
    }
}
