/*
 * Process-wide singleton holding the activity, the ad SDK manager and the frame layout that the
 * banner and reward video classes share, with static entry points for the script side. Banners are
 * kept as one object per ad code id in a map: created on the first show and dropped on remove. The
 * reward video uses a single object created on first use. init must run before any load, and
 * setFrameLayout before any banner renders.
 */
package org.cocos2dx.javascript;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.HashMap;
import java.util.Map;

public class CsjSdkMgr {
    /**
     * Created on first use by getInstance; removeBnAd and hideBnAd read this field directly.
     */
    private static CsjSdkMgr csjSdkMgr = null;
    private AppActivity app = null;
    private String appId = "YOUR_CSJ_APP_ID";
    private TTAdManager ttAdManager = null;
    public CsjSdkRdAd csjSdkRdAd = null;
    private FrameLayout mFrameLayout = null;

    // key = adId
    private Map<String, CsjSdkBnAd> csjSdkBnAdMap = new HashMap<String, CsjSdkBnAd>();

    private CsjSdkMgr() {

    }

    /**
     * Current frame layout height in pixels, or 100 when no layout is set; a layout not yet
     * measured gives 0.
     */
    public static int getAndroidScreenHeight() {
        CsjSdkMgr manager = CsjSdkMgr.getInstance();
        if (manager.getFrameLayout() != null){
            return manager.getFrameLayout().getHeight();
        }
        return 100;
    }

    /**
     * Same rules as the height, applied to the width.
     */
    public static int getAndroidScreenWidth() {
        CsjSdkMgr manager = CsjSdkMgr.getInstance();
        if (manager.getFrameLayout() != null){
            return manager.getFrameLayout().getWidth();
        }
        return 100;
    }

    // 移除横幅广告
    public static void removeBnAd(String adId) {
        // Unknown ids are ignored, so a second remove for the same id does nothing.
        if (!csjSdkMgr.csjSdkBnAdMap.containsKey(adId)) {
            return;
        }

        // 销毁该adId的广告。
        CsjSdkBnAd csjSdkBnAd = csjSdkMgr.csjSdkBnAdMap.get(adId);
        csjSdkBnAd.destroy();

        // After removal, the next showBnAd for this id creates a new CsjSdkBnAd and loads again.
        csjSdkMgr.csjSdkBnAdMap.remove(adId);
    }

    // 隐藏横幅广告
    public static void hideBnAd(String adId) {
        if (!csjSdkMgr.csjSdkBnAdMap.containsKey(adId)) {
            return;
        }

        CsjSdkBnAd csjSdkBnAd = csjSdkMgr.csjSdkBnAdMap.get(adId);
        csjSdkBnAd.hideBnAd();
    }

    // 显示横幅广告
    public static void showBnAd(String adId, int left, int top, int width, int height) {
        CsjSdkMgr manager = CsjSdkMgr.getInstance();

        // A repeated id reuses its object, so each code id has at most one banner.
        if (!manager.csjSdkBnAdMap.containsKey(adId)) {
            manager.csjSdkBnAdMap.put(adId, new CsjSdkBnAd());
        }

        CsjSdkBnAd csjSdkBnAd = manager.csjSdkBnAdMap.get(adId);
        csjSdkBnAd.showBnAd(adId, left, top, width, height);
    }

    // 加载视频广告
    public static void loadRdAd() {
        CsjSdkMgr csjSdkMgr = CsjSdkMgr.getInstance();
        if (csjSdkMgr.csjSdkRdAd == null) {
            csjSdkMgr.csjSdkRdAd = new CsjSdkRdAd();
        }

        csjSdkMgr.csjSdkRdAd.loadRdAd();
    }

    // 展示视频广告
    public static void showRdAd() {
        CsjSdkMgr csjSdkMgr = CsjSdkMgr.getInstance();
        // With no object yet this only starts a load and shows nothing; the caller must call
        // showRdAd again after the load.
        if (csjSdkMgr.csjSdkRdAd == null) {
            loadRdAd();
        } else {
            csjSdkMgr.csjSdkRdAd.showRdAd();
        }
    }

    // 视频广告是否准备就绪
    public static boolean rdIsReady() {
        CsjSdkMgr csjSdkMgr = CsjSdkMgr.getInstance();
        // False until a load succeeds.
        if (csjSdkMgr.csjSdkRdAd == null) {
            return false;
        } else {
            return csjSdkMgr.csjSdkRdAd.isReady();
        }
    }

    // 单例模式：返回唯一的实例对象。
    public static CsjSdkMgr getInstance() {
        if (csjSdkMgr == null) {
            csjSdkMgr = new CsjSdkMgr();
        }
        return csjSdkMgr;
    }

    // 初始化穿山甲广告服务
    public void init(AppActivity app) {
        // Stored first because getApp returns it to every ad class for threads and views.
        this.app = app;
        //穿山甲初始化
        this.ttAdManager = TTAdSdk.init(this.app, new TTAdConfig.Builder()
                .appId(this.appId)
                .useTextureView(true)
                .appName("APP测试媒体")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(true)
                .directDownloadNetworkType(4)
                .supportMultiProcess(true)
                .asyncInit(true)
                .build());

        this.ttAdManager.requestPermissionIfNecessary(this.app);
    }

    public AppActivity getApp() {
        return this.app;
    }

    public TTAdManager getTTAdManager() {
        return this.ttAdManager;
    }

    public FrameLayout getFrameLayout() {
        return this.mFrameLayout;
    }

    public void setFrameLayout(FrameLayout mFrameLayout) {
        this.mFrameLayout = mFrameLayout;
    }
}
