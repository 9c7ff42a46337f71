// Stands in for Android-PickerView (view.OptionsPickerView): shows up to two linked option wheels over the
// activity's content and reports the selected indices to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.galvofen.ubox.R;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {
    private final OptionsPickerBuilder mBuilder;
    private final ViewGroup mDecorView;
    private final FrameLayout mOverlay;
    private final View mContent;
    private final ListView mWheel1;
    private final ListView mWheel2;
    private final int mRowHeight;
    private List<? extends List<?>> mOptions2Items;
    private boolean mKeyBackCancelable = true;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
        mDecorView = builder.decorView != null ? builder.decorView
                : (ViewGroup) ((Activity) builder.context).findViewById(android.R.id.content);
        mOverlay = new FrameLayout(builder.context);
        mOverlay.setBackgroundColor(0x60000000);
        mOverlay.setOnClickListener(v -> {
            if (mBuilder.outSideCancelable) dismiss();
        });
        mOverlay.setFocusableInTouchMode(true);
        mOverlay.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || !mKeyBackCancelable) return false;
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        });
        mContent = LayoutInflater.from(builder.context).inflate(builder.layoutRes, mOverlay, false);
        mContent.setClickable(true);
        mOverlay.addView(mContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, builder.context.getResources().getDisplayMetrics());
        mRowHeight = (int) (textPx * 1.2f * builder.lineSpacingMultiplier);
        mWheel1 = setUpWheel(R.id.options1);
        mWheel2 = setUpWheel(R.id.options2);
        // This stub always hides the third wheel and reports 0 for it, while the library can show
        // three wheels.
        mContent.findViewById(R.id.options3).setVisibility(View.GONE);
        // Here the second wheel follows the first only when a first-wheel row is tapped. In the
        // library, scrolling a wheel selects whatever item settles in the centre.
        mWheel1.setOnItemClickListener((parent, view, position, id) -> {
            if (mOptions2Items != null) fill(mWheel2, mOptions2Items.get(position));
        });
        if (builder.customListener != null) builder.customListener.customLayout(mContent);
    }

    private ListView setUpWheel(int id) {
        ListView wheel = mContent.findViewById(id);
        wheel.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        wheel.setDivider(new ColorDrawable(mBuilder.dividerColor));
        wheel.setDividerHeight(1);
        wheel.getLayoutParams().height = mBuilder.itemsVisibleCount * (mRowHeight + 1);
        wheel.setVisibility(View.GONE);
        return wheel;
    }

    /** Fills a wheel; the selected row is drawn in the centre colour and starts at the first item. */
    private void fill(ListView wheel, List<?> items) {
        // With the alpha flag set, every unselected row gets one fixed translucent grey here. The
        // library instead fades items step by step with their distance from the centre.
        int out = mBuilder.isAlphaGradient ? 0x66A8A8A8 : 0xFFA8A8A8;
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_activated}, {}},
                new int[]{mBuilder.textColorCenter, out});
        wheel.setAdapter(new ArrayAdapter<Object>(wheel.getContext(), 0, new ArrayList<>(items)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView != null ? (TextView) convertView : new TextView(getContext());
                row.setText(String.valueOf(getItem(position)));
                row.setGravity(Gravity.CENTER);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                row.setHeight(mRowHeight);
                row.setTextColor(colors);
                return row;
            }
        });
        wheel.setVisibility(View.VISIBLE);
        if (!items.isEmpty()) {
            wheel.setItemChecked(0, true);
            wheel.setSelection(0);
        }
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null);
    }

    /** options2Items.get(i) holds the second-wheel items for first-wheel item i. */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        mOptions2Items = options2Items;
        fill(mWheel1, options1Items);
        if (options2Items != null && !options1Items.isEmpty()) fill(mWheel2, options2Items.get(0));
        else mWheel2.setVisibility(View.GONE);
    }

    private static int selected(ListView wheel) {
        return Math.max(wheel.getCheckedItemPosition(), 0);
    }

    /** Reports the selected indices to the OnOptionsSelectListener. */
    public void returnData() {
        if (mBuilder.optionsSelectListener != null) {
            mBuilder.optionsSelectListener.onOptionsSelect(selected(mWheel1), mOptions2Items != null ? selected(mWheel2) : 0, 0, mContent);
        }
    }

    public void show() {
        if (mOverlay.getParent() != null) return;
        mDecorView.addView(mOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mOverlay.requestFocus();
    }

    public void dismiss() {
        // Removal is immediate here; the library plays an exit animation first.
        if (mOverlay.getParent() != null) ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
    }

    public void setKeyBackCancelable(boolean cancelable) {
        mKeyBackCancelable = cancelable;
    }
}
