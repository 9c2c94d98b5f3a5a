/*
 * Supplies the three pages of a ViewPager2: a BlankFragment at position 0, a MediaFragment at 1
 * and a TemplateFragment at 2. Each page is created as a new instance when ViewPager2 requests it.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import fragments.BlankFragment;
import fragment.TemplateFragment;
import poster.ui.fragment.MediaFragment;

public class TabPagerAdapter2 extends FragmentStateAdapter {

    FragmentActivity fragmentManager;

    public TabPagerAdapter2(FragmentActivity fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getItemCount() {
        // This count limits the positions createFragment is asked for to 0, 1 and 2.
        return 3;
    }

    @Override
    public Fragment createFragment(int i) {
        if (i == 0) {
            return new BlankFragment();
        }
        if (i == 1) {
            return new MediaFragment();
        }
        if (i != 2) {
            new BlankFragment();
            return null;
        }
        return new TemplateFragment();
    }
}
