/*
 * Shows a bottom sheet with day, month and year pickers for a Persian calendar date, and fills in
 * their ranges and month names when the view is created. It then reads the current Persian date
 * and derives values such as a two-digit year, AM/PM markers and day-of-year. These are
 * substituted into the format pattern, key by key. The host must be MainActivity, which is checked
 * when the fragment attaches.
 */
package ir.norvizo.app.ui.feature.selectDate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ir.norvizo.R
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.RoundedBottomSheetDialogFragment
import ir.norvizo.app.utils.persianDate.PersianDate
import ir.norvizo.app.utils.persianDate.PersianDateFormat

import kotlinx.android.synthetic.main.select_date_bottom_sheet.*

class SelectDateTimeFragment : RoundedBottomSheetDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The day range is fixed at 1 to 31 for every month.
        numberPickerDay.maxValue = 31
        numberPickerDay.minValue = 1
        numberPickerMonth.minValue = 1
        numberPickerMonth.maxValue = 12
        // The twelve names match the 1 to 12 range one to one, so picker value 1 shows the first
        // name and value 12 the last.
        numberPickerMonth.displayedValues =
            arrayOf(
                "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
                "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
            )
        val persianDate = PersianDate()
        val persianDateFormat = PersianDateFormat()
        // Keeps the last two digits of a four-digit year, e.g. 1402 gives "02". A three-digit year
        // keeps only its third digit, and a two-digit year is used as is.
        val date_y: String = (if (("" + persianDate.year).length == 2) {
            "" + persianDate.year
        } else if (("" + persianDate.year).length == 3) {
            (("" + persianDate.year).substring(2, 3))
        } else {
            (("" + persianDate.year).substring(2, 4))
        })



        // The replacement loop pairs entry i with key i of the format's keys, so this order must
        // match the key order, and the array needs at least as many entries as there are keys.
        val arrayValueDate: Array<String> = arrayOf(
            if (persianDate.hour < 12) "ق.ظ" else "ب.ظ",      //  0   نیمه روز
            persianDate.shamsiMonthNames[PersianDate.shamsiMonth(persianDate)],    //  1
            "" + persianDate.day,                    //  2   روز ماه
            persianDate.monthNames[persianDate.month - 1],    //  3
            "" + persianDate.year,                   //  4   سال
            PersianDateFormat.formatNumber("" + persianDate.hour),       //  5   ساعت
            PersianDateFormat.formatNumber("" + persianDate.minute),       //  6   دقیقه
            PersianDateFormat.formatNumber("" + persianDate.second),       //  7   ثانیه
            PersianDateFormat.formatNumber("" + persianDate.day),       //  8   روز ماه
            "" + persianDate.hour,                     //  9   ساعت
            "" + persianDate.month,                    //  10
            PersianDateFormat.formatNumber("" + persianDate.month),       //  11
            "" + persianDate.lunarMonth(),            //  12
            "" + PersianDate.shamsiMonth(persianDate),          //  13
            date_y,                        //  14  دو رقم آخر سال
            "" + run {
                // روز شمار سال شمسی
                val m: Int = persianDate.month
                // Day of the year counts 31 days for each of months 1 to 6 and 30 for each later
                // month, e.g. month 8, day 5 gives 5 + 6×31 + 30 = 221.
                var x: Int = persianDate.day
                for (i in 1 until m) {
                    x += if (i <= 6) 31 else 30
                }
                x
            },
            if (persianDate.hour < 12) "قبل از ظهر" else "بعد از ظهر",       //  16  قبل و بعد از ظهر
            if (PersianDate.isLeap(persianDate.year)) "1" else "0",                 //  17  کبیسه بودن (1 بله - 0 خیر)
            persianDate.zodiacSigns[persianDate.month - 1],        //  18
            persianDate.seasons[persianDate.month - 1],        //  19
            persianDate.animals[persianDate.month - 1]         //  20
        )
        // جایگزینی کلیدهای قالب با مقادیر تاریخ
        var x: String = persianDateFormat.pattern
        val source: Array<String> = persianDateFormat.keys
        for (i in source.indices) x = x.replace(source[i], arrayValueDate[i])

        numberPickerYear.setOnValueChangedListener { picker, oldVal, newVal ->


        }

        numberPickerMonth.setOnValueChangedListener { picker, oldVal, newVal ->

        }

        btnSave.setOnClickListener {

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the fragment is attached to a host that is not
        // MainActivity.
        context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.select_date_bottom_sheet, container, false)
    }

}
