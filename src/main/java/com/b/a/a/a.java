/*
 * Keeps one process-wide WeChat OpenSDK API. a(Context, String) builds the single instance and
 * registers the app id, and b() returns it. A share takes two steps: one of the two a overloads
 * builds a b request holding a webpage or image message decoded from a drawable resource, then
 * a(b, int) sets the scene and sends it. c() sends a login request and d() asks whether WeChat is
 * installed. The static accessors read the field that a(Context, String) sets, so that call must
 * come first, and d() throws a NullPointerException before it.
 */
package com.b.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat helper: the app's one WeChat API, set up by a(Context, String) at start, and the requests
 * that NativeHelper sends through it.
 */
public class a {
    /**
     * Set only by a(Context, String); a second call replaces it, while callers that already hold
     * the earlier b() result keep the old API.
     */
    private static a helper = null;
    private final Context context;
    private final IWXAPI api;

    // A share request; its scene is set when it is sent.
    public static class b extends SendMessageToWX.Req {
        b(WXMediaMessage message) {
            this.message = message;
        }
    }

    private a(Context context, String appId) {
        // The application context is kept instead of the activity that was passed in, so the
        // long-lived helper holds no activity.
        this.context = context.getApplicationContext();
        this.api = WXAPIFactory.createWXAPI(this.context, appId, false);
        // WeChat accepts requests from this API only after the app id has been registered with it.
        this.api.registerApp(appId);
    }

    public static void a(Context context, String appId) {
        helper = new a(context, appId);
    }

    public static a b() {
        return helper;
    }

    // 微信是否安装
    public static boolean d() {
        return helper.api.isWXAppInstalled();
    }

    // 微信登录
    public void c() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    // 网页分享：thumbResId 为缩略图资源
    public b a(String url, String title, String desc, int thumbResId) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = desc;
        // The drawable is decoded again each time a request is built, on the caller's thread.
        message.setThumbImage(BitmapFactory.decodeResource(context.getResources(), thumbResId));
        return new b(message);
    }

    // 图片分享
    public b a(int imgResId) {
        return new b(new WXMediaMessage(new WXImageObject(BitmapFactory.decodeResource(context.getResources(), imgResId))));
    }

    // scene: SendMessageToWX.Req.WXSceneSession (0) 或 WXSceneTimeline (1)
    public void a(b request, int scene) {
        // The scene is written only at send time, so one built request can go to the chat session
        // (0) and then to the timeline (1).
        request.scene = scene;
        api.sendReq(request);
    }
}
