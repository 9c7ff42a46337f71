// Stands in for Fragmentation (anim.FragmentAnimator): the enter/exit animations of fragment transactions.
package me.yokeyword.fragmentation.anim;

/**
 * Its fields are fixed here, whereas Fragmentation's FragmentAnimator also has setters and is
 * Parcelable.
 */
public class FragmentAnimator {
    private final int enter, exit, popEnter, popExit;

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }
}
