package testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertTrue

/** Each view is shown inside the screen with a non-zero size, and a text view has text. */
fun assertOnScreen(vararg views: View) {
    for (view in views) {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val screen = view.resources.displayMetrics
        val what = "${view.resources.getResourceEntryName(view.id)}: ${view.width}x${view.height} at ${at.toList()}"
        assertTrue(what, view.isShown && view.width > 0 && view.height > 0 && at[0] >= 0 && at[1] >= 0 &&
            at[0] + view.width <= screen.widthPixels && at[1] + view.height <= screen.heightPixels)
        if (view is TextView) assertTrue("${view.resources.getResourceEntryName(view.id)} has no text", view.text.isNotEmpty())
    }
}

/** The colour the view draws at (x, y) of itself. */
fun colourAt(view: View, x: Int, y: Int): Int {
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return bitmap.getPixel(x, y)
}
