/*
 * Supplies a ViewPager2 with fragments kept in an in-memory list, in the order they were added,
 * and takes both the page count and each page from that list.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 pages held as fragments; pages may be added after the adapter is attached.
 */
public class ProfilePagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public ProfilePagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // Announces the new last position, so the third fragment added is reported at position 2.
        notifyItemInserted(fragments.size() - 1);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the instance stored by addFragment rather than a new one; a position outside
        // 0 to size-1 throws.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
