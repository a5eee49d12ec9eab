/*
 * Host callback that takes a request code and an untyped result, which may be null.
 */
package app.dialog

interface ResultListener {
    fun onResult(requestCode: Int, result: Any?)
}
