package com.r.h.hr.heartrate.view.ruler

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import kotlin.math.abs
import app.display.ScreenUtils.dpToPx

class RulerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ScrollChangeListener {

  private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG)

  private val grey = Color.parseColor("#C5CBD5")
  private val darkGrey = Color.parseColor("#606A83")
  private var tickRect = RectF()

  private var maxScrollX = -1
  private val invalidOffset = -1F
  private var leftMargin = -1
  private var rightMargin = -1
  private var contentWidth = 0
  private var lastTouchX = 0F
  private var isReleased = false
  private var isFlinging = false
  private var tickWidth = dpToPx(1f)
  private var itemSpacing = dpToPx(5f)
  private var shortTickHeight = dpToPx(16f)
  private var longTickHeight = dpToPx(32f)
  private var edgePadding = dpToPx(0.5f)
  private var textOffset = dpToPx(5f)

  private lateinit var state: RulerState
  private var scroller: Scroller
  private var velocityTracker: VelocityTracker
  private var minFlingVelocity: Int

  private var selectionListener: ItemSelectListener? = null

  private val currentText: String?
    get() = state.selectedItem

  init {
    textPaint.isAntiAlias = true
    textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, Resources.getSystem().displayMetrics)
    textPaint.color = Color.parseColor("#818BA0")
    textPaint.textAlign = Paint.Align.CENTER

    tickPaint.isAntiAlias = true
    tickPaint.strokeWidth = tickWidth
    tickPaint.style = Paint.Style.FILL

    state = RulerState(this)
    scroller = Scroller(context)
    velocityTracker = VelocityTracker.obtain()
    val viewConfiguration = ViewConfiguration.get(context)
    minFlingVelocity = viewConfiguration.scaledMinimumFlingVelocity
  }

  // Selects the tick closest to the center and scrolls the remaining distance so it lines up.
  private fun snapToNearestItem() {
    // Adding halfWidth (half the view width) gives the content x at the view's center. Example:
    // tickPositions 0, 60, 120 and a center of 100. It lies past halfway (30) between 60 and 120, so item
    // 2 is picked, offsetX is -20, and the view scrolls 20 px further.
    val scrollX = scroller.finalX + state.halfWidth
    var offsetX = 0
    for (i in state.tickPositions.indices) {
      val item = state.tickPositions[i]
      if (i == 0 && scrollX < item) {
        state.selectItem(0)
        offsetX = scrollX - item
        break
      }
      if (i == state.tickPositions.size - 1 && scrollX > item) {
        state.selectItem(state.items.size - 1)
        offsetX = scrollX - item
        break
      }

      if (i + 1 < state.tickPositions.size) {
        val next = state.tickPositions[i + 1]
        if (scrollX in item..next) {
          val halfWay = (next - item) / 2

          if (scrollX - item > halfWay) {
            state.selectItem(i + 1)
            offsetX = scrollX - next
          }
          else {
            state.selectItem(i)
            offsetX = scrollX - item
          }
          break
        }
      }
    }

    // offsetX stays 0 when tickPositions are empty or the center already sits on a tick. The listener is
    // notified either way.
    if (offsetX != 0) {
      scroller.startScroll(scroller.finalX, scroller.finalY, -offsetX, 0, 300)
      invalidate()
    }
    selectionListener?.onItemSelected(currentText)
  }

  override fun computeScroll() {
    if (scroller.computeScrollOffset()) {
      // Snapping waits for a fling to end; drags use zero-length scrolls and snap on release
      // instead.
      if (scroller.currX == scroller.finalX && isReleased && isFlinging) {
        isReleased = false
        isFlinging = false
        snapToNearestItem()
      }
      scrollTo(scroller.currX, 0)
      invalidate()
    }
    super.computeScroll()
  }

  public override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if (state.itemCount <= 0) return
    // The parent must supply MarginLayoutParams or this cast throws. Margins, maxScrollX and
    // halfWidth are read on the first draw with items, once width is known; -1 marks them unset.
    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    if (leftMargin == -1 || maxScrollX == -1) {
      leftMargin = marginLayoutParams.leftMargin
      rightMargin = marginLayoutParams.rightMargin
      maxScrollX = contentWidth - width + leftMargin + rightMargin
      state.halfWidth = width / 2
    }
    state.groupIndex = -1
    for (i in 0 until state.itemCount) {
      var isSelected = false
      // groupSize must be non-zero here. With 10, ticks 0, 10, 20 each start a new group.
      val index = i / state.groupSize

      // The first tick of each group is drawn long and labelled.
      if (state.groupIndex != index) {
        state.groupIndex = index
        isSelected = true
      }

      val tickHeight = if (isSelected) longTickHeight else shortTickHeight

      // Each tick takes tickWidth + itemSpacing (1 dp + 5 dp = 6 dp) after the left margin. The
      // bar is centred vertically, raised by half of edgePadding.
      tickRect.left = tickWidth * i + i * itemSpacing + leftMargin
      tickRect.top = (measuredHeight - tickHeight - edgePadding) / 2
      tickRect.right = tickRect.left + tickWidth
      tickRect.bottom = (measuredHeight + tickHeight - edgePadding) / 2

      // Labels record each tick's left x during the first full draw. Once complete, the selected
      // item's tick is scrolled to the center: width 400 gives halfWidth 200, so a tick at 260
      // moves scroll from 0 to 60.
      if (state.items.size != state.tickPositions.size) {
        state.tickPositions.add(tickRect.left.toInt())
        if (state.tickPositions.size == state.items.size) {
          val currentText = state.selectedItem
          val currentTextIndex = state.items.indexOf(currentText)
          if (currentTextIndex >= 0) {
            val currentTextOffsetX = state.tickPositions[currentTextIndex]
            if (currentTextOffsetX >= 0) {
              state.scrollChange.onScrollChanged(state.halfWidth - currentTextOffsetX)
            }
          }
        }
      }

      if (isSelected) {
        val text = if (i in state.items.indices) state.items[i] else ""
        canvas.drawText(text, tickRect.centerX(), measuredHeight - textOffset, textPaint)
      }
      tickPaint.color = if (isSelected) darkGrey else grey
      canvas.drawRect(tickRect, tickPaint)
      tickRect.setEmpty()
    }
  }

  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val height = MeasureSpec.getSize(heightMeasureSpec)
    var finalHeight = height
    // wrap_content gets a fixed 96 dp height; exact and unspecified specs keep the given size.
    if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
      finalHeight = dpToPx(96f).toInt()
    }
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), finalHeight)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    velocityTracker.addMovement(event)
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        scroller.forceFinished(true)
        isReleased = false
        isFlinging = false
        lastTouchX = event.x
      }

      MotionEvent.ACTION_MOVE -> {
        isReleased = false
        val offset = event.x - lastTouchX
        var hasInvalidOffset = false
        if (invalidOffset == offset) {
          hasInvalidOffset = true
        }
        if (!hasInvalidOffset) {
          val oldOffsetX = scroller.finalX
          val oldOffsetY = scroller.finalY
          // Zero duration moves at once, and dragging right lowers the scroll x. The parent must
          // not intercept, so it cannot take over the drag.
          scroller.startScroll(oldOffsetX, oldOffsetY, -offset.toInt(), 0, 0)
          invalidate()
        }
        lastTouchX = event.x
        parent.requestDisallowInterceptTouchEvent(true)
      }

      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        isReleased = true
        // Velocity is in px per second, scaled to 0.35. The fling may overrun each end by half the
        // view width so end ticks can reach the center. Slower releases snap at once.
        velocityTracker.computeCurrentVelocity(1000)
        val releaseVelocity = velocityTracker.xVelocity
        if (abs(releaseVelocity) >= minFlingVelocity) {
          isFlinging = true
          val startXFling = scroller.currX
          val halfWidth = state.halfWidth
          val minXFling = -halfWidth
          val maxXFling = maxScrollX + halfWidth
          val velocityFactor = 0.35
          scroller.fling(
              startXFling,
              0,
              -(releaseVelocity * velocityFactor).toInt(),
              0,
              minXFling,
              maxXFling,
              0,
              0
          )
          invalidate()
        }
        else {
          isFlinging = false
          snapToNearestItem()
        }
        velocityTracker.clear()
      } else -> { }
    }

    // Every event is consumed; cancel is handled like a lift.
    return true
  }

  override fun onScrollChanged(distance: Int) {
    val oldOffsetX = scroller.finalX
    val oldOffsetY = scroller.finalY
    // Animates by -distance from the current target over 300 ms. postInvalidate allows calls off
    // the UI thread.
    scroller.startScroll(oldOffsetX, oldOffsetY, -distance, 0, 300)
    postInvalidate()
  }


  fun setCurrentItem(item: String) {
    state.selectedItem = item
  }

  fun setOnItemSelectedListener(listener: ItemSelectListener) {
    this.selectionListener = listener
  }

  /**
   * groupSize becomes the tick group size divided by in onDraw, so it must be positive when
   * items are given. Clearing tickPositions makes the next draw rebuild them.
   */
  fun setItems(groupSize: Int, items: List<String>) {
    state.tickPositions.clear()
    state.items.clear()
    velocityTracker.clear()
    scroller.forceFinished(true)
    // New items are centred on the current item from the start, not from the old scroll.
    scroller.startScroll(0, 0, 0, 0, 0)
    state.items.clear()
    state.items.addAll(items)
    state.itemCount = items.size
    state.groupSize = groupSize
    maxScrollX = -1
    // Example: 10 items at 1 dp + 5 dp per tick give 60 dp.
    contentWidth = (tickWidth * state.itemCount + itemSpacing * state.itemCount).toInt()
    invalidate()
  }
}
