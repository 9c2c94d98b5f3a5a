/*
 * Pages are kept in the order they are added. getItem returns the fragment at that index and
 * getCount reports how many have been added, so the pager shows only the fragments added before it
 * asks for its pages.
 */
package storeadapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

// The pages of the sticker store: collected stickers and the library
public class StickerPagerAdapter extends FragmentPagerAdapter {
    /**
     * This raw list holds Fragments; getItem casts each one back.
     */
    List fragments = new ArrayList();

    public StickerPagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
