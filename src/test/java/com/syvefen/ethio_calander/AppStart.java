/*
 * Launches whichever activity the package manager reports as the app's launcher, under
 * Robolectric, after starting a local ad server through TestSupport; a finally block stops the
 * server. Once the adverts list has an adapter, it prints the month title, the day grid of the
 * visible month page, the holiday rows and the advert rows. It then draws the window's decor view
 * into a bitmap and writes it as a PNG under target. It asserts nothing, so its results are the
 * console text and the image file.
 */
package com.syvefen.ethio_calander;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the ad-server stand-in, launches the manifest's launcher activity under
 * Robolectric, prints what the screen shows and saves it as target/app-start.png.
 * Not a test: run it with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server is started before the activity is built, and the finally block stops it
        // whether or not any step below throws.
        HttpServer server = TestSupport.startAdServer();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher comes from the installed manifest rather than a named class, so this
            // run follows whatever entry activity the app declares; without one, launch is null
            // and the getComponent call below throws.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // setup takes the activity through create, start and resume, so its views exist and
            // are laid out before they are looked up.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            RecyclerView adverts = activity.findViewById(R.id.recycler_adverts);
            TestSupport.waitUntil(() -> adverts.getAdapter() != null);
            // A further second of real time passes after the adapter appears, before anything on
            // the screen is read.
            Thread.sleep(1000);
            TestSupport.waitUntil(() -> true);

            System.out.println("Month: " + ((TextView) activity.findViewById(R.id.txt_month_name)).getText());
            View page = TestSupport.currentPage(activity.findViewById(R.id.view_pager_calender));
            RecyclerView cells = page.findViewById(R.id.recycler_calender_cells);
            StringBuilder grid = new StringBuilder();
            // getChildCount counts only the attached row views, not every adapter item, so only
            // the cells that were laid out get printed.
            for (int i = 0; i < cells.getChildCount(); i++) {
                View cell = cells.getChildAt(i);
                // Each cell prints the Ethiopian day right-aligned in four characters, then a
                // slash, then the Gregorian day left-aligned in three; "8" and "17" become "
                // 8/17 ".
                grid.append(String.format("%4s/%-3s", text(cell, R.id.txt_ethiopian_date), text(cell, R.id.txt_gregorian_date)));
                // Every seventh cell (indices 6, 13, 20, and so on) ends a line, which turns the
                // flat child list into week rows.
                grid.append(i % 7 == 6 ? "\n" : " ");
            }
            System.out.println("Days (Ethiopian/Gregorian), Monday first:\n" + grid);
            RecyclerView holidays = page.findViewById(R.id.recycler_holidays_events);
            for (int i = 0; i < holidays.getChildCount(); i++) {
                View row = holidays.getChildAt(i);
                System.out.println("Holiday: " + text(row, R.id.txt_holiday_name) + ", " + text(row, R.id.txt_holiday_date)
                        + ", " + text(row, R.id.txt_holiday_date_name));
            }
            for (int i = 0; i < adverts.getChildCount(); i++) {
                View row = adverts.getChildAt(i);
                System.out.println("Advert: " + text(row, R.id.txt_advert_title) + " - " + text(row, R.id.txt_advert_desc)
                        + " [" + text(row, R.id.btn_advert_action) + "]");
            }

            View screen = activity.getWindow().getDecorView();
            // The bitmap size is the decor view's laid-out width and height, which come from the
            // w411dp-h891dp qualifiers in the Config annotation.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/app-start.png")) {
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved as target/app-start.png");
        } finally {
            server.stop(0);
        }
    }

    /**
     * Casts the view with this id to TextView; if the id is missing, findViewById returns null and
     * getText throws, which ends the run.
     */
    private static CharSequence text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText();
    }
}
