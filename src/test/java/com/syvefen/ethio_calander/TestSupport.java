package com.syvefen.ethio_calander;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;
import com.syvefen.ethio_calander.utils.Constants;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import adserver.AdServer;

/** Helpers shared by the tests and the start. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper, letting AsyncTasks finish, until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs a database call off the main thread, as Room wants. */
    public static <T> T inBackground(Callable<T> call) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(call).get();
        } finally {
            executor.shutdown();
        }
    }

    /** Starts the ad-server stand-in and points the app's Constants at it. */
    public static HttpServer startAdServer() throws IOException {
        HttpServer server = AdServer.start();
        Constants.webAPIUrl = AdServer.baseUrl(server);
        Constants.webAdvertAPIUrl = Constants.webAPIUrl + "api/advert/getNotExpired";
        return server;
    }

    /** The page that the pager shows, of the pages that it keeps. */
    public static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }
}
