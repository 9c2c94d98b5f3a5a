package adapter;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The logo screen's list: one row per logo category with its logos (a logo opens its templates,
 * a template opens in the editor), ad places between the rows and a loading row while the next
 * page comes. It lists the categories the way the home's category list does.
 */
public class LogoCategoryAdapter extends CategoryAdapter2 {

    public LogoCategoryAdapter(Activity activity, ArrayList categories) {
        super(activity, categories);
    }
}
