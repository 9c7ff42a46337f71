// Stands in for Fragmentation (SupportFragmentDelegate): turns the fragment lifecycle into lazy init and
// supportVisible/Invisible calls, and runs the fragment's transactions through its FragmentManagers.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {
    private final ISupportFragment mSupportF;
    private final Fragment mFragment;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FragmentActivity mActivity;
    private FragmentAnimator mFragmentAnimator;
    private Bundle mSavedInstanceState;
    private boolean mVisible;
    private boolean mLazyInitDone;
    Bundle mNewBundle;
    private ISupportFragment mRequester;
    private int mRequestCode;
    private int mResultCode;
    private Bundle mResult;

    public SupportFragmentDelegate(ISupportFragment support) {
        mSupportF = support;
        mFragment = (Fragment) support;
    }

    private FragmentManager fm() {
        return mFragment.getFragmentManager();
    }

    private FragmentManager childFm() {
        return mFragment.getChildFragmentManager();
    }

    void setRequester(ISupportFragment requester, int requestCode) {
        mRequester = requester;
        mRequestCode = requestCode;
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(fm(), mFragment, getFragmentAnimator());
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
        hideSoftInput();
    }

    public boolean isSupportVisible() {
        return mVisible;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return mActivity instanceof ISupportActivity ? ((ISupportActivity) mActivity).getFragmentAnimator() : new FragmentAnimator(0, 0, 0, 0);
    }

    public FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) mFragmentAnimator = mSupportF.onCreateFragmentAnimator();
        return mFragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    /** Not consumed here: the back press goes on to the activity. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Kept until this fragment is destroyed, then handed to the fragment that started it for result. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResult = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void onNewBundle(Bundle args) {
    }

    /** Handed to onNewBundle of an existing instance when this fragment is started SINGLETOP/SINGLETASK. */
    public void putNewBundle(Bundle newBundle) {
        mNewBundle = newBundle;
    }

    /** null: the FragmentManager plays the transaction's own animation. */
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Fragmentation builds the enter and exit animation from the fragment animator here, while
        // this stub returns null. No code in this delegate calls onEnterAnimationEnd either, which
        // Fragmentation calls once the enter animation ends.
        return null;
    }

    public void onAttach(Activity activity) {
        mActivity = (FragmentActivity) activity;
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    public void onCreate(Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        View view = mFragment.getView();
        int background = mActivity instanceof ISupportActivity ? ((ISupportActivity) mActivity).getSupportDelegate().mDefaultFragmentBackground : 0;
        if (view != null && view.getBackground() == null && background != 0) view.setBackgroundResource(background);
        if (shouldBeVisible()) dispatchVisible(true);
    }

    /**
     * Nothing is saved here, while Fragmentation stores the hidden state and the animator. After
     * recreation, an animator set through setFragmentAnimator is therefore replaced by
     * onCreateFragmentAnimator's result.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
        if (shouldBeVisible()) dispatchVisible(true);
    }

    public void onPause() {
        dispatchVisible(false);
    }

    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        if (mRequester != null) mRequester.onFragmentResult(mRequestCode, mResultCode, mResult);
    }

    public void onHiddenChanged(boolean hidden) {
        if (mFragment.isResumed()) dispatchVisible(!hidden && parentVisible());
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (mFragment.isResumed()) dispatchVisible(isVisibleToUser && !mFragment.isHidden() && parentVisible());
    }

    private boolean parentVisible() {
        Fragment parent = mFragment.getParentFragment();
        return !(parent instanceof ISupportFragment) || ((ISupportFragment) parent).isSupportVisible();
    }

    private boolean shouldBeVisible() {
        return !mFragment.isHidden() && mFragment.getUserVisibleHint() && parentVisible();
    }

    /** The first time the fragment shows, onLazyInitView runs before onSupportVisible; shown children follow. */
    void dispatchVisible(boolean visible) {
        if (visible == mVisible) return;
        mVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                mSupportF.onLazyInitView(mSavedInstanceState);
            }
            mSupportF.onSupportVisible();
        } else {
            mSupportF.onSupportInvisible();
        }
        if (!mFragment.isAdded()) return;
        for (Fragment child : childFm().getFragments()) {
            if (child instanceof ISupportFragment && !child.isHidden() && child.getView() != null) {
                ((ISupportFragment) child).getSupportDelegate().dispatchVisible(visible);
            }
        }
    }

    public void enqueueAction(Runnable action) {
        mHandler.post(action);
    }

    public void hideSoftInput() {
        View view = mFragment.getView();
        if (view == null || mActivity == null) return;
        ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftInput(View view) {
        // Shows the keyboard at once, whereas Fragmentation's showSoftInput waits a short delay
        // after requesting focus.
        view.requestFocus();
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        TransactionDelegate.loadRoot(childFm(), containerId, toFragment, addToBackStack, allowAnim ? getFragmentAnimator() : null);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionDelegate.loadMultiple(childFm(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionDelegate.showHide(childFm(), showFragment, hideFragment);
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        TransactionDelegate.start(fm(), mFragment, toFragment, -1, launchMode, getFragmentAnimator());
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        TransactionDelegate.start(fm(), mFragment, toFragment, requestCode, ISupportFragment.STANDARD, getFragmentAnimator());
    }

    public void startWithPop(ISupportFragment toFragment) {
        TransactionDelegate.startWithPop(fm(), mFragment, toFragment, getFragmentAnimator());
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        TransactionDelegate.replace(fm(), mFragment, toFragment, addToBackStack);
    }

    public void pop() {
        fm().popBackStack();
    }

    public void popChild() {
        childFm().popBackStack();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        TransactionDelegate.popTo(fm(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /** popAnim is not applied: the pop uses the animations the fragment was started with. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popToChild(targetFragmentClass, includeTargetFragment, null);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        TransactionDelegate.popTo(childFm(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /** popAnim is not applied: the pop uses the animations the fragment was started with. */
    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        popToChild(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }
}
