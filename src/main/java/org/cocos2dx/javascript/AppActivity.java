/*
 * Sets up the game activity, then hands it in order to NativeHelper, to the ad manager together
 * with the engine's frame layout, and to the WeChat helper.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NativeHelper.setApp(this);
        // 穿山甲广告：初始化和布局都要在任何广告之前设置好
        CsjSdkMgr.getInstance().init(this);
        CsjSdkMgr.getInstance().setFrameLayout(mFrameLayout);
        // 微信
        com.b.a.a.a.a(this, "YOUR_WECHAT_APP_ID");
    }
}
