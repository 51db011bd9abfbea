/*
 * Runs one activity under Robolectric and reports what it shows, following one hop when the first
 * screen finishes and starts another. The base URLs and fixed URLs are routed to a local server
 * before the activity is built. If a dialog is showing, its texts are printed and a named button
 * is tapped. draw walks the final view tree once, printing its texts and painting a rough picture
 * that is written out as a PNG.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import standin.StandInServer;

/**
 * Starts one screen of the app under Robolectric, the app's host here, the way the system would,
 * prints the texts it shows and writes a PNG sketch of it (backgrounds, image frames, texts).
 * README's start command runs it; -Dscreen names the activity class, -Dpng the picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSdkSandboxActivityAuthority.class)
public class ShowScreen {

    @Test
    public void show() throws Exception {
        // LauncherActivity is used when -Dscreen is not given.
        String name = System.getProperty("screen", "com.zaltabex.module_host.LauncherActivity");
        // The app's server and the picture-book servers are the stand-in on this machine.
        StandInServer server = new StandInServer();
        AppConfigInfo.BASE_DEBUG_URL = server.url() + "api/v1_test/";
        AppConfigInfo.BASE_RELEASE_URL = server.url() + "api/v1/";
        server.routeFixedUrlsHere();
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        // Idling after setup lets posted work run before the dialog check.
        shadowOf(Looper.getMainLooper()).idle();
        // A dialog over the screen (the consent dialog on a first start): its texts, and the
        // button that -Dtap names is tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            // The dialog is drawn onto a throwaway image that is never saved; the call is there
            // for the texts that draw prints.
            draw(dialog.getWindow().getDecorView(), image(dialog.getWindow().getDecorView()), 0, 0);
            tap(dialog.getWindow().getDecorView(), System.getProperty("tap", ""));
            // A final copy for the lambda, since activity is reassigned below.
            Activity first = activity;
            // Waits until the tap has either finished the screen or dismissed the dialog;
            // otherwise waitUntil fails after twenty seconds.
            Host.waitUntil(() -> first.isFinishing() || !dialog.isShowing());
        }
        // The screen it goes on to, started as the system would.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only a finished screen is followed to the next one; a screen that stayed open is the one
        // drawn.
        if (next != null && activity.isFinishing()) {
            name = next.getComponent().getClassName();
            activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        // BufferedImage rejects a zero size, so a root with no size still gives a 1 by 1 image.
        BufferedImage image = new BufferedImage(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        System.out.println("== " + name);
        draw(root, g, 0, 0);
        File png = new File(System.getProperty("png", "screen.png")).getAbsoluteFile();
        ImageIO.write(image, "png", png);
        System.out.println("== picture: " + png);
        server.stop();
    }

    private static Graphics2D image(View root) {
        return new BufferedImage(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), BufferedImage.TYPE_INT_RGB).createGraphics();
    }

    private static void tap(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tap(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static void draw(View view, Graphics2D g, int parentX, int parentY) {
        // Invisible or empty views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        // Positions become absolute by adding the parent's origin, which is already shifted by the
        // parent's scroll.
        int x = parentX + view.getLeft();
        int y = parentY + view.getTop();
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            // Alpha is kept, so translucent backgrounds blend over what was painted before them.
            g.setColor(new Color(((ColorDrawable) background).getColor(), true));
            g.fillRect(x, y, view.getWidth(), view.getHeight());
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            g.setColor(Color.GRAY);
            // Images are only outlined in gray, not painted.
            g.drawRect(x, y, view.getWidth() - 1, view.getHeight() - 1);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            System.out.println(text.getText());
            g.setColor(new Color(text.getCurrentTextColor(), true));
            // Text is drawn as a single line at the left padding, with its baseline 5 pixels below
            // the view's middle.
            g.drawString(text.getText().toString(), x + text.getPaddingLeft(), y + view.getHeight() / 2 + 5);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                draw(group.getChildAt(i), g, x - view.getScrollX(), y - view.getScrollY());
            }
        }
    }
}
