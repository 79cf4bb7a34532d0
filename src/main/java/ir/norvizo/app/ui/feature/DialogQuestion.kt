/*
 * Shows a two-button question built from its constructor strings: the message goes into txtMessage
 * and the action and cancel labels onto the two buttons.
 */
package ir.norvizo.app.ui.feature

import app.ui.listeners.QuestionClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ir.norvizo.R

/** Yes/no question: the message with an action button and a cancel button, each running its callback. */
class DialogQuestion(
    val action: String,
    val cancel: String,
    val message: String,
    val onActionClick: () -> Any?,
    val onCancelClick: () -> Any?,
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dial_question, container, false).apply {
            findViewById<TextView>(R.id.txtMessage)!!.text = message
            // this@DialogQuestion is needed because inside apply this is the button; kind 0 marks
            // the action button and kind 1 the cancel button.
            findViewById<TextView>(R.id.btnTrue)!!.apply { text = action; setOnClickListener(QuestionClickListener(this@DialogQuestion, 0)) }
            findViewById<TextView>(R.id.btnFalseText)!!.apply { text = cancel; setOnClickListener(QuestionClickListener(this@DialogQuestion, 1)) }
        }
}
