/*
 * Host callback that receives a rating value as a float.
 */
package app.dialog

interface RatingListener {
    fun onRatingChanged(rating: Float)
}
