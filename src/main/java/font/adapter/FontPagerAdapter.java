package font.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.j0_2;

import java.util.ArrayList;
import java.util.List;

public class FontPagerAdapter extends j0_2 {
    List fragments = new ArrayList();

    public FontPagerAdapter(FragmentManager fragmentManager, int i) {
        super(fragmentManager, i);
    }

    @Override
    public Fragment a(int i) {
        return (Fragment) fragments.get(i);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
