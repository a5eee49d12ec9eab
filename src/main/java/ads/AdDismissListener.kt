/*
 * Lets an activity learn that a full-screen ad closed or never showed.
 */
package ads

interface AdDismissListener {
    fun onAdDismissed(param: String?)
}
