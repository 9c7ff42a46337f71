/*
 * A title bar inflated from layout_common_title and bound with ButterKnife: a left icon, a center
 * title, and a right slot showing an image or text. The constructor reads the title, the right
 * text and its color, and the left and right drawables from the CommonTitleView attributes. It
 * falls back to a white background when none is set, then inflates the layout and applies the
 * values. The setters update the stored value and the bound view. Clicks on the bound ids pass
 * through one onClick to the registered TitleClickListener. DefaultTitleClickListener finishes the
 * current activity on a left click and ignores the others.
 */
package com.galvofen.ubox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvofen.ubox.App;
import com.galvofen.ubox.R;

public class CommonTitleView extends LinearLayout {

    /**
     * These are filled by ButterKnife.bind in initViews and are null before it, so the setters
     * need initViews to have run.
     */
    @BindView(R.id.head_left)
    ImageView headLeft;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.head_right_text)
    TextView headRightText;
    @BindView(R.id.view)
    View view;

    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Null until setOnTitleItemClickListener; onClick checks for null before each call.
     */
    private TitleClickListener titleClickListener;

    private Drawable rightDrawable;
    private Drawable leftDrawable;
    private String title;
    private String rightText;
    private int rightTextColor;


    public CommonTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The TypedArray is recycled only after every attribute below has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView);

        title = typedArray.getString(R.styleable.CommonTitleView_titleText);
        rightText = typedArray.getString(R.styleable.CommonTitleView_rightText);
        // Without the attribute the color is 0, which is fully transparent.
        rightTextColor = typedArray.getColor(R.styleable.CommonTitleView_rightTextColor, 0);

        // Iterating only the indices present in the set leaves a drawable null when its attribute
        // is absent.
        for (int i = 0; i < typedArray.length(); i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.CommonTitleView_leftDrawable:
                    leftDrawable = typedArray.getDrawable(attr);
                    break;
                case R.styleable.CommonTitleView_rightDrawable:
                    rightDrawable = typedArray.getDrawable(attr);
                    break;
            }
        }
        // A missing titleText gives null, which is replaced here so the title field is never null.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        typedArray.recycle();

        // Every instance gets the same id, title_view.
        setId(R.id.title_view);

        // The super constructor has already applied any background from XML, so white is used only
        // when none was given.
        Drawable background = getBackground();
        if (background == null) {
            setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // Runs last so that every value read above is in place when the views are filled.
        initViews();
    }

    public View getView() {
        return view;
    }

    private void initViews() {
        // Inflating with this view as root attaches the layout's children to it; bind then fills
        // the annotated fields.
        View.inflate(getContext(), R.layout.layout_common_title, this);
        ButterKnife.bind(this, this);

        // A null leftDrawable leaves the left icon empty.
        headLeft.setImageDrawable(leftDrawable);
        headTitle.setText(title);
        // From XML, the right image and the right text are shown independently, so both can be
        // visible at once.
        if (rightDrawable != null) {
            headRightImg.setVisibility(View.VISIBLE);
            headRightImg.setImageDrawable(rightDrawable);
        } else {
            headRightImg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(rightText)) {
            headRightText.setVisibility(View.VISIBLE);
            headRightText.setText(rightText);
            headRightText.setTextColor(rightTextColor);
        } else {
            headRightText.setVisibility(View.GONE);
        }
    }

    public void setTitle(@StringRes int title) {
        // Resolves the string resource and stores it, so the title field always holds the shown
        // text.
        this.title = getContext().getResources().getString(title);
        headTitle.setText(this.title);
    }

    public void setTitle(@NonNull String title) {
        this.title = title;
        headTitle.setText(title);
    }

    /**
     * 设置右侧按钮的图标
     */
    public void setRightDrawableRes(@DrawableRes int drawable) {
        // A non-positive id hides the image with INVISIBLE, which keeps its space. The stored
        // drawable and the text's visibility are left unchanged.
        if (drawable <= 0) {
            headRightImg.setVisibility(View.INVISIBLE);
            return;
        }
        rightDrawable = ContextCompat.getDrawable(getContext(), drawable);
        headRightImg.setVisibility(View.VISIBLE);
        // Showing the image hides the text; setRightText does the reverse, so the setters keep the
        // right slot to one view.
        headRightText.setVisibility(View.GONE);
        headRightImg.setImageDrawable(rightDrawable);
    }

    /**
     * 设置右侧按钮的图标
     */
    public void setRightDrawable(Drawable drawable) {
        if (drawable == null) {
            headRightImg.setVisibility(View.INVISIBLE);
            return;
        }
        rightDrawable = drawable;
        headRightImg.setVisibility(View.VISIBLE);
        headRightText.setVisibility(View.GONE);
        headRightImg.setImageDrawable(rightDrawable);
    }

    /**
     * 设置右侧按钮的文本
     */
    public void setRightText(String mRightText) {
        // Only the view changes; the rightText field and the text color keep their earlier values.
        headRightImg.setVisibility(View.GONE);
        headRightText.setVisibility(View.VISIBLE);
        headRightText.setText(mRightText);
    }

    public void setLeftDrawable(Drawable drawable) {
        // A null drawable is ignored, so the left icon cannot be cleared through this method.
        if (drawable == null) return;
        leftDrawable = drawable;
        headLeft.setImageDrawable(leftDrawable);
    }

    @OnClick({R.id.head_left, R.id.rl_head_left, R.id.head_right_img, R.id.head_right_text, R.id.head_title})
    public void onClick(View view) {
        // rl_head_left and head_left both lead to onLeftClick. Each case does nothing while no
        // listener is set.
        switch (view.getId()) {
            case R.id.rl_head_left:
            case R.id.head_left:
                if (titleClickListener != null) {
                    titleClickListener.onLeftClick();
                }
                break;
            case R.id.head_right_img:
                if (titleClickListener != null) {
                    titleClickListener.onRightImgClick(view);
                }
                break;
            case R.id.head_right_text:
                if (titleClickListener != null) {
                    titleClickListener.onRightClick(view);
                }
                break;
            case R.id.head_title:
                if (titleClickListener != null) {
                    titleClickListener.onTitleClick();
                }
                break;
        }
    }

    public void setOnTitleItemClickListener(TitleClickListener listener) {
        titleClickListener = listener;
    }

    public View getRightView() {
        // Returns the right ImageView typed as a plain View.
        return headRightImg;
    }

    public TextView getRightTextView() {
        return headRightText;
    }

    public static class DefaultTitleClickListener implements TitleClickListener {

        @Override
        public void onLeftClick() {
            // Finishes whichever activity App reports as current, not necessarily the one holding
            // this view.
            App.getInstance().getCurrentActivity().finish();
        }

        @Override
        public void onTitleClick() {

        }

        @Override
        public void onRightClick(View v) {
        }

        @Override
        public void onRightImgClick(View view) {

        }
    }

    public interface TitleClickListener {

        void onLeftClick();

        void onTitleClick();

        void onRightClick(View v);

        void onRightImgClick(View v);
    }
}
