/*
 * Robolectric tests of NativeHelper's WeChat calls. Each test puts a package named com.tencent.mm
 * on the device through the shadow package manager. It then reads the request back from the intent
 * that the OpenSDK starts and rebuilds it with the request type's Bundle constructor. Scene 0 must
 * reach the chat session and 1 the timeline, while any other value sends nothing.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// WeChat is not on these machines: the tests that need it put a stand-in package of its name on
// Robolectric's device, and read what the SDK sends to it.
@RunWith(RobolectricTestRunner.class)
public class NativeHelperTest {
    private Application application;

    @Before
    public void start() {
        Robolectric.setupActivity(AppActivity.class);
        application = RuntimeEnvironment.getApplication();
    }

    /**
     * A PackageInfo with only the package name is enough: before this call isInstallWeChat is
     * false, and after it the same call is true.
     */
    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(application.getPackageManager()).installPackage(weChat);
    }

    private Bundle sent() {
        // The OpenSDK sends a request by starting a WeChat activity with the request in its
        // extras. getNextStartedActivity also removes that intent, so each call reads the next
        // request, and it returns null when nothing has been sent.
        return shadowOf(application).getNextStartedActivity().getExtras();
    }

    @Test
    public void isInstallWeChatTellsWhetherWeChatIsOnTheDevice() {
        assertFalse(NativeHelper.isInstallWeChat());
        installWeChat();
        assertTrue(NativeHelper.isInstallWeChat());
    }

    @Test
    public void shareUrlToWeChatSendsTheWebpageToTheTargetScene() {
        installWeChat();
        NativeHelper.shareUrlToWeChat("https://example.com/game", "title", "desc", 0);
        // The Bundle constructor reads back the fields that the SDK wrote when it sent the
        // request.
        SendMessageToWX.Req request = new SendMessageToWX.Req(sent());
        assertEquals(SendMessageToWX.Req.WXSceneSession, request.scene);
        assertEquals("title", request.message.title);
        assertEquals("desc", request.message.description);
        assertEquals("https://example.com/game", ((WXWebpageObject) request.message.mediaObject).webpageUrl);
        // Decoding thumbData shows that a thumbnail image was attached, and its width shows which
        // drawable was used.
        Bitmap thumb = BitmapFactory.decodeByteArray(request.message.thumbData, 0, request.message.thumbData.length);
        assertEquals(48, thumb.getWidth());

        NativeHelper.shareUrlToWeChat("https://example.com/game", "title", "desc", 1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, new SendMessageToWX.Req(sent()).scene);
    }

    @Test
    public void shareImgToWeChatSendsTheLauncherImageToTheTargetScene() {
        installWeChat();
        // Only the scene is passed in; the image comes from the launcher drawable, and the decoded
        // width below checks it.
        NativeHelper.shareImgToWeChat(1);
        SendMessageToWX.Req request = new SendMessageToWX.Req(sent());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, request.scene);
        byte[] image = ((WXImageObject) request.message.mediaObject).imageData;
        assertEquals(48, BitmapFactory.decodeByteArray(image, 0, image.length).getWidth());
    }

    @Test
    public void sharesToOtherTargetsSendNothing() {
        installWeChat();
        NativeHelper.shareUrlToWeChat("https://example.com/game", "title", "desc", 2);
        NativeHelper.shareImgToWeChat(2);
        // No activity was started for either call, so neither request reached WeChat.
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void loginByWeChatSendsTheAuthRequest() {
        installWeChat();
        NativeHelper.loginByWeChat();
        assertEquals("snsapi_userinfo", new SendAuth.Req(sent()).scope);
    }
}
