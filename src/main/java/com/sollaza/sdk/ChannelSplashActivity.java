/*
 * Runs the launch screen: it makes sure two runtime permissions are held, starts the ad SDK, shows
 * a splash ad in the splash_view container and then hands over to SecActivity. Each way out ends
 * in jumpGame, which starts the next screen and finishes this one: SDK init failing, a permission
 * being refused, or the ad timing out, failing or closing. The back key is swallowed only while
 * the ad container has been looked up and is visible.
 */
package com.sollaza.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.SolbeMex.game.R;
import com.glink.glinklibrary.ads.SplashAD;
import com.glink.glinklibrary.base.listener.ADListener;
import com.glink.glinklibrary.base.listener.SplashListener;
import com.glink.glinklibrary.entity.ADInfo;
import com.glink.glinklibrary.manager.GLinkADManager;
import com.glink.glinklibrary.utils.ADLog;

public class ChannelSplashActivity extends Activity {

    /**
     * Holds this same activity, set in onCreate; jumpGame finishes through it.
     */
    public Activity cons;
    /**
     * Stays null until showSplash runs, so before then the back key behaves normally.
     */
    public FrameLayout splashView ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        cons = this;

        // Both permissions must already be granted to go straight to the ads. Otherwise, or if the
        // check throws, the same request with code 1 is made and onRequestPermissionsResult
        // carries on.
        try{
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)==PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED){
                initAds();

            }else{
                ActivityCompat.requestPermissions(this,new String[] {Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
            }
        }catch(Exception e){
            ActivityCompat.requestPermissions(this,new String[] {Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        }

    }

    public void initAds(){
        ADLog.log_E("initAds ===================== initAds");
        // Success starts the one-second wait for the splash, and Failed goes straight to the game,
        // so the screen does not stall when the SDK can't start.
        GLinkADManager.init(this, new ADListener() {
            @Override
            public void Success() {
                ADLog.log_E("SplashAD ===================== suc");
                // Waits one second after SDK init before asking for the splash ad, unless the user
                // has left the screen by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run(){
                        if(!isFinishing())
                            showSplash();
                    }
                }, 1000);

            }

            @Override
            public void Failed(String msg) {
                ADLog.log_E("SplashAD ===================== false");
                jumpGame();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result, for READ_PHONE_STATE, decides, so refusing storage alone still
        // loads ads. An empty result array, as when the request is cancelled, goes to the game,
        // and the request code is not checked.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            initAds();
        } else {
            jumpGame();
        }
    }

    public void showSplash(){
        splashView = findViewById(R.id.splash_view);
        ADInfo info = new ADInfo();
        info.setAdView(splashView);
        //加载开屏广告
        SplashAD splashAD = new SplashAD(this, "Splash");
        // Timeout, failure and close each move on to the game; click, show and ready only log.
        splashAD.getSplashAD(this, info, new SplashListener() {
            @Override
            public void onTimeOut() {
                //请处理开屏倒计时结束后的逻辑
                jumpGame();
            }

            @Override
            public void onFail(String errorCode, String msg) {
                //请处理开屏广告加载失败的逻辑
                ADLog.log_E("SplashAD onFail: " + msg);
                jumpGame();
            }

            @Override
            public void onClicked() {
                //请处理开屏广告被点击的逻辑
                ADLog.log_E("SplashAD onClicked");
            }

            @Override
            public void onShow() {
                //请处理开屏广告展示成功的逻辑
                ADLog.log_E("SplashAD onShow");
            }

            @Override
            public void onClose() {
                //请处理开屏广告被关闭的逻辑，例如：跳转主界面或者退出应用
                ADLog.log_E("SplashAD onClose");
                jumpGame();
            }

            @Override
            public void onReady() {
                //请处理广告调用接口成功的逻辑
                ADLog.log_E("SplashAD onReady");
            }

        });
    }

    /**
     * Opens SecActivity and finishes the splash, so going back from the game does not return here.
     */
    public void jumpGame(){
        Intent intent = new Intent();
        intent.setClass(this, SecActivity.class);
        startActivity(intent);

        cons.finish();
    }

    /**
     * 拦截按键事件（KEYCODE_BACK ）
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && splashView != null && splashView.getVisibility() == View.VISIBLE) {
            // 当广告控件展示的时候，点击返回键屏蔽掉
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            // Runs after super.onDestroy; any exception from either call is caught and dropped.
            GLinkADManager.onDestory(this);
        }catch (Exception e){

        }

    }

}
