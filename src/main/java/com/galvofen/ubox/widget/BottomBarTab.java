/*
 * A bottom-navigation tab built in code: a FrameLayout with the bg_tab background holding a
 * centered vertical LinearLayout with a 20dp icon above an 11sp title. Selection shows only in the
 * title color, which setSelected swaps between bar_text_blue and tab_unselect. setTabPosition(0)
 * selects the tab, so the first tab starts highlighted. The unread-count and flag methods do
 * nothing, and getUnreadCount always returns 0.
 */
package com.galvofen.ubox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.DrawableRes;

import com.galvofen.common.utils.AppInfoUtil;
import com.galvofen.ubox.R;

public class BottomBarTab extends FrameLayout {
    private ImageView icon;
    private TextView titleView;
    private Context context;
    /**
     * Stays -1 until setTabPosition assigns a position.
     */
    private int tabPosition = -1;
    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, int icon, CharSequence title) {
        super(context, attrs, defStyleAttr);
        init(context,icon,title);
    }

    /**
     * The shorter constructors pass null attrs and defStyleAttr 0 down to the full constructor,
     * which runs init.
     */
    public BottomBarTab(Context context, @DrawableRes int icon, CharSequence title) {
        this(context, null, icon, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int icon, CharSequence title) {
        this(context, attrs, 0, icon, title);
    }

    /**
     * Builds the whole child tree once; setSelected reads titleView, so it depends on this having
     * run.
     */
    private void init(Context context, int icon, CharSequence title){
        this.context = context;
        setBackgroundResource(R.drawable.bg_tab);

        LinearLayout lLContainer = new LinearLayout(context);
        lLContainer .setOrientation(LinearLayout.VERTICAL);
        lLContainer .setPadding(0, AppInfoUtil.dpToPx(5),0,0);
        lLContainer .setGravity(Gravity.CENTER);

        LayoutParams paramsContainer = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsContainer.gravity = Gravity.CENTER;
        lLContainer .setLayoutParams(paramsContainer);

        this.icon= new ImageView(context);
        // 20dp converted with the display density; for example, density 3.0 gives a 60px square
        // icon.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20,getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        this.icon.setImageResource(icon);
        this.icon.setLayoutParams(params);
        lLContainer .addView(this.icon);

        titleView = new TextView(context);
        titleView.setText(title);
        LinearLayout.LayoutParams paramsTv = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 2dp gap between the icon and the title.
        paramsTv.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,2,getResources().getDisplayMetrics());
        // The one-argument setTextSize uses sp units.
        titleView.setTextSize(11);
        // Starts in the unselected color until setSelected or setTabPosition(0) changes it.
        titleView.setTextColor(ContextCompat.getColor(context,R.color.tab_unselect));
        titleView.setLayoutParams(paramsTv);
        lLContainer .addView(titleView);

        addView(lLContainer );
    }


    /**
     * super is called first so the view's selected drawable state updates, then the title is
     * recolored to match.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if(selected){
            titleView.setTextColor(ContextCompat.getColor(context,R.color.bar_text_blue));
        }else {
            titleView.setTextColor(ContextCompat.getColor(context,R.color.tab_unselect));
        }
    }

    public void setUnreadCount(int count){
    }

    /**
     * Only position 0 selects the tab; other positions do not call setSelected(false), so an
     * already selected tab stays selected.
     */
    public void setTabPosition(int position){
        tabPosition = position;
        if(position==0){
            setSelected(true);
        }
    }

    public int getTabPosition(){
        return tabPosition;
    }

    public void setFlagVisible(boolean isVisible){
    }

    public int getUnreadCount(){
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
