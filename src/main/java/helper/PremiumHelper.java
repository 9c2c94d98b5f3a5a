package helper;

import com.jaltanix.customadstimer.AppDataUtils;

// Whether the user bought premium (the app's purchase state).
public final class PremiumHelper {
    private PremiumHelper() {
    }

    public static boolean isPremium() {
        return AppDataUtils.isPremiumUser();
    }
}
