/*
 * Robolectric tests of CsjSdkMgr's banner and reward-video calls, run against the ad SDK stubs.
 * Each test clears the manager's singleton and starts AppActivity. It then drives the static calls
 * and checks the frame layout's children and the scripts sent to the game, which the bridge stub
 * writes to the log under its tag. Banners are keyed by their id string. Reward loads come through
 * the main looper, so tests run its queue before they check readiness.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CsjSdkMgrTest {
    private FrameLayout frameLayout;

    @Before
    public void start() throws Exception {
        // The manager is process-wide: drop the banners and reward ad of earlier tests.
        Field instance = CsjSdkMgr.class.getDeclaredField("csjSdkMgr");
        instance.setAccessible(true);
        // The first null is the receiver, which a static field ignores; the second clears the
        // field.
        instance.set(null, null);
        Robolectric.setupActivity(AppActivity.class);
        frameLayout = CsjSdkMgr.getInstance().getFrameLayout();
    }

    /**
     * Returns, in order, every script passed to evalString since the test began, read back from
     * the log entries under the bridge's tag.
     */
    private static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    private static void runQueuedTasks() {
        // Runs the tasks already due on the main looper, such as the reward stub's posted load,
        // without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showBnAdAddsTheBannerHiddenThenShowsItAndReportsClicks() {
        // The first show loads, renders and adds the banner but leaves it invisible while
        // reporting the show; the second show of the same id only makes it visible.
        CsjSdkMgr.showBnAd("901", 10, 20, 300, 100);
        View banner = frameLayout.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // The x, y, width and height arguments become the left and top margins and the size: 300
        // by 100 at 10, 20.
        assertEquals(Arrays.asList(300, 100, 10, 20), Arrays.asList(params.width, params.height, params.leftMargin, params.topMargin));
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // The id goes into the script unquoted, so 901 reaches the game as a number.
        assertEquals(Arrays.asList("window.CsjSdkBnCallFunc(901,\"横幅展示\")"), scripts());

        CsjSdkMgr.showBnAd("901", 10, 20, 300, 100);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, frameLayout.getChildCount());

        // The click goes through the stub's click listener and becomes the second script.
        banner.performClick();
        assertEquals("window.CsjSdkBnCallFunc(901,\"横幅点击\")", scripts().get(1));
    }

    @Test
    public void showBnAdOfNoSizeReportsTheRenderFailure() {
        // A zero width makes the stub's render fail, so no view is added and the load-failure
        // script is the only one sent.
        CsjSdkMgr.showBnAd("902", 10, 20, 0, 100);
        assertEquals(0, frameLayout.getChildCount());
        assertEquals(Arrays.asList("window.CsjSdkBnCallFunc(902,\"横幅加载失败\")"), scripts());
    }

    @Test
    public void hideBnAdHidesTheRenderedBannerAndIgnoresUnknownIds() {
        // An id that has never been shown must be ignored without throwing.
        CsjSdkMgr.hideBnAd("903");
        CsjSdkMgr.showBnAd("903", 0, 0, 300, 100);
        CsjSdkMgr.showBnAd("903", 0, 0, 300, 100);
        CsjSdkMgr.hideBnAd("903");
        assertEquals(View.INVISIBLE, frameLayout.getChildAt(0).getVisibility());
    }

    @Test
    public void removeBnAdFromTheScriptThreadRemovesTheViewAndTheNextShowBuildsAFreshBanner() throws Exception {
        CsjSdkMgr.removeBnAd("904");
        CsjSdkMgr.showBnAd("904", 0, 0, 300, 100);
        View banner = frameLayout.getChildAt(0);
        // A frame passes, so the screen is laid out before the script removes the banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        final Throwable[] failure = new Throwable[1];
        // removeBnAd is called from a thread of its own, as a script engine would call it;
        // anything it throws there is caught by the handler and makes the test fail below.
        Thread scriptThread = new Thread(new Runnable() {
            @Override
            public void run() {
                CsjSdkMgr.removeBnAd("904");
            }
        });
        scriptThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                failure[0] = throwable;
            }
        });
        scriptThread.start();
        scriptThread.join();
        // The removal may be posted to the main looper, so the child count is read only after the
        // queue has run.
        runQueuedTasks();
        assertNull(failure[0]);
        assertEquals(0, frameLayout.getChildCount());

        CsjSdkMgr.showBnAd("904", 0, 0, 300, 100);
        assertEquals(1, frameLayout.getChildCount());
        // A new view shows that the removal also forgot the id; had the entry been kept, the show
        // would only have made the old view visible again.
        assertNotSame(banner, frameLayout.getChildAt(0));
    }

    @Test
    public void rdIsReadyOnlyAfterALoad() {
        assertFalse(CsjSdkMgr.rdIsReady());
        // loadRdAd only posts the stub's load, so readiness changes only after the queue runs.
        CsjSdkMgr.loadRdAd();
        runQueuedTasks();
        assertTrue(CsjSdkMgr.rdIsReady());
    }

    @Test
    public void showRdAdWithNothingLoadedOnlyLoads() {
        // With nothing loaded, showRdAd starts a load instead and sends no script.
        CsjSdkMgr.showRdAd();
        runQueuedTasks();
        assertTrue(CsjSdkMgr.rdIsReady());
        assertEquals(0, scripts().size());
    }

    @Test
    public void showRdAdPlaysTheLoadedVideoThenIsNotReadyUntilTheReloadArrives() {
        CsjSdkMgr.loadRdAd();
        runQueuedTasks();
        CsjSdkMgr.showRdAd();
        // The stub plays the video within showRdAd, so all three scripts are there before the
        // queue runs; the stub's reward callback adds no script.
        assertEquals(Arrays.asList("window.CsjSdkRdCallFunc(\"视频展示\")", "window.CsjSdkRdCallFunc(\"视频观看完毕\")",
                "window.CsjSdkRdCallFunc(\"视频关闭\")"), scripts());
        // Showing uses up the loaded ad and queues a reload, which makes it ready again once the
        // queue has run.
        assertFalse(CsjSdkMgr.rdIsReady());
        runQueuedTasks();
        assertTrue(CsjSdkMgr.rdIsReady());
    }
}
