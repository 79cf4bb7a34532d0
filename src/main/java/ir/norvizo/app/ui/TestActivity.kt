/*
 * Activity that only sets activity_test as its content view on creation and keeps no state.
 */
package ir.norvizo.app.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ir.norvizo.R

class TestActivity:AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_test)
    }
}
