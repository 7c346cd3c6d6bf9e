// Stand-in for the ad SDKs' load and show flow, shared by every ad stand-in; nothing goes to a network.
package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.function.BooleanSupplier;

public final class AdFlow {

    private AdFlow() {
    }

    /** Runs the task on the main looper, as an ad SDK reports its results. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** A load completes on the main looper: loaded with an ad unit id, failed without one. */
    public static void load(String adUnitId, Runnable loaded, Runnable failed) {
        load(adUnitId, () -> false, loaded, failed);
    }

    /** As above, but an ad destroyed before its load completes reports nothing. */
    public static void load(String adUnitId, BooleanSupplier destroyed, Runnable loaded,
            Runnable failed) {
        Runnable result = adUnitId == null || adUnitId.isEmpty() ? failed : loaded;
        post(() -> {
            if (!destroyed.getAsBoolean()) {
                result.run();
            }
        });
    }

    /** A shown full-screen ad reports shown at once, then dismissed on the main looper. */
    public static void show(Runnable shown, Runnable dismissed) {
        shown.run();
        post(dismissed);
    }
}
