/*
 * Stand-in for com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener (AndroidPicker WheelView), which
 * Maven Central does not serve (it is published on JitPack only).
 */
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    /** The wheel is being dragged; offset is the distance in pixels from where the drag began. */
    void onWheelScrolled(WheelView view, int offset);

    /** The wheel came to rest on a new item. */
    void onWheelSelected(WheelView view, int position);

    /** One of WheelView.SCROLL_STATE_IDLE or WheelView.SCROLL_STATE_DRAGGING. */
    void onWheelScrollStateChanged(WheelView view, int state);

    /** A cyclic wheel went past its last item back to its first, or the other way round. */
    void onWheelLoopFinished(WheelView view);
}
