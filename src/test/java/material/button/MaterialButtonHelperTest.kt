/*
 * Builds a MaterialButtonHelper around a themed MaterialButton and checks updateBackground and
 * updateTint. After updateBackground, the helper's layerDrawable is the button's background.
 * getLayer(false) then has the stroke colour, the stroke width and the background tint. After a
 * new stroke colour, updateTint changes that same layer's stroke, while getLayer(true) keeps a
 * transparent stroke.
 */
package material.button

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ContextThemeWrapper
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.ShapeAppearanceModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MaterialButtonHelperTest {
    @Test
    fun backgroundTakesTheStrokeColourAsStrokeAndTheTintAsFill() {
        // MaterialButton requires a MaterialComponents theme, so the application context is
        // wrapped in one before the button is built.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val helper = MaterialButtonHelper(MaterialButton(context), ShapeAppearanceModel())
        val fill = ColorStateList.valueOf(Color.RED)
        helper.backgroundTint = fill
        helper.strokeColor = ColorStateList.valueOf(Color.BLUE)
        helper.strokeWidth = 3

        helper.updateBackground()

        // The layer is read once and kept, and the later checks use this same reference.
        val background = helper.getLayer(false)!!
        assertSame(helper.layerDrawable, helper.button.background)
        assertEquals(Color.BLUE, background.strokeColor!!.defaultColor)
        assertEquals(fill, background.tintList)
        assertEquals(3f, background.strokeWidth)

        helper.strokeColor = ColorStateList.valueOf(Color.GREEN)
        // The kept reference sees the new stroke colour, so updateTint updates the existing layer
        // rather than the one read earlier going stale.
        helper.updateTint()
        assertEquals(Color.GREEN, background.strokeColor!!.defaultColor)
        assertEquals(Color.TRANSPARENT, helper.getLayer(true)!!.strokeColor!!.defaultColor)
    }
}
