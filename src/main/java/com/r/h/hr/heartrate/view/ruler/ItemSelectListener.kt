/*
 * Callback interface that receives a selected ruler item as a nullable string.
 */
package com.r.h.hr.heartrate.view.ruler

interface ItemSelectListener {
    /**
     * Implementations must handle a null item.
     */
    fun onItemSelected(item: String?)
}
