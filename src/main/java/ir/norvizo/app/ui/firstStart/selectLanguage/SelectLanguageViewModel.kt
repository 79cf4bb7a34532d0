/*
 * Holds a fixed list of five AppLanguage entries, each pairing a display label with a language
 * code. Only the Persian "fa" entry passes true as its third argument.
 */
package ir.norvizo.app.ui.firstStart.selectLanguage

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class SelectLanguageViewModel(application: Application) : BaseViewModel(application) {

    val languages = arrayListOf(
                AppLanguage( " Persian | \u0641\u0627\u0631\u0633\u06cc ", "fa", true ) ,
                AppLanguage( "English", "en" ,  false) ,
                AppLanguage( "Urdo", "ur",  false) ,
                AppLanguage( "kurdish", "ku",  false) ,
                AppLanguage( "Arabic | \u0627\u0644\u0639\u0631\u0628\u06cc\u0629", "ar" , false)
           )

}
