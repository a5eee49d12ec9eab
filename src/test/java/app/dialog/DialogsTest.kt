/*
 * Shows each dialog fragment on a Host activity with arguments in a Bundle, clicks one of its
 * views, and checks the callbacks the host received. Host implements every listener interface the
 * dialogs call and appends one line per call to calls, so each test asserts both which callbacks
 * fired and their order. show commits the dialog synchronously and click drains the main looper,
 * so each step's callbacks are recorded before the next dialog is shown.
 */
package app.dialog

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.heart.rat.detection.record.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    class Host : FragmentActivity(), ResultListener, DialogCallback, EventCallback, DurationListener, RatingListener {
        val calls = ArrayList<String>()
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that dialog layouts needing the app theme
            // can inflate.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        override fun onResult(requestCode: Int, result: Any?) { calls += "result $requestCode $result" }
        override fun onDismissRequested() { calls += "dismissed" }
        override fun onItemSelected(index: Int) { calls += "item $index" }
        override fun onConfirm() { calls += "confirm" }
        override fun onCancel() { calls += "cancel" }
        override fun onDurationChanged(durationMs: Long) { calls += "duration $durationMs" }
        override fun onRatingChanged(rating: Float) { calls += "rating $rating" }
    }

    private val host = Robolectric.buildActivity(Host::class.java).setup().get()

    private fun show(dialog: DialogFragment, vararg args: Pair<String, Any>): View {
        dialog.arguments = bundleOf(*args)
        dialog.show(host.supportFragmentManager, "D")
        // Executing pending transactions makes the dialog's view exist now, so requireView does
        // not fail.
        host.supportFragmentManager.executePendingTransactions()
        return dialog.requireView()
    }

    private fun click(view: View, id: Int) {
        view.findViewById<View>(id).performClick()
        // Idling runs any work the click posted to the main looper before the caller continues.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun resultDialogsAnswerTheHostWithTheirRequestCode() {
        click(show(NoticeDialog(), "request_code" to 123, "prompt_text" to "Save?"), R.id.exit)
        click(show(ConfirmDialog(), "request_code" to 124, "replace_id" to 7L), R.id.exit)
        // The cancel click on the second ConfirmDialog adds nothing to calls, which is why only
        // three results are expected; ConfirmDialog answers with its replace_id, the others with
        // null.
        click(show(ConfirmDialog(), "request_code" to 124, "replace_id" to 7L), R.id.cancel)
        click(show(PermissionDialog(), "request_code" to 130), R.id.allow)
        assertEquals(listOf("result 123 null", "result 124 7", "result 130 null"), host.calls)
    }

    @Test
    fun guideBubblesReportTheirCodeThenTheirDismissal() {
        // Each guide bubble reports its dismissal first, then the item callback with its request
        // code.
        click(show(DetectDialog(), "request_code" to 1125, "top_margin" to 40), R.id.detect)
        click(show(RecordDialog(), "request_code" to 1126), R.id.record)
        assertEquals(listOf("dismissed", "item 1125", "dismissed", "item 1126"), host.calls)
    }

    @Test
    fun choiceRowsPickHeartRateOrBloodPressure() {
        // The heart-rate row maps to onCancel and the blood-pressure row to onConfirm.
        click(show(ChoiceDialog()), R.id.hrcontainer)
        click(show(ChoiceDialog()), R.id.bpcontainer)
        assertEquals(listOf("cancel", "confirm"), host.calls)
    }

    @Test
    fun durationAndRatingDialogsHandBackThePick() {
        // Starting from 20000 ms, clicking lcontainer and then allow hands 120000 ms to the host.
        val duration = show(DurationDialog(), "measure_duration" to 20000L)
        click(duration, R.id.lcontainer)
        click(duration, R.id.allow)
        val evaluate = show(EvaluateDialog())
        // The rating is set on the bar directly and passed on as a Float when evaluate is clicked.
        evaluate.findViewById<AppCompatRatingBar>(R.id.ratingbar).rating = 3f
        click(evaluate, R.id.evaluate)
        assertEquals(listOf("duration 120000", "rating 3.0"), host.calls)
    }
}
