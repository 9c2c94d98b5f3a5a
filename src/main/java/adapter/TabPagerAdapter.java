/*
 * Pages fragments added through addFragment, keeping two parallel lists in which the same index
 * links a fragment to its tab title.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList();
    private final List<String> titles = new ArrayList();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    public int getCount() {
        return this.fragments.size();
    }

    /**
     * Both lists grow together so indices stay aligned; additions after the pager has been
     * attached need notifyDataSetChanged, as PagerAdapter requires when the count changes.
     */
    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    public CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }
}
