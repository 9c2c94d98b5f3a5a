package app.poster.maker.postermaker.flyer.designer.activity;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import o5.AppUtils;
import utils.PrefsHelper;

// Base of the app's screens: shows them in the language chosen on the language screen, and holds
// the download lists of the poster being loaded.
public class BaseActivity extends AppCompatActivity {
    public static String[] frameUrls = new String[0];
    public static String[] stickerUrls = new String[0];
    public static String[] fontUrls = new String[0];
    public static String[] imageUrls = new String[0];

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(localized(newBase));
    }

    static Context localized(Context base) {
        int selection = PrefsHelper.getInt("Selection", 0);
        if (selection < 0 || selection >= AppUtils.LANGUAGE_CODES.length) {
            selection = 0;
        }
        Locale locale = new Locale(AppUtils.LANGUAGE_CODES[selection]);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
