/*
 * Serves fragments to a pager in the order they were added through addFragment, with the page
 * count equal to the list size; behavior is passed unchanged to FragmentPagerAdapter.
 */
package app.font.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ThemeFontPagerAdapter extends FragmentPagerAdapter {
    List fragments;

    public ThemeFontPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.fragments = new ArrayList();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    public void addFragment(Fragment fragment) {
        this.fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
