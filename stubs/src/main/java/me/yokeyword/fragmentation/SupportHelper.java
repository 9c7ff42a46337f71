// Stands in for Fragmentation (SupportHelper): looks fragments up in a FragmentManager.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportHelper {
    public static ISupportFragment getTopFragment(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) instanceof ISupportFragment) return (ISupportFragment) list.get(i);
        }
        return null;
    }

    /** The innermost resumed, shown fragment. */
    public static ISupportFragment getActiveFragment(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && f.isResumed() && !f.isHidden() && f.getUserVisibleHint()) {
                ISupportFragment child = getActiveFragment(f.getChildFragmentManager());
                return child != null ? child : (ISupportFragment) f;
            }
        }
        return null;
    }

    public static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<T> fragmentClass) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass() == fragmentClass) return fragmentClass.cast(f);
        }
        return null;
    }

    /** The fragment added to the same manager just before this one. */
    public static ISupportFragment getPreFragment(Fragment fragment) {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm == null) return null;
        List<Fragment> list = fm.getFragments();
        for (int i = list.indexOf(fragment) - 1; i >= 0; i--) {
            if (list.get(i) instanceof ISupportFragment) return (ISupportFragment) list.get(i);
        }
        return null;
    }
}
