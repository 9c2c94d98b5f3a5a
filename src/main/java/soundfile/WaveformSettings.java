package soundfile;

import android.content.SharedPreferences;

/**
 * Settings of the audio trimmer's waveform, kept in the trimmer's preferences.
 */
public abstract class WaveformSettings {
    private static final String SHOW_WAVE_HINT_KEY = "show_wave_hint";

    // Whether the hint over the waveform is still to be shown (until the user has seen it)
    public static boolean isEnabled(SharedPreferences preferences) {
        return preferences.getBoolean(SHOW_WAVE_HINT_KEY, true);
    }
}
