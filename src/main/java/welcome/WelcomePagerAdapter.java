/*
 * Each page's view is inflated on demand with its picture and added to the pager's container. That
 * view is itself returned as the page key, so isViewFromObject compares identity and destroyItem
 * removes it directly. The page count and order come from the PAGES array.
 */
package welcome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.poster.maker.postermaker.flyer.designer.R;
import app.ui.binding.ImageOverlayBinding;

// The welcome pages: one picture each.
public class WelcomePagerAdapter extends PagerAdapter {
    /**
     * The array order is the page order, and its length is the page count.
     */
    private static final int[] PAGES = {R.drawable.welcome_page_1, R.drawable.welcome_page_2, R.drawable.welcome_page_3};
    private final Context context;

    public WelcomePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated without attaching and then added explicitly, because the adapter
        // must add each page to the container itself.
        ImageOverlayBinding page = ImageOverlayBinding.inflate(LayoutInflater.from(context), container, false);
        page.image.setImageResource(PAGES[position]);
        container.addView(page.getRootView());
        return page.getRootView();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The view is the key returned by instantiateItem, so identity is enough to match them.
        return view == object;
    }
}
