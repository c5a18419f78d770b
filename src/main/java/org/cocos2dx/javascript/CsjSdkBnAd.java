/*
 * Manages one banner ad slot for the script side. The first showBnAd call loads an express banner
 * through the ad SDK. The render callback sizes the returned view in pixels, adds it hidden to the
 * manager's frame layout and reports to the script. Later showBnAd or hideBnAd calls only change
 * its visibility on the UI thread. The fields mTTBannerAd and adView gate every public method, and
 * the manager singleton must already hold the activity, the SDK manager and the frame layout
 * before a load starts.
 */
package org.cocos2dx.javascript;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class CsjSdkBnAd {

    private String adId = "YOUR_BANNER_CODE_ID";
    /**
     * Created on the first load of this slot and reused for every later load.
     */
    private TTAdNative mTTAdNative = null;
    /**
     * Set by the first non-empty load result; destroy does not reset it, so showBnAd never starts
     * another load on this instance afterwards.
     */
    private TTNativeExpressAd mTTBannerAd = null;
    /**
     * Set only when the ad renders; non-null means the view has been added to the manager's frame
     * layout.
     */
    private View adView = null;

    private int left = 0;
    private int top = 0;
    private int width = 100;
    private int height = 50;

    // 显示横幅广告
    public void showBnAd(String codeId, int left, int top, int width, int height) {
        // Until an ad arrives, each call starts another load; only the first ad to arrive is kept.
        // Once an ad has arrived but not yet rendered, the call does nothing. Later calls only make
        // the view visible and ignore the new bounds.
        CsjSdkMgr manager = CsjSdkMgr.getInstance();

        if (mTTBannerAd == null && adView == null) {
            this.loadBnAd(codeId, left, top, width, height);
        } else if (adView != null) {
            // Visibility is changed through runOnUiThread because Android views must be changed on
            // the UI thread.
            manager.getApp().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void hideBnAd() {
        final CsjSdkMgr manager = CsjSdkMgr.getInstance();

        // Both must be set, so hiding before the ad renders does nothing; a banner that renders
        // later is added invisible anyway.
        if (mTTBannerAd != null && adView != null) {
            manager.getApp().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adView.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    // 加载横幅广告
    public void loadBnAd(String codeId, int left, int top, int width, int height) {
        // The bounds are in pixels: the render callback uses the same values directly as layout
        // size and margins.
        this.adId = codeId;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;

        final CsjSdkMgr manager = CsjSdkMgr.getInstance();
        final AppActivity app = manager.getApp();
        // 穿山甲传递的值
        //获取当前手机像素密度
        final float density = app.getResources().getDisplayMetrics().density;
        // Sizes are converted from pixels to dp for the slot by dividing by density and adding 0.5
        // before the int cast, which rounds to nearest: 605 px at density 3.0 gives 201.67 + 0.5,
        // cast to 202; 604 px gives 201.83, cast to 201.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize((int)((width / density) + 0.5F), (int)((height / density) + 0.5F))
                .setImageAcceptedSize((int)((width / density) + 0.5F), (int)((height / density) + 0.5F))
                .build();

        // Needs the manager's TTAdManager, so init must have run before the first load.
        if (mTTAdNative == null) {
            mTTAdNative = manager.getTTAdManager().createAdNative(app);
        }

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // Load errors send nothing to the script; both fields stay null, so the next showBnAd
            // call loads again.
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result, or one from an extra load after an ad has arrived, shows
                // nothing and sends no callback.
                if (list == null || list.size() == 0 || mTTBannerAd != null){
                    return;
                }
                // Only the first ad is used, matching the ad count of 1 requested in the slot.
                mTTBannerAd = list.get(0);
                // 30 * 1000 = 30000 ms is passed as this banner's slide interval.
                mTTBannerAd.setSlideIntervalTime(30 * 1000);
                // The listener is attached before render because render success or failure is
                // reported through it.
                mTTBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // Script callbacks are posted with runOnGLThread so that evalString runs
                        // on the engine's GL thread.
                        manager.getApp().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.CsjSdkBnCallFunc(" + codeId + ",\"横幅点击\")");
                            }
                        });
                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        // After a render failure mTTBannerAd stays set and adView stays null, so
                        // later showBnAd calls on this instance do nothing.
                        manager.getApp().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.CsjSdkBnCallFunc(" + codeId + ",\"横幅加载失败\")");
                            }
                        });
                    }

                    @Override
                    public void onRenderSuccess(View view, float renderedWidth, float renderedHeight) {
                        adView = view;

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                        );

                        // These are the loadBnAd parameters captured by the listener, not the
                        // fields; they set the pixel size and the top-left offset inside the frame
                        // layout.
                        layoutParams.width = width;
                        layoutParams.height = height;
                        layoutParams.leftMargin = left;
                        layoutParams.topMargin = top;

                        adView.setLayoutParams(layoutParams);

                        // The view is hidden before it is added, so a render never shows the
                        // banner by itself; the next showBnAd call makes it visible.
                        manager.getApp().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adView.setVisibility(View.INVISIBLE);
                            }
                        });

                        // Needs the frame layout set on the manager through setFrameLayout.
                        manager.getFrameLayout().addView(adView);

                        // This tells the script the banner is ready, so it can call showBnAd again
                        // to reveal it.
                        manager.getApp().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.CsjSdkBnCallFunc(" + codeId + ",\"横幅展示\")");
                            }
                        });
                    }
                });

                // Starts rendering; success or failure arrives on the listener set above.
                mTTBannerAd.render();
            }
        });
    }

    // 释放广告
    public void destroy() {
        final CsjSdkMgr manager = CsjSdkMgr.getInstance();

        // The ad and the view are released separately and neither field is reset;
        // CsjSdkMgr.removeBnAd drops this instance from its map right after calling this.
        if (mTTBannerAd != null) {
            mTTBannerAd.destroy();
        }

        if (adView != null) {
            // Removal is posted to the UI thread and uses the frame layout the manager holds when
            // the runnable runs.
            manager.getApp().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    manager.getFrameLayout().removeView(adView);
                }
            });
        }
    }
}
