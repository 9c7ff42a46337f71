/*
 * Base fragment for MVP screens inside a Fragmentation stack. It keeps its inflated view across
 * view recreation, binds it once with ButterKnife, sizes a status-bar placeholder and forwards
 * lifecycle, visibility, result and navigation calls to a SupportFragmentDelegate. The subclass's
 * initEvent runs lazily from onLazyInitView, not in onViewCreated. The title view comes from the
 * fragment's own layout, or else is borrowed from a hosting BaseMvpAct. onDestroyView hides the
 * LoadingDialog and onDestroy releases the ButterKnife binding.
 */
package com.galvofen.ubox.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentActivity;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.galvofen.common.utils.AppInfoUtil;
import com.galvofen.common.utils.PermissionUtils;
import com.galvofen.ubox.R;
import com.galvofen.ubox.bean.UserInfo;
import com.galvofen.ubox.utils.UserSession;
import com.galvofen.ubox.widget.CommonTitleView;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Fragment Base
 */

public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> implements CommonTitleView.TitleClickListener, ISupportFragment {
    /**
     * Argument key provided for subclasses; nothing here reads it.
     */
    protected static final String ARG_ITEM = "arg_item";
    /**
     * Null until onAttach runs; set from the delegate's activity.
     */
    protected FragmentActivity _mActivity;
    /**
     * First inflated root; once set, onCreateView returns it again instead of inflating a new one.
     */
    protected View mView;
    /**
     * Bound once in onViewCreated and released in onDestroy, not onDestroyView, because mView
     * outlives the view lifecycle.
     */
    protected Unbinder unbinder;
    /**
     * Taken from the fragment's layout in onViewCreated, or else lazily from the host activity in
     * getTitleView.
     */
    private CommonTitleView mTitleView;

    /**
     * Status-bar placeholder: the title view's bar view or a layout view with id "view".
     */
    private View viewBar;

    /**
     * Returns the cached title view; if none is cached and the host is a BaseMvpAct, caches the
     * activity's title view. Returns null when neither exists.
     */
    public CommonTitleView getTitleView() {
        if (mTitleView != null) {
            return mTitleView;
        }
        Activity activity = getActivity();
        if (activity != null && activity instanceof BaseMvpAct) {
            mTitleView = ((BaseMvpAct) activity).getTitleView();
        }
        return mTitleView;
    }

    @Override
    public void post(Runnable r) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing mView keeps its state and bindings, and also skips initArguments and inflation.
        if (mView != null) {
            return mView;
        }
        // initArguments runs before inflation, only while no view has been kept yet.
        initArguments();
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getFragmentLayoutId(), container, false);
    }

    protected void initArguments() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds only once per fragment instance; a reused mView keeps its earlier bindings.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, view);
        }
        // A reused view already has its title listener and placeholder set up.
        if (mView != null) {
            return;
        }
        mView = view;
        mTitleView = view.findViewById(R.id.title_view);
        if (mTitleView != null) {
            viewBar = mTitleView.getView();
            mTitleView.setOnTitleItemClickListener(this);
        } else {
            viewBar = mView.findViewById(R.id.view);
        }
        if (viewBar != null) {
            viewBar.setVisibility(View.VISIBLE);
            // Status bar placeholder gets the status bar's height
            ViewGroup.LayoutParams params = viewBar.getLayoutParams();
            // Height comes from AppInfoUtil for the host activity, so content starts below the
            // system status bar.
            params.height = AppInfoUtil.getStatusBarHeight(getActivity());
            viewBar.setLayoutParams(params);
        }
    }

    /**
     * 初始化监听
     */
    protected abstract void initEvent();

    /**
     * 获布局文件资源 id
     *
     * @return 资源 ID
     */
    @LayoutRes
    protected abstract int getFragmentLayoutId();

    public UserInfo getUserInfo() {
        return UserSession.getInstance().getUserInfo();
    }

    protected boolean getBooleanExtra(String key) {
        // Reads the host activity's intent, not fragment arguments, so the fragment must be
        // attached when called.
        Bundle bundle = getActivity().getIntent().getExtras();
        return bundle != null && bundle.getBoolean(key, false);
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onLeftClick() {
        // Hands back to the host activity; for a BaseMvpAct this goes through Fragmentation and
        // the BACK_HOME redirect.
        _mActivity.onBackPressed();
    }

    @Override
    public void onTitleClick() {
    }

    @Override
    public void onRightImgClick(View view) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results reach PermissionUtils first, then the framework dispatch.
        PermissionUtils.onPermissionResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Created at construction; the lifecycle overrides below must keep forwarding to it, or
     * Fragmentation loses track of visibility, animations and results.
     */
    final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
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
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        mDelegate.onEnterAnimationEnd(savedInstanceState);
    }

    /**
     * Lazy initial，并初始化事件监听
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        mDelegate.onLazyInitView(savedInstanceState);
        // Listeners are set only here, after the delegate's lazy init, and not when the view is
        // created.
        initEvent();
    }

    /**
     * Called when the fragment is visible.
     */
    @Override
    public void onSupportVisible() {
        mDelegate.onSupportVisible();
    }

    /**
     * Called when the fragment is invisible.
     */
    @Override
    public void onSupportInvisible() {
        mDelegate.onSupportInvisible();
    }

    /**
     * Return true if the fragment has been supportVisible.
     */
    @Override
    public final boolean isSupportVisible() {
        // Final, so subclasses cannot override what the delegate reports.
        return mDelegate.isSupportVisible();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return mDelegate.onCreateFragmentAnimator();
    }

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
     * 按返回键触发
     */
    @Override
    public boolean onBackPressedSupport() {
        // Returns the delegate's answer; true means the back press was consumed here.
        return mDelegate.onBackPressedSupport();
    }

    /**
     * 设置Fragment结果
     *
     * @param resultCode 结果码
     * @param bundle     数据
     */
    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mDelegate.setFragmentResult(resultCode, bundle);
    }

    /**
     * 用于接收startForResult时，上个Fragment回传的数据
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        mDelegate.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * 用于收到上一个Fragment传来的Arguments
     *
     * @param args Bundle
     */
    @Override
    public void onNewBundle(Bundle args) {
        mDelegate.onNewBundle(args);
    }

    /**
     * 添加NewBundle
     *
     * @param newBundle Bundle
     */
    @Override
    public void putNewBundle(Bundle newBundle) {
        mDelegate.putNewBundle(newBundle);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The delegate supplies transition animations in place of the default ones.
        return mDelegate.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * 内部方法，提供给Fragmentation
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mDelegate.onAttach(activity);
        // _mActivity is taken from the delegate after it has attached, not from the method
        // argument.
        _mActivity = mDelegate.getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup calls the delegate after super, teardown calls it before super.
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.onPause();
    }

    @Override
    public void onDestroyView() {
        mDelegate.onDestroyView();
        super.onDestroyView();
        // Hides whatever LoadingDialog.get() returns each time this fragment's view is torn down.
        LoadingDialog.get().hideLoading();
    }

    @Override
    public void onDestroy() {
        mDelegate.onDestroy();
        super.onDestroy();
        if (unbinder != null) {
            // Unbinding here rather than in onDestroyView matches the kept mView, which may be
            // shown again.
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden and user-visible-hint changes both go to the delegate, which uses them for the
        // onSupportVisible and onSupportInvisible callbacks.
        mDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mDelegate.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 入队一个Action
     *
     * @param action Runnable
     */
    @Override
    public void enqueueAction(Runnable action) {
        // The action is queued by the delegate instead of running at once.
        mDelegate.enqueueAction(action);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftInput() {
        mDelegate.hideSoftInput();
    }

    protected void showSoftInput(View view) {
        mDelegate.showSoftInput(view);
    }

    /**
     * 加载根Fragment, 即Activity内的第一个Fragment 或 Fragment内的第一个子Fragment
     *
     * @param containerId 容器id
     * @param toFragment  目标Fragment
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        mDelegate.loadRootFragment(containerId, toFragment);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        mDelegate.loadRootFragment(containerId, toFragment, addToBackStack, allowAnimation);
    }

    /**
     * 加载多个同级根Fragment
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        // showPosition is the index into toFragments of the one left visible.
        mDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    /**
     * show一个Fragment,hide其他同栈所有Fragment
     */
    public void showHideFragment(ISupportFragment showFragment) {
        mDelegate.showHideFragment(showFragment);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        // Shows showFragment and hides only hideFragment.
        mDelegate.showHideFragment(showFragment, hideFragment);
    }

    /**
     * 启动目标Fragment
     *
     * @param toFragment 目标Fragment
     */
    public void start(ISupportFragment toFragment) {
        mDelegate.start(toFragment);
    }

    /**
     * 启动目标Fragment
     *
     * @param toFragment 目标Fragment
     * @param launchMode Fragment启动模式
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
     * @param addToBackStack 是否允许回退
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
     * Pop the child fragment.
     */
    public void popChild() {
        // Pops from this fragment's child stack, not the stack this fragment sits in.
        mDelegate.popChild();
    }

    /**
     * 出栈到目标fragment
     *
     * @param targetFragmentClass 目标Fragment
     * @param includeTargetFragment 是否包含该Fragment
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }

    /**
     * 子栈出栈到目标fragment
     *
     * @param targetFragmentClass   目标fragment
     * @param includeTargetFragment 是否包含该fragment
     */
    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        mDelegate.popToChild(targetFragmentClass, includeTargetFragment);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        mDelegate.popToChild(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        mDelegate.popToChild(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }

    /**
     * 获取栈顶的fragment
     */
    public ISupportFragment getTopFragment() {
        // getFragmentManager is the manager holding this fragment; child lookups below use
        // getChildFragmentManager instead.
        return SupportHelper.getTopFragment(getFragmentManager());
    }

    /**
     * 获取栈顶的子Fragment
     */
    public ISupportFragment getTopChildFragment() {
        return SupportHelper.getTopFragment(getChildFragmentManager());
    }

    /**
     * 获取当前Fragment的前一个Fragment
     */
    public ISupportFragment getPreFragment() {
        // The fragment below this one in the same stack.
        return SupportHelper.getPreFragment(this);
    }

    /**
     * 获取栈内的fragment对象
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getFragmentManager(), fragmentClass);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        // Searches only this fragment's child stack.
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

}
