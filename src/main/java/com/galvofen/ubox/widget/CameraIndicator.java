/*
 * A horizontal strip of text tabs that keeps the selected item centered by scrolling the whole
 * view with a Scroller. setTabs creates one padded TextView per Tab. onLayout positions them once,
 * shifting the first child so the currentIndex child lands in the middle, and attaches click
 * listeners. Clicks, selectPrevious, selectNext and horizontal swipes over 50px all lead to
 * scrollToChild, which restyles the old and new child, updates currentIndex and starts a scroll.
 * computeScroll drives the animation and reports the index to the listener whenever the Scroller
 * is idle.
 */
package com.galvofen.ubox.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持动画的横向滚动组件;
 * 1、选中项会被居中显示；
 */
public class CameraIndicator extends LinearLayout {
    /**
     * 滚动器
     */
    public Scroller scroller;
    /**
     * 动画的时长
     */
    private int duration = 300;

    /**
     * 选中项的字体颜色
     */
    private int selectedTextColor = Color.WHITE;

    /**
     * 未选中项的字体颜色
     */
    private int normalTextColor = 0x9affffff;

    /**
     * 选中项的背景色
     */
    private Drawable selectedTextBackgroundDrawable;

    /**
     * Applied as the selected child's background by styleSelectedText when non-zero.
     */
    private int selectedTextBackgroundColor;

    /**
     * A resource id applied when non-zero; it is set after the color, so it replaces the color if
     * both are set.
     */
    private int selectedTextBackgroundResource;
    /**
     * 标识当前是否在滚动
     */
    private boolean scrolling = false;

    /**
     * 选中索引变更监听器
     */
    private OnSelectedChangedListener selectedChangedListener;

    /**
     * Read by onLayout to center the selected child and by scrollToChild as the starting point, so
     * it must be set before the first layout.
     */
    private int currentIndex;

    /**
     * Holds the Tabs in the same order as the child TextViews; computeScroll passes
     * tabs[currentIndex] to the listener.
     */
    private Tab[] tabs;

    /**
     * onLayout positions children only while this is 0, and nothing resets it.
     */
    private int laidOut = 0;
    /**
     * The X of the last ACTION_DOWN, shared by onTouchEvent and onInterceptTouchEvent to measure
     * swipe length.
     */
    private float touchStartX = 0f;

    public CameraIndicator(Context context) {
        this(context, null);
    }

    public CameraIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The Scroller only computes offsets; computeScroll applies them with scrollTo.
        scroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // With an AT_MOST width, the width is the sum of the child widths without margins. With an
        // AT_MOST height, it is the tallest child. Otherwise the spec size is used.
        int width = 0;
        int height = 0;
        // With no children the view measures 0x0.
        if (getChildCount() == 0) {
            setMeasuredDimension(0, 0);
        } else if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                width += child.getMeasuredWidth();
                height = Math.max(height, child.getMeasuredHeight());
            }
            setMeasuredDimension(width, height);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                width += child.getMeasuredWidth();
            }
            setMeasuredDimension(width, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                height = Math.max(height, child.getMeasuredHeight());
            }
            setMeasuredDimension(widthSize, height);
        } else {
            setMeasuredDimension(widthSize, heightSize);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed only on the first layout pass; later passes leave them where they
        // are, and scrolling moves the content instead.
        if (laidOut > 0) return;
        ++laidOut;
        int childCount = getChildCount();
        // Sums width plus left and right margins of each child before the selected one; for
        // example, currentIndex 2 with 100px children and 5px margins gives 2*(100+5+5)=220.
        int selectedLeft = 0;
        for (int i = 0; i < currentIndex; ++i) {
            View childView = getChildAt(i);
            selectedLeft += childView.getMeasuredWidth() + getChildMargins(childView).get(0) + getChildMargins(childView).get(2);
        }
        for (int i = 0; i < childCount; ++i) {
            View childView = getChildAt(i);
            // Click listeners are attached here, so tabs respond to taps only after the first
            // layout.
            childView.setOnClickListener(view -> handleChildClick(view));
            int cl = 0;
            if (i != 0) {
                View preView = getChildAt(i - 1);
                // Relies on the previous child already being laid out in this loop, since its
                // getRight is read.
                cl = preView.getRight() + getChildMargins(preView).get(2) + getChildMargins(childView).get(0);
            } else {
                // Continuing the example with a 1000px view and a 100px selected child:
                // (1000-100)/2-220 = 230. The children then start at 230, 340 and 450, and the
                // selected child spans 450 to 550, centered on 500.
                cl = (getWidth() - getChildAt(currentIndex).getMeasuredWidth()) / 2 - selectedLeft;
            }
            int cr = cl + childView.getMeasuredWidth();
            // Centered vertically within this view's height; top and bottom margins are ignored.
            int ct = (getHeight() - childView.getMeasuredHeight()) / 2;
            int cb = (getHeight() + childView.getMeasuredHeight()) / 2;
            childView.layout(cl, ct, cr, cb);
        }
        //mark selected
        TextView indexText = ((TextView) getChildAt(currentIndex));
        // Only the current index is styled here; switchSelection handles later changes.
        styleSelectedText(indexText);
    }

    private void handleChildClick(View child) {
        scrollToChild(child);
    }

    private List<Integer> getChildMargins(View child) {
        // Returns left, top, right, bottom in that order; callers use indices 0 and 2. The cast
        // matches the LinearLayout.LayoutParams that setTabs assigns.
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        List<Integer> list = new ArrayList<>();
        list.add(lp.leftMargin);
        list.add(lp.topMargin);
        list.add(lp.rightMargin);
        list.add(lp.bottomMargin);
        return list;
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each pass scrolls to the current offset and invalidates, which
        // leads to another computeScroll on the next frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        } else {
            // This branch runs on every computeScroll pass while the Scroller is idle, not only
            // right after a scroll ends, so the listener can receive the same index more than
            // once.
            scrolling = false;
            if (selectedChangedListener != null) {
                selectedChangedListener.onSelected(currentIndex, tabs[currentIndex]);
            }
        }
        super.computeScroll();
    }

    /**
     * 切换选中项和not
     */
    public final void switchSelection(int currentIndex, int nextIndex) {
        // getChildAt returns null for an index outside the children, and the null checks then skip
        // that side.
        TextView selectedText = (TextView) getChildAt(currentIndex);
        if (selectedText != null) {
            selectedText.setTextColor(normalTextColor);
            selectedText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // A null background clears both the color and the resource that styleSelectedText may
            // have set.
            selectedText.setBackground(null);
        }
        selectedText = (TextView) getChildAt(nextIndex);
        if (selectedText != null) {
            styleSelectedText(selectedText);
        }
    }

    private void styleSelectedText(TextView selectedText) {
        selectedText.setTextColor(selectedTextColor);
        selectedText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Zero means unset for both the color and the resource.
        if (selectedTextBackgroundColor != 0) {
            selectedText.setBackgroundColor(selectedTextBackgroundColor);
        }
        if (selectedTextBackgroundResource != 0) {
            selectedText.setBackgroundResource(selectedTextBackgroundResource);
        }
    }

    /**
     * select previous child
     */
    public void selectPrevious() {
        // At index 0, getChildAt(-1) is null and matches no child in scrollToChild, so nothing
        // happens; selectNext at the last index works the same way.
        scrollToChild(getChildAt(currentIndex - 1));
    }

    /**
     * select next child
     */
    public void selectNext() {
        scrollToChild(getChildAt(currentIndex + 1));
    }

    /**
     * 指定到目标child view的滚动
     */
    private void scrollToChild(View child) {
        for (int i = 0; i < getChildCount(); i++) {
            if (child == getChildAt(i)) {
                // Choosing the already selected child, or any child while a scroll is running,
                // returns without changes.
                if (i == currentIndex)
                    return;
                int dx = 0;
                if (i < currentIndex) {
                    if (scrolling) return;
                    scrolling = true;
                    // The distance between the two centers; for example, current at left 450 width
                    // 100 and target at left 340 width 100 give dx 110, scrolled as -110.
                    dx = getChildAt(currentIndex).getLeft() - child.getLeft()
                            + (getChildAt(currentIndex).getMeasuredWidth() - child.getMeasuredWidth()) / 2;
                    scroller.startScroll(getScrollX(), 0, -dx, 0, duration);
                    // Styling and currentIndex change when the scroll starts; the listener hears
                    // about it only from computeScroll.
                    switchSelection(currentIndex, i);
                    setCurrentIndex(i);
                    // invalidate schedules the draw whose computeScroll starts stepping the
                    // Scroller.
                    invalidate();
                } else if ((i > currentIndex)) {
                    if (scrolling) return;
                    scrolling = true;
                    // For example, current at left 450 width 100 and next at left 560 width 140
                    // give dx 110+20 = 130, the gap between centers 500 and 630.
                    dx = child.getLeft() - getChildAt(currentIndex).getLeft()
                            + (child.getMeasuredWidth() - getChildAt(currentIndex).getMeasuredWidth()) / 2;
                    scroller.startScroll(getScrollX(), 0, dx, 0, duration);
                    switchSelection(currentIndex, i);
                    setCurrentIndex(i);
                    invalidate();
                }
            }
        }
    }

    /**
     * use {@link Tab} to set the tab on the indicator
     */
    public void setTabs(Tab... tabs) {
        // Because laidOut is never reset, views made here are positioned only if the first layout
        // has not happened yet.
        this.tabs = tabs;
        //清除之前的views
        if (getChildCount() > 0) {
            removeAllViews();
        }
        for (Tab tab : tabs) {
            TextView textView = new TextView(getContext());
            textView.setText(tab.getTitle());
            textView.setTextSize(14);
            textView.setTextColor(normalTextColor);
            textView.setPadding(dpToPx(getContext(), 5), dpToPx(getContext(), 2), dpToPx(getContext(), 5), dpToPx(getContext(), 2));
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The side margins are equal, which the centering arithmetic in onLayout relies on to
            // land the selected child exactly in the middle.
            layoutParams.rightMargin = dpToPx(getContext(), 2.5f);
            layoutParams.leftMargin = dpToPx(getContext(), 2.5f);
            textView.setLayoutParams(layoutParams);
            addView(textView);
        }
    }

    /**
     * 获取当前选中索引
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        // Only stores the index; it does not restyle or scroll.
        this.currentIndex = currentIndex;
    }

    /**
     * 设置动画时长
     */
    public void setDuration(int mDuration) {
        duration = mDuration;
    }

    /**
     * 设置被选中项字体颜色
     */
    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setSelectedTextBackgroundDrawable(Drawable selectedTextBackgroundDrawable) {
        this.selectedTextBackgroundDrawable = selectedTextBackgroundDrawable;
    }

    public void setSelectedTextBackgroundColor(int selectedTextBackgroundColor) {
        this.selectedTextBackgroundColor = selectedTextBackgroundColor;
    }

    public void setSelectedTextBackgroundResources(int selectedTextBackgroundResources) {
        this.selectedTextBackgroundResource = selectedTextBackgroundResources;
    }

    public void setOnSelectedChangedListener(OnSelectedChangedListener listener) {
        // A null listener is ignored, so a registered listener cannot be cleared.
        if (listener != null) {
            this.selectedChangedListener = listener;
        }
    }

    private int dpToPx(Context context, float value) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Rounds to the nearest pixel; for example, 2.5dp at density 3 gives 7.5+0.5 = 8.
        return (int) (value * displayMetrics.density + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = event.getX();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A drag to the right of more than 50px selects the previous tab, and a drag to the
            // left selects the next; both check the index bounds first.
            if (event.getX() - touchStartX > 50) {
                if (currentIndex > 0) {
                    selectPrevious();
                }
            }

            if (touchStartX - event.getX() > 50) {
                if (currentIndex < getChildCount() - 1) {
                    selectNext();
                }
            }
        }
        // Returning true consumes the gesture, so later events including ACTION_UP come here.
        return true;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Records the down X even when a child TextView will handle the touch, so swipes that
        // start on a tab are still measured.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = event.getX();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float touchUp = event.getX();
            if (Math.abs(touchStartX - touchUp) > 50) {
                // Handles the swipe directly but still returns the super result. If the child's
                // click then fires on the same UP, it finds scrolling set and is ignored.
                onTouchEvent(event);
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Each title becomes the text of one TextView in setTabs.
     */
    public interface Tab {
        String getTitle();
    }

    /**
     * Called from computeScroll with the current index and its Tab.
     */
    public interface OnSelectedChangedListener {
        void onSelected(int index, Tab selected);
    }
}
