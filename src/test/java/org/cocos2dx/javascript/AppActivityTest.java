/*
 * Robolectric tests of the start-up wiring: AppActivity hands itself and its frame layout to the
 * managers, the ad manager reports the laid-out frame layout's size as the screen size, and
 * NativeHelper switches the window's soft-input mode.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;

    @Before
    public void start() {
        // setupActivity takes the activity through create, start, resume and visible, so the frame
        // layout has been laid out before each test runs.
        activity = Robolectric.setupActivity(AppActivity.class);
    }

    @Test
    public void startHandsTheActivityAndItsFrameLayoutToTheManagers() {
        // The content view's first child is the frame layout that the engine activity set as its
        // content.
        FrameLayout frameLayout = (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(activity, CsjSdkMgr.getInstance().getApp());
        assertSame(frameLayout, CsjSdkMgr.getInstance().getFrameLayout());
        assertNotNull(CsjSdkMgr.getInstance().getTTAdManager());
        assertNotNull(com.b.a.a.a.b());
    }

    @Test
    public void screenSizeIsTheLaidOutFrameLayoutSize() {
        FrameLayout frameLayout = CsjSdkMgr.getInstance().getFrameLayout();
        // Without a positive size, zeros on both sides of the equality checks would prove nothing,
        // because they would only mean that no layout pass had run.
        assertTrue(frameLayout.getWidth() > 0 && frameLayout.getHeight() > 0);
        assertEquals(frameLayout.getWidth(), CsjSdkMgr.getAndroidScreenWidth());
        assertEquals(frameLayout.getHeight(), CsjSdkMgr.getAndroidScreenHeight());
    }

    @Test
    public void moveUpViewWhenInputSetsPanOrNothing() {
        // True must give the pan mode and false the nothing mode, and each call must overwrite the
        // mode set before it.
        NativeHelper.moveUpViewWhenInput(true);
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN, activity.getWindow().getAttributes().softInputMode);
        NativeHelper.moveUpViewWhenInput(false);
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING, activity.getWindow().getAttributes().softInputMode);
    }
}
