/*
 * Static helpers for the script side. They build a share request, either a web link with title,
 * description and launcher icon or the launcher icon image, and send it with a WeChat scene for
 * chat or timeline. They pass the install check and the login call on to a.d() and a.b().c(), and
 * set the activity's soft-input mode. setApp must run before moveUpViewWhenInput, which uses the
 * stored activity.
 */
package org.cocos2dx.javascript;

import android.view.WindowManager;

import com.b.a.a.a;
import com.sanguowanzhuan.game.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class NativeHelper {

    /**
     * Set by setApp; only moveUpViewWhenInput reads it.
     */
    private static AppActivity app;

    /**
     * Share target values from the script; any other value sends nothing.
     */
    private static final int FRIEND = 0;            //分享给朋友
    private static final int FRIENDS = 1;           //分享到朋友圈

    public static void setApp(AppActivity app)
    {
        NativeHelper.app = app;
    }

    public static void shareUrlToWeChat(String weburl, String title, String desc, int target) {

        // The request is built before the target is checked, so an unknown target builds it but
        // sends nothing.
        a.b request = a.b().a(weburl, title, desc, R.mipmap.ic_launcher);
        // Target 0 goes to the chat scene, 1 to the timeline scene.
        switch (target)
        {
            case FRIEND:
                a.b().a(request, SendMessageToWX.Req.WXSceneSession);
                break;

            case FRIENDS:
                a.b().a(request, SendMessageToWX.Req.WXSceneTimeline);
                break;

            default:
                return;
        }
    }

    public static void shareImgToWeChat(int target)
    {
        a.b request = a.b().a(R.mipmap.ic_launcher);
        // As for links, only FRIEND (0) and FRIENDS (1) are sent, to the scene of the same value.
        if (target == FRIEND || target == FRIENDS)
        {
            a.b().a(request, target);
        }
    }

    public static boolean isInstallWeChat()
    {
        return a.d();
    }

    public static void loginByWeChat() {
        a.b().c();
    }

    // true: SOFT_INPUT_ADJUST_PAN (32), false: SOFT_INPUT_ADJUST_NOTHING (48)
    public static void moveUpViewWhenInput(final boolean adjustPan) {
        // Posted to the UI thread because Android window changes must run there.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.getWindow().setSoftInputMode(adjustPan
                        ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
        });
    }
}
