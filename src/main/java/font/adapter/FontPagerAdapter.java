/*
 * Serves fragments to a view pager in the order addFragment received them. The constructor's int
 * goes to FragmentPagerAdapter as its behavior flag.
 */
package font.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FontPagerAdapter extends FragmentPagerAdapter {
    List fragments = new ArrayList();

    public FontPagerAdapter(FragmentManager fragmentManager, int i) {
        super(fragmentManager, i);
    }

    @Override
    public Fragment getItem(int i) {
        return (Fragment) fragments.get(i);
    }

    /**
     * getCount reads this list's size, so fragments added after the adapter is attached appear
     * only after notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
