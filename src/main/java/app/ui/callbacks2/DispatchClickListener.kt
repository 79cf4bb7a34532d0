/*
 * Routes a clicked list or dropdown item back to the owning adapter's callback, passing the item's
 * position. For the three spinner-backed adapters, the dropdown is closed first by calling
 * Spinner's onDetachedFromWindow on the adapter's spinner through reflection. Only after that is
 * the callback invoked. The cast of target runs before anything else, so a type that does not
 * match the target's class throws ClassCastException and no callback runs.
 */
package app.ui.callbacks2

import android.view.View
import android.widget.Spinner
import ir.norvizo.app.appWidget.slider.ui.adapter.SliderAdapter
import ir.norvizo.app.ui.main.LanguageArrayAdapter
import ir.norvizo.app.ui.garteRen.GarteRenArrayAdapter
import ir.norvizo.app.ui.poem_style.poem.poet.PoetListAdapter
import ir.norvizo.app.ui.videoPlayer.VideoSizeAdapter

/**
 * Type decides the cast of target: 0 VideoSizeAdapter, 1 GarteRenArrayAdapter, 2 PoetListAdapter, 3
 * SliderAdapter, otherwise LanguageArrayAdapter; index is the clicked position.
 */
class DispatchClickListener(val index: Int, val type: Int, val target: Any) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(type){
            0 -> {
                val adapter = target as VideoSizeAdapter
                // getDeclaredMethod finds only methods declared on Spinner itself. Any reflection
                // failure is caught and printed, and the selection callback below still runs.
                try {
                    // Closes the spinner's dropdown through its hidden onDetachedFromWindow
                    val onDetachedMethod =
                        Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                    onDetachedMethod.isAccessible = true
                    onDetachedMethod.invoke(adapter.spinner)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This runs after the close attempt, whether or not that attempt succeeded.
                adapter.callback.invoke(index)

            }
            1 ->{
                val adapter = target as GarteRenArrayAdapter
                try {
                    val onDetachedMethod =
                        Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                    onDetachedMethod.isAccessible = true
                    onDetachedMethod.invoke(adapter.spinner)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                adapter.onItemSelected.invoke(index)

            }
            // If onClick gets a null view, view!! throws NullPointerException. If clickListener is
            // null, the click is dropped.
            2 ->{
                (target as PoetListAdapter).clickListener?.onPoetItemClick(
                    view!!,
                    index
                )

            }
            // onItemClick gets no parent or view, only the position, with 0 as the id.
            3 ->{
                (target as SliderAdapter).listener?.onItemClick(
                    null,
                    null,
                    index,
                    0
                )

            }
            else ->{
                val adapter = target as LanguageArrayAdapter
                try {
                    val onDetachedMethod =
                        Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                    onDetachedMethod.isAccessible = true
                    onDetachedMethod.invoke(adapter.spinner)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                adapter.listener.invoke(index)
            }
        }
    }
}
