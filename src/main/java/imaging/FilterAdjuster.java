package imaging;

import filters.ImageFilter;

// Sets a filter's strength from a slider percentage: 0 is none, 100 the filter's full tone, up to 200.
public class FilterAdjuster {
    private final ImageFilter filter;

    public FilterAdjuster(ImageFilter filter) {
        this.filter = filter;
    }

    public void adjust(int percentage) {
        if (filter != null) {
            filter.setIntensity(percentage / 100.0f);
        }
    }
}
