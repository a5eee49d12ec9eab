package app.dialog

import android.widget.RatingBar

/** Keeps the stars picked on the rating bar as the rating the evaluate button reports. */
class RatingChangeListener(private val dialog: EvaluateDialog) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        dialog.defaultRating = rating
    }
}
