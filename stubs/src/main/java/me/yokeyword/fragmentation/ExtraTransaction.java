// Stands in for Fragmentation (ExtraTransaction): a start with animations of its own.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class ExtraTransaction {
    private final FragmentManager fm;
    private final Fragment from;
    private final FragmentAnimator animator;

    ExtraTransaction(FragmentManager fm, Fragment from, FragmentAnimator animator) {
        this.fm = fm;
        this.from = from;
        this.animator = animator;
    }

    public void start(ISupportFragment toFragment) {
        TransactionDelegate.start(fm, from, toFragment, -1, ISupportFragment.STANDARD, animator);
    }
}
