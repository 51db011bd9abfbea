/*
 * Helpers shared by the tests. waitUntil advances the main looper's clock in small steps while
 * giving background threads real time. row forces a RecyclerView to lay out so that view holders
 * exist. Screens records each opened activity controller so that closeAll can finish its
 * lifecycle.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What tests do in the host's place: let time pass, and lay out a list as a screen would. */
public final class Host {
    private Host() {
    }

    /** Lets the main thread, the device's clock and the app's background work run until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The wait fails after twenty real seconds; the condition is checked first, so a condition
        // that already holds returns at once.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each round moves the main looper 20 ms of device time, then sleeps 10 ms of real
            // time so that other threads can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lays a list out tall enough to hold every row, and returns the row at the position. */
    public static View row(RecyclerView list, int position) {
        // An exact size of 1080 by 8000 pixels forces a full layout; only positions that fit
        // within that height get a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screens a test opens, closed again as the system would close them. */
    public static final class Screens {
        private final List<ActivityController<?>> opened = new ArrayList<>();

        public <T extends Activity> T open(Class<T> screen, Intent intent) {
            ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
            opened.add(controller);
            return controller.get();
        }

        public void closeAll() {
            for (ActivityController<?> screen : opened) {
                // Pauses, stops and destroys the screens in the order they were opened; the list
                // is then emptied so the next test starts with none.
                screen.pause().stop().destroy();
            }
            opened.clear();
        }
    }
}
