// Stand-in for the ad SDK's express (banner) ad. Rendering makes a plain placeholder view of one
// solid colour at the slot's express size; a click on it is the ad's click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTNativeExpressAd {
    private static final int ERROR_CODE_RENDER = 107;
    private static final int INTERACTION_TYPE_BROWSER = 2;

    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener = null;
    private View expressAdView = null;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    // One ad only: there is nothing to rotate.
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub reports only onRenderSuccess or onRenderFail, at once, and never calls onAdShow,
     * whereas the SDK calls onAdShow when the ad appears.
     */
    public void render() {
        float width = adSlot.getExpressViewAcceptedWidth();
        float height = adSlot.getExpressViewAcceptedHeight();
        if (width <= 0 || height <= 0) {
            listener.onRenderFail(null, "express view size is not positive", ERROR_CODE_RENDER);
            return;
        }
        expressAdView = new View(context);
        expressAdView.setBackgroundColor(Color.rgb(0xFF, 0xB3, 0x00));
        expressAdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAdClicked(view, INTERACTION_TYPE_BROWSER);
            }
        });
        listener.onRenderSuccess(expressAdView, width, height);
    }

    public void destroy() {
        if (expressAdView != null) {
            expressAdView.setOnClickListener(null);
        }
        expressAdView = null;
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
