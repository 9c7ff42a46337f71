// Stands in for Fragmentation: the fragment transactions the activity and fragment delegates share.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Each call here commits its transaction straight away, whereas Fragmentation queues its
 * transactions in an action queue that runs them on the main thread.
 */
final class TransactionDelegate {
    private TransactionDelegate() {
    }

    private static FragmentTransaction begin(FragmentManager fm, FragmentAnimator anim) {
        FragmentTransaction ft = fm.beginTransaction();
        if (anim != null) ft.setCustomAnimations(anim.getEnter(), anim.getExit(), anim.getPopEnter(), anim.getPopExit());
        return ft;
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack, FragmentAnimator anim) {
        String tag = to.getClass().getName();
        FragmentTransaction ft = begin(fm, anim).add(containerId, (Fragment) to, tag);
        if (addToBackStack) ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    /** Adds all fragments to the container and hides every one but the one at showPosition. */
    static void loadMultiple(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment f = (Fragment) tos[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) ft.hide(f);
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows one fragment and hides the given one, or all its siblings when hide is null. */
    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        if (show == hide) return;
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide != null) {
            ft.hide((Fragment) hide);
        } else {
            for (Fragment f : fm.getFragments()) if (f != show && f instanceof ISupportFragment) ft.hide(f);
        }
        ft.commitAllowingStateLoss();
    }

    /** Puts to on top of from in from's container; requestCode >= 0 makes from receive to's result. */
    static void start(FragmentManager fm, Fragment from, ISupportFragment to, int requestCode, int launchMode, FragmentAnimator anim) {
        Class<?> cls = to.getClass();
        ISupportFragment existing = null;
        if (launchMode == ISupportFragment.SINGLETOP) {
            ISupportFragment top = SupportHelper.getTopFragment(fm);
            if (top != null && top.getClass() == cls) existing = top;
        } else if (launchMode == ISupportFragment.SINGLETASK) {
            existing = SupportHelper.findFragment(fm, to.getClass());
            if (existing != null) fm.popBackStack(cls.getName(), 0);
        }
        if (existing != null) {
            existing.onNewBundle(to.getSupportDelegate().mNewBundle);
            return;
        }
        if (requestCode >= 0) to.getSupportDelegate().setRequester((ISupportFragment) from, requestCode);
        begin(fm, anim).add(from.getId(), (Fragment) to, cls.getName()).hide(from)
                .addToBackStack(cls.getName()).commitAllowingStateLoss();
    }

    static void startWithPop(FragmentManager fm, Fragment from, ISupportFragment to, FragmentAnimator anim) {
        ISupportFragment pre = SupportHelper.getPreFragment(from);
        fm.popBackStack();
        start(fm, pre != null ? (Fragment) pre : from, to, -1, ISupportFragment.STANDARD, anim);
    }

    static void replace(FragmentManager fm, Fragment from, ISupportFragment to, boolean addToBackStack) {
        String tag = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().replace(from.getId(), (Fragment) to, tag);
        if (addToBackStack) ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    static void popTo(FragmentManager fm, Class<?> target, boolean includeTarget, Runnable afterPop) {
        fm.popBackStack(target.getName(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        if (afterPop != null) new Handler(Looper.getMainLooper()).post(afterPop);
    }
}
