/*
 * Builds a list of LanguageModel entries, one per code in AppUtils.LANGUAGE_CODES, pairing each
 * code with the name and flag drawable at the same index.
 */
package language;

import android.content.Context;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.model.LanguageModel;

import java.util.ArrayList;
import java.util.List;

import o5.AppUtils;

public abstract class LanguageUtils {
    // Each language's own name, in the order of AppUtils.LANGUAGE_CODES (the saved selection's index).
    private static final String[] NAMES = {"English", "Deutsch", "Español", "Português", "Bahasa Indonesia", "Tiếng Việt", "हिन्दी"};
    /**
     * FLAGS follows the same order as NAMES, so index i of both arrays describes one language.
     */
    private static final int[] FLAGS = {R.drawable.language_flag_en, R.drawable.language_flag_de, R.drawable.language_flag_es,
            R.drawable.language_flag_pt, R.drawable.language_flag_id, R.drawable.language_flag_vi, R.drawable.language_flag_hi};

    public static List<LanguageModel> getLanguages(Context context) {
        List<LanguageModel> languages = new ArrayList<>();
        // The loop runs to LANGUAGE_CODES.length, so NAMES and FLAGS must each hold at least that
        // many entries or an ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < AppUtils.LANGUAGE_CODES.length; i++) {
            languages.add(new LanguageModel(NAMES[i], AppUtils.LANGUAGE_CODES[i], FLAGS[i]));
        }
        return languages;
    }
}
