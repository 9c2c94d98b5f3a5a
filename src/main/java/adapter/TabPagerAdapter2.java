package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.s_2;

import fragments.BlankFragment;
import fragment.TemplateFragment;
import poster.ui.fragment.MediaFragment;

public class TabPagerAdapter2 extends w3.a_2 {

    s_2 fragmentManager;

    public TabPagerAdapter2(s_2 fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public Fragment i(int i) {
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
