/*
 * Base activity for the app's MVP screens that also hosts a Fragmentation fragment stack. It binds
 * views, wires an optional title bar, registers itself with the App activity stack and forwards
 * fragment lifecycle, touch and back handling to a SupportActivityDelegate. onCreate runs in a
 * fixed order: subclass extras, Mosby setup, delegate, layout, status bar, ButterKnife, title
 * view, registration, then the subclass's initEvent. onDestroy undoes the binding and the
 * registration. Back presses go through the delegate and then open HomeAct when the launching
 * intent set BACK_HOME to true.
 */
package com.galvofen.ubox.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hjq.language.MultiLanguages;
import com.galvofen.common.utils.ActivityUtils;
import com.galvofen.common.utils.PermissionUtils;
import com.galvofen.common.utils.StatusBarUtils;
import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.bean.UserInfo;
import com.galvofen.ubox.ui.home.HomeAct;
import com.galvofen.ubox.utils.ActivityLifecycleHelper;
import com.galvofen.ubox.utils.ActivityNavigator;
import com.galvofen.ubox.utils.AppLanguageUtils;
import com.galvofen.ubox.utils.UserSession;
import com.galvofen.ubox.utils.WindowUtils;
import com.galvofen.ubox.widget.CommonTitleView;

import java.util.Locale;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * V is the Mosby view and P a presenter bound to that same view type; subclasses must supply
 * getLayoutId and initEvent.
 */
public abstract class BaseMvpAct<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpActivity<V, P> implements CommonTitleView.TitleClickListener, ISupportActivity {
    /**
     * Intent extra key read at the end of onCreate; when it is true, every back press also opens
     * HomeAct after the delegate has handled it.
     */
    public static final String BACK_HOME = "back_home";
    /**
     * Status-bar placeholder: the title view's own bar view, or else a layout view with id "view";
     * it is made visible in onCreate when found.
     */
    private View view;
    /**
     * Non-null only between the ButterKnife binding in onCreate and the unbinding in onDestroy;
     * isFinished depends on this.
     */
    private Unbinder unbinder;

    /**
     * Simple name of the concrete subclass, e.g. "FooAct" for a subclass named FooAct.
     */
    public String TAG = getClass().getSimpleName();

    /**
     * Null when the layout has no view with id title_view.
     */
    protected CommonTitleView mTitleView;

    /**
     * True before onCreate has bound views and again after onDestroy has unbound them, so it
     * reports the binding state, not Activity.isFinishing.
     */
    public boolean isFinished() {
        return unbinder == null;
    }

    public CommonTitleView getTitleView() {
        return mTitleView;
    }

    @Override
    public void post(Runnable action) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so values a subclass reads from the intent are ready when the
        // Mosby base class creates and attaches the presenter.
        getPresenterExtra();
        super.onCreate(savedInstanceState);
        // The Fragmentation delegate is started after the activity itself; onDestroy stops it in
        // the reverse order.
        mDelegate.onCreate(savedInstanceState);
        WindowUtils.setWindowAlpha(this, 0.0f);
        // The layout comes from the subclass and must be set before binding and the findViewById
        // lookups below.
        setContentView(getLayoutId());
        // Dark status-bar icons unless a subclass overrides isStatusBarDarkFont to return false.
        ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont(), 0.3f)
                .init();
        // Keeps the soft keyboard hidden when the screen opens, even if an input field takes
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Must follow setContentView, or ButterKnife finds no views to bind.
        unbinder = ButterKnife.bind(this);
        // When a title view exists, its left, right and title clicks come back to the
        // TitleClickListener methods of this activity.
        mTitleView = this.findViewById(R.id.title_view);
        if (mTitleView != null) {
            view = mTitleView.getView();
            mTitleView.setOnTitleItemClickListener(this);
        } else {
            view = findViewById(R.id.view);
        }
        if (null != view) {
            view.setVisibility(View.VISIBLE);
        }
        // Added to the App-wide activity stack; onDestroy removes it again by class.
        App.getInstance().pushActivity(this);
        // initEvent runs after binding and title-listener setup, so subclasses can use bound views
        // there.
        initEvent();
        // isBackHome is only set after initEvent has returned.
        isBackHome = getIntent().getBooleanExtra(BACK_HOME, false);
    }

    /**
     * Hook called before super.onCreate; the default does nothing.
     */
    protected void getPresenterExtra() {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Default to English until a language has been chosen
        if (!AppLanguageUtils.isLanguageSet(this)) {
            MultiLanguages.setAppLanguage(App.getInstance(), Locale.ENGLISH);
        }
        // Wraps the incoming context so resources are resolved with the app language.
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * Reads the UserSession singleton on every call; nothing is cached here.
     */
    public UserInfo getUserInfo() {
        return UserSession.getInstance().getUserInfo();
    }

    protected abstract void initEvent();

    /**
     * Returns false when the intent has no extras or the key is absent; Bundle also returns the
     * default false when the stored value is not a boolean.
     */
    protected boolean getBooleanExtra(String key) {
        Bundle bundle = getIntent().getExtras();
        return bundle != null && bundle.getBoolean(key, false);
    }

    /**
     * Applies StatusBarUtils when a subclass calls it; onCreate itself configures the bar through
     * ImmersionBar instead.
     */
    protected void setStatusBar() {
        StatusBarUtils.applyStatusBar(this);

    }

    @Override
    public void onLeftClick() {
        // The title bar's left item acts exactly like the back key, including the BACK_HOME
        // redirect.
        this.onBackPressed();
    }

    /**
     * Default no-op; subclasses override the title-bar callbacks they need.
     */
    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onRightImgClick(View view) {

    }

    @Override
    protected void onDestroy() {
        // The delegate is torn down before super.onDestroy, mirroring onCreate where it starts
        // after super.
        mDelegate.onDestroy();
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            // Clearing the field makes isFinished return true from here on.
            unbinder = null;
        }
        // Removal from the App stack is keyed by class, not by this instance.
        App.getInstance().popActivity(this.getClass());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to PermissionUtils first, then on to the framework and fragment
        // dispatch.
        PermissionUtils.onPermissionResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // ActivityLifecycleHelper is told about every pause, after the framework's own handling.
        ActivityLifecycleHelper.onActivityPaused(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onTouchEvent only sees touches no child view consumed, so tapping empty space hides the
        // keyboard.
        ActivityUtils.hideSoftInputForActivity(this);
        return super.onTouchEvent(event);
    }

    /**
     * Created by the field initializer, so it exists before onCreate; every ISupportActivity
     * method below forwards to it.
     */
    final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return mDelegate;
    }

    /**
     * Perform some extra transactions.
     */
    @Override
    public ExtraTransaction extraTransaction() {
        return mDelegate.extraTransaction();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDelegate.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The delegate sees every touch first; when it returns true, the event never reaches the
        // view hierarchy.
        return mDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // The system back key is routed through Fragmentation so fragments in the stack get the
        // first chance to handle it.
        onBackPressedSupport();
    }

    @Override
    public void onBackPressedSupport() {
        // The delegate pops a fragment or lets the activity handle back; the HomeAct check below
        // runs whichever it did.
        mDelegate.onBackPressedSupport();
        if (isBackHome)
            ActivityNavigator.navigateTo(this, HomeAct.class);
    }

    /**
     * Default false; overwritten in onCreate from the BACK_HOME extra.
     */
    boolean isBackHome = false;

    /**
     * 获取设置的全局动画
     *
     * @return FragmentAnimator
     */
    @Override
    public FragmentAnimator getFragmentAnimator() {
        return mDelegate.getFragmentAnimator();
    }

    /**
     * Set all fragments animation.
     * 设置Fragment内的全局动画
     */
    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mDelegate.setFragmentAnimator(fragmentAnimator);
    }

    /**
     * 构建Fragment转场动画
     *
     * @return FragmentAnimator对象
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return mDelegate.onCreateFragmentAnimator();
    }

    //-------------------------FragmentDelegate 代理方法-------------------------

    /**
     * 加载根Fragment, 即Activity内的第一个Fragment 或 Fragment内的第一个子Fragment
     *
     * @param containerId 容器id
     * @param toFragment  目标Fragment
     */
    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment) {
        mDelegate.loadRootFragment(containerId, toFragment);
    }

    /**
     * Overload that lets the caller choose whether the root joins the back stack and whether it
     * animates.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        mDelegate.loadRootFragment(containerId, toFragment, addToBackStack, allowAnimation);
    }

    /**
     * 加载多个同级根Fragment
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        // showPosition is the index into toFragments of the one left visible; the others are added
        // hidden.
        mDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    /**
     * show一个Fragment,hide其他同栈所有Fragment
     */
    public void showHideFragment(ISupportFragment showFragment) {
        mDelegate.showHideFragment(showFragment);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        // Shows showFragment and hides only hideFragment, leaving other fragments in the stack as
        // they are.
        mDelegate.showHideFragment(showFragment, hideFragment);
    }

    /**
     * 启动目标Fragment
     *
     * @param toFragment  目标Fragment
     */
    public void start(ISupportFragment toFragment) {
        mDelegate.start(toFragment);
    }

    /**
     * 启动目标Fragment
     *
     * @param toFragment  目标Fragment
     * @param launchMode  启动模式
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        mDelegate.start(toFragment, launchMode);
    }

    /**
     * 启动目标Fragment,并获得回调结果
     *
     * @param toFragment  目标Fragment
     * @param requestCode 请求码
     */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        mDelegate.startForResult(toFragment, requestCode);
    }

    /**
     * 启动目标Fragment,并出栈当前Fragment
     */
    public void startWithPop(ISupportFragment toFragment) {
        mDelegate.startWithPop(toFragment);
    }

    /**
     * 替换Fragment
     *
     * @param toFragment     目标Fragment
     * @param addToBackStack 是否往栈内加
     */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        mDelegate.replaceFragment(toFragment, addToBackStack);
    }

    /**
     * 出栈
     */
    public void pop() {
        mDelegate.pop();
    }

    /**
     * 出栈到目标fragment
     *
     * @param targetFragmentClass   目标fragment
     * @param includeTargetFragment 是否包含该fragment
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        // Runs afterPopTransactionRunnable once the pop transaction has executed.
        mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        // popAnim replaces the pop animation for this one call.
        mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }

    public void setDefaultFragmentBackground(@DrawableRes int backgroundRes) {
        // Default background for fragments started in this activity.
        mDelegate.setDefaultFragmentBackground(backgroundRes);
    }

    public ISupportFragment getTopFragment() {
        // Searches this activity's fragment manager only, not the child managers of its fragments.
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }

    public ISupportFragment getActiveFragment() {
        return SupportHelper.getActiveFragment(getSupportFragmentManager());
    }

    /**
     * 获取栈内的fragment对象
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

}
