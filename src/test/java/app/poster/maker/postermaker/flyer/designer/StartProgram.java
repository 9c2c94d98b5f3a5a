package app.poster.maker.postermaker.flyer.designer;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The program's start, not a test: mvn -q test -Dtest=StartProgram [-Dclicks=id,id,...]
// Starts the server replacement and the launcher activity, follows each activity the program
// starts and prints each screen with its visible texts. Each id of -Dclicks (a view id name) is
// clicked in turn on the screen that shows it, and the program followed on.
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    @Test
    public void start() throws Exception {
        // A missing or empty property means no clicks.
        String[] clicks = System.getProperty("clicks", "").isEmpty() ? new String[0] : System.getProperty("clicks").split(",");
        Activity screen = AppRunner.launch();
        int click = 0;
        // Ends when a screen starts no activity and the clicks are used up.
        while (screen != null) {
            System.out.println("== " + screen.getClass().getName());
            for (String text : AppRunner.visibleTexts(screen)) {
                System.out.println("   " + text);
            }
            Activity next = AppRunner.next();
            // Clicks are made only while the screen has started nothing by itself; each click uses
            // up one id.
            while (next == null && click < clicks.length) {
                int id = screen.getResources().getIdentifier(clicks[click++], "id", screen.getPackageName());
                System.out.println("-- click " + clicks[click - 1]);
                AppRunner.click(screen, id);
                next = AppRunner.next();
            }
            screen = next;
        }
    }
}
