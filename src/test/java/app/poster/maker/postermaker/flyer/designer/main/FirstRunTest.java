package app.poster.maker.postermaker.flyer.designer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.premium.NewPremiumActivity;
import com.jaltanix.customadstimer.AppDataUtils;
import o5.AppUtils;
import utils.PrefsHelper;

// The first run's screens as the splash opens them: the language, the welcome pages.
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    // Deutsch picked from the list and confirmed: the choice is kept and the next screen speaks it
    @Test
    public void theChosenLanguageIsKeptAndTheNextScreenIsInIt() throws Exception {
        AppRunner.launch();
        LanguageActivity language = (LanguageActivity) AppRunner.next();
        RecyclerView list = language.binding.list;
        assertEquals(AppUtils.LANGUAGE_CODES.length, list.getAdapter().getItemCount());

        AppRunner.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content_layout));
        AppRunner.tap(language.binding.sharedHeader.rightImage);

        assertTrue(language.isFinishing());
        assertEquals(1, PrefsHelper.getInt("Selection", 0));
        assertEquals("2", PrefsHelper.getString(AppUtils.LANGUAGE_ID, ""));
        PMWelcomeActivity welcome = (PMWelcomeActivity) AppRunner.next();
        assertEquals("Weiter", welcome.binding.button.getText().toString());
    }

    // Deutsch kept from before and confirmed as it stands: the app data is asked for in Deutsch too
    @Test
    public void aKeptLanguageConfirmedUntouchedStaysTheLanguageInUse() throws Exception {
        PrefsHelper.putInt("Selection", 1);
        AppRunner.launch();
        LanguageActivity language = (LanguageActivity) AppRunner.next();
        AppRunner.tap(language.binding.sharedHeader.rightImage);

        assertEquals(1, PrefsHelper.getInt("Selection", 0));
        assertEquals("de", PrefsHelper.getString(AppDataUtils.KEY_ADS_LANGUAGE, ""));
    }

    // The welcome pages paged through by their button, then the premium offer (under its limit)
    @Test
    public void theWelcomePagesLeadToThePremiumOffer() throws Exception {
        PrefsHelper.putBoolean2("Language", true);
        AppRunner.launch();
        PMWelcomeActivity welcome = (PMWelcomeActivity) AppRunner.next();

        welcome.binding.button.performClick();
        welcome.binding.button.performClick();
        assertEquals(2, welcome.binding.pager.getCurrentItem());
        assertEquals(welcome.getString(R.string.welcome_finish), welcome.binding.button.getText().toString());
        welcome.binding.button.performClick();
        AppRunner.settle();

        assertTrue(PrefsHelper.getBoolean(AppUtils.KEY_WELCOME_SHOWN, false));
        assertEquals(1, PrefsHelper.getInt(AppUtils.KEY_PREMIUM_SHOW_COUNT, 0));
        Activity next = AppRunner.next();
        assertEquals(NewPremiumActivity.class, next.getClass());
    }
}
