/*
 * Loads and shows one reward video at a time through the ad SDK and reports its events to the
 * script as strings through window.CsjSdkRdCallFunc. loadRdAd requests an ad and stores the one
 * delivered. showRdAd either plays the stored ad on the UI thread or, when none is held, starts a
 * load instead. Closing an ad clears the stored one and starts the next load at once. The manager
 * singleton supplies the activity and the SDK manager.
 */
package org.cocos2dx.javascript;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class CsjSdkRdAd {
    /**
     * Code id sent with every request; no method here changes it.
     */
    private String adId = "YOUR_REWARD_VIDEO_CODE_ID";
    /**
     * Created on the first load and reused for every reload.
     */
    private TTAdNative mTTAdNative = null;
    private TTRewardVideoAd mttRewardVideoAd = null;

    // 广告预加载是否成功
    public boolean isReady() {
        // True from a successful load until that ad closes; false again until the reload succeeds.
        return mttRewardVideoAd != null;
    }
    // 加载视频广告
    public void loadRdAd() {
        // The slot is rebuilt on each load with the same fixed values: ad count 2, reward amount
        // 3, a fixed user id and orientation 1.
        final CsjSdkMgr manager = CsjSdkMgr.getInstance();

        // 穿山甲传递的值
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("user123")
                .setOrientation(1)
                .setMediaExtra("media_extra")
                .build();

        if (mTTAdNative == null){
            mTTAdNative = manager.getTTAdManager().createAdNative(manager.getApp());
        }

        // Returns at once; the outcome arrives on the listener below.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // A failed load reports to the script and does not retry; isReady stays false until
            // loadRdAd runs again, for example from showRdAd.
            @Override
            public void onError(int code, String message) {
                manager.getApp().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.CsjSdkRdCallFunc(\"视频加载失败\")");
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Each successful load replaces any ad already held.
                mttRewardVideoAd = ttRewardVideoAd;

                // Set on each newly loaded ad so that its show, close, completion and skip events
                // reach the script.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        manager.getApp().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.CsjSdkRdCallFunc(\"视频展示\")");
                            }
                        });
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // The close callback is queued before the reload starts. The closed ad
                        // can't be shown again, so it is dropped now.
                        manager.getApp().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.CsjSdkRdCallFunc(\"视频关闭\")");
                            }
                        });

                        // 每次视频关闭后，进行下一个加载。
                        mttRewardVideoAd = null;
                        loadRdAd();
                    }

                    @Override
                    public void onVideoComplete() {
                        manager.getApp().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.CsjSdkRdCallFunc(\"视频观看完毕\")");
                            }
                        });
                    }

                    // Video errors and reward verification send nothing to the script.
                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        manager.getApp().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.CsjSdkRdCallFunc(\"视频跳过\")");
                            }
                        });
                    }
                });

                // Download events for the advertised app are received but not acted on.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }
                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }
                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }
                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }
                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }
        });
    }

    // 展示视频广告
    public void showRdAd() {
        final CsjSdkMgr manager = CsjSdkMgr.getInstance();

        // With no ad held, this starts a load instead of showing, so the first show after a close
        // or a failed load needs a second call once the load succeeds.
        if (mttRewardVideoAd == null) {
            loadRdAd();
        } else {
            // 需要在主线程里运行
            manager.getApp().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The ad field is read when the runnable runs, not when it is posted.
                    mttRewardVideoAd.showRewardVideoAd(manager.getApp());
                }
            });
        }
    }
}
