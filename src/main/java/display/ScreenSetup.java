package display;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Sets up the window for play: full screen, and the screen stays on while the board is shown.
 */
public class ScreenSetup {

    public static void apply(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
