/*
 * Central ad controller that the game's main activity sets up once through initMadsSdk; later
 * calls rely on the activity stored there. After the ad SDK reports init success it waits two
 * seconds, then builds the banner, the interstitial and the rewarded video, each guarded by its
 * on/off flag. A background Timer reloads the banner by posting to the UI thread. The interstitial
 * reloads after each close or when a check finds it not ready, and the rewarded video is destroyed
 * and rebuilt after each result, which goes to the JS side through ConchJNI. The time a video
 * starts showing is stored with StoreUtils, and showInters reads it to space out interstitials.
 */
package com.sollaza.sdk;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.SolbeMex.game.R;
import com.sollaza.sdk.platform.LogUtil;
import com.sollaza.sdk.platform.StoreUtils;
import com.glink.glinklibrary.ads.BannerAD;
import com.glink.glinklibrary.ads.InterstitialAD;
import com.glink.glinklibrary.ads.RewardRewardVideoAD;
import com.glink.glinklibrary.base.listener.ADListener;
import com.glink.glinklibrary.base.listener.BannerListener;
import com.glink.glinklibrary.base.listener.InterstitialListener;
import com.glink.glinklibrary.base.listener.RewardVideoListener;
import com.glink.glinklibrary.entity.ADInfo;
import com.glink.glinklibrary.entity.ADType;
import com.glink.glinklibrary.manager.GLinkADManager;
import com.glink.glinklibrary.utils.ADLog;

import java.util.Timer;
import java.util.TimerTask;

import layaair.game.browser.ConchJNI;

public class MAdsManager {

    // 获取唯一可用的对象
    private static MAdsManager instance = null;
    //主activity
    private Activity mainAct;

    private MAdsManager() {

    }

    /**
     * Creates the single instance on the first call and returns that same one afterwards.
     */
    public static MAdsManager getInstance() {
        if(null == instance)
            instance = new MAdsManager();
        return instance;
    }

    /**
     * Field initializers run top to bottom, so this must stay above the three flags that copy its
     * value; all three start true.
     */
    private boolean defaultsOpen = true;
    //广告开关
    private boolean isBannerOpen = defaultsOpen;
    private boolean isIntersOpen = defaultsOpen;
    private boolean isVideosOpen = defaultsOpen;

    /**
     * Stores the activity used by all later calls. Only a successful SDK init schedules initDelay
     * two seconds later. On failure nothing is built, so the get*Flag checks return false and the
     * show calls do nothing.
     */
    public void initMadsSdk(Activity pMainAct) {
        mainAct = pMainAct;
        GLinkADManager.init(mainAct, new ADListener() {
            @Override
            public void Success() {
                ADLog.log_E("=============== init ads suc");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run(){
                        MAdsManager.this.initDelay();
                    }
                }, 2000);

            }

            @Override
            public void Failed(String msg) {
                ADLog.log_E("=============== init ads fail");
            }
        });
    }

    private void initDelay() {
        ADLog.log_E("=============== init ads delay");
        // The reload timer starts only together with the banner, so with banners off there is no
        // polling.
        if(isBannerOpen){
            initBanner();
            TimerTaskSave();
        }
        if(isIntersOpen)
            initInters();
        if(isVideosOpen)
            initVideo();
    }

    public void initOhers() {
        mainAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }
    /*===================================Banner======================================*/
    private BannerAD banner;
    private  FrameLayout bannerView = null;
    //是否允许轮询
    private int limit_cnt = 0;
    //banner 是否被关闭
    private boolean isCloseBanner = false;
    /**
     * Counts the timer ticks skipped since a close; once it passes 2 it resets together with
     * isCloseBanner.
     */
    private int isCloseBannerCnt = 0;

    private void initBanner() {
        //需要自己添加 bannerView
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The inflated layout is laid over the activity's existing content at full size, and only
        // its app_layout_banner child holds the ad.
        View view = LayoutInflater.from(mainAct).inflate(R.layout.activity_banner, null);
        mainAct.addContentView(view,params);

        bannerView = view.findViewById(R.id.app_layout_banner);
        // Without that child, setup stops here and no banner is created or loaded.
        if(bannerView == null) {
            ADLog.log_E("Banner =============== bannerView is null");
            return;
        }
        //传入adView
        ADInfo tmpInfo = new ADInfo();
        tmpInfo.adType = ADType.BANNER;
        tmpInfo.setAdView(bannerView);
        //设置高度
        tmpInfo.adHeigth = 100;
        //初始化banner
        banner = new BannerAD(mainAct, tmpInfo, "Banner");
        // onReady resets limit_cnt to 1 and each onFail adds one, which the timer uses to stop
        // reloading after repeated failures; onClose makes the timer skip its next few ticks.
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onReady() {
                ADLog.log_E("Banner =============== onReady");
                MAdsManager.this.limit_cnt = 1;
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ADLog.log_E("Banner =============== onFail： code: " + errorCode + "   msg:" + msg);
                MAdsManager.this.limit_cnt ++;
            }

            @Override
            public void onClicked() {
                ADLog.log_E("Banner =============== onClicked");
            }

            @Override
            public void onShow() {
                ADLog.log_E("Banner =============== onShow");
            }

            @Override
            public void onClose() {
                ADLog.log_E("Banner =============== onClose");
                MAdsManager.this.isCloseBanner = true;
            }
        });
        loadBanner();
    }

    /**
     * Posts to the UI thread because it is also called from the Timer's background thread.
     */
    private void loadBanner() {
        mainAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ADLog.log_E("Banner =============== loadBanner");
                banner.load();
            }
        });
    }

    public void showBanner() {
        if(bannerView!=null){
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    public void hideBanner() {
        if(bannerView!=null){
            bannerView.setVisibility(View.GONE);
        }
    }

    /*===================================InterstitiaL======================================*/
    //插屏广告
    private InterstitialAD interstitial = null;
    /**
     * Both are read again from StoreUtils on every showInters call.
     */
    Long interstitialCloseTime;
    Long interstitialInterval;

    private void initInters() {
        interstitial = new InterstitialAD(mainAct, "Interstitial");
        interstitial.init();
        interstitial.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onReady() {
                ADLog.log_E("Inters ===================== onReady ");
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ADLog.log_E("Inters ===================== onFail： code: " + errorCode + "   msg:" + msg);
            }

            @Override
            public void onClicked() {
                ADLog.log_E("Inters ===================== onClicked");
            }

            @Override
            public void onShow() {
                ADLog.log_E("Inters ===================== onShow");
            }

            @Override
            public void onClose() {
                MAdsManager.this.loadInters();
                ADLog.log_E("Inters ===================== onClose");
            }
        });
        loadInters();
    }

    private void loadInters(){
        mainAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //加载广告
                if(MAdsManager.this.interstitial != null){
                    MAdsManager.this.interstitial.load();
                }
            }
        });
    }

    /**
     * When the ad is not ready it asks for a load and then reads isReady again. If called off the
     * UI thread the load is only posted, so that second read sees the state from before it.
     */
    public boolean getIntersFlag() {
        ADLog.log_E("=============== getIntersFlag");
        boolean ret = false;
        if(interstitial != null){
            if(!interstitial.isReady())
                loadInters();
            ret = interstitial.isReady();
        }
        return ret;
    }

    /**
     * Goes ahead only once interstitialInterval seconds have passed since the stored time, which
     * the rewarded video's onShow writes. For example, with the default 30 and a video shown 12 s
     * ago, sub_second is 12 and the call returns. With nothing stored the time is 0, so the gap is
     * huge and the ad may show. A stored interval that isn't a whole number makes Long.parseLong
     * throw.
     */
    public void showInters() {
        interstitialCloseTime = StoreUtils.getLong(mainAct,"interstitialCloseTime",0L);
        interstitialInterval = Long.parseLong(StoreUtils.getString(mainAct,"interstitialInterval","30"));

        //间隔时长（秒）
        Long sub_second = (System.currentTimeMillis()-interstitialCloseTime)/1000;
        LogUtil.log_E(sub_second+"======"+interstitialCloseTime+"=============== showInters1"+ interstitialInterval);
        if (sub_second < interstitialInterval)
            return;
        ADLog.log_E("=============== showInters");
        // A ready ad is shown; otherwise a load is requested and this call shows nothing.
        mainAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(MAdsManager.this.interstitial != null){
                    if(MAdsManager.this.interstitial.isReady())
                        MAdsManager.this.interstitial.show();
                    else
                        loadInters();
                }
            }
        });
    }
    /*===================================RewardedVideo======================================*/
    private  RewardRewardVideoAD rewardRewardVideoAD = null;
    /**
     * Shared by every listener built in initVideo: set on reward, cleared on failure and after
     * each report.
     */
    private boolean isReward = false;

    private void initVideo(){
        ADLog.log_E("=============== initVideo");
        rewardRewardVideoAD = new RewardRewardVideoAD(mainAct, "Video");
        rewardRewardVideoAD.init();
        // Each initVideo builds a fresh listener, so isRewardSent starts false for every new ad.
        rewardRewardVideoAD.setRewardVideoListener(new RewardVideoListener() {
            // Set once this ad's reward is reported, so its close sends no second report.
            private boolean isRewardSent = false;

            @Override
            public void onReward() {
                isReward = true;
                isRewardSent = true;
                ADLog.log_E("video ad is onReward");
                // Reporting here destroys this ad and builds the next one right away.
                PlayVideoCallBack();
            }

            @Override
            public void onReady() {
                ADLog.log_E("video ad is ready");
            }

            @Override
            public void onFail(String errorCode, String msg) {
                isReward = false;
                ADLog.log_E("video ad is fail"+", code: "+errorCode+"    msg:"+msg);
                // A failure only clears the flag and shows a toast; no result is sent to JS from
                // here.
                Toast.makeText(mainAct,"视频播放失败" + msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onClicked() {
                ADLog.log_E("video ad is onClicked");
            }

            @Override
            public void onShow() {
                //设置当前时间
                StoreUtils.putLong(mainAct,"interstitialCloseTime",System.currentTimeMillis());
                ADLog.log_E("video ad is onshow");

            }

            @Override
            public void onClose() {
                // Closing without a reward reports 0 and rebuilds the ad.
                if(!isRewardSent)
                    PlayVideoCallBack();
                ADLog.log_E("video ad is onClose");
            }
        });
        loadVideo();
    }

    private void loadVideo() {
        mainAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(MAdsManager.this.rewardRewardVideoAD != null){
                    //加载广告
                    MAdsManager.this.rewardRewardVideoAD.load();
                }
            }
        });
    }

    /**
     * Returns true only if the ad is ready now. When it isn't, it asks for a load and still
     * returns false, so a later check may succeed.
     */
    public boolean getVideoFlag() {
        ADLog.log_E("=============== getVideoFlag");
        boolean ret = false;
        if(rewardRewardVideoAD != null){
            if(!rewardRewardVideoAD.isReady()) {
                loadVideo();
            }else {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * A ready ad is shown; otherwise a load is requested, nothing is shown and no result reaches
     * JS.
     */
    public void showVideo() {
        ADLog.log_E("=============== showVideo");
        mainAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(MAdsManager.this.rewardRewardVideoAD != null){
                    if(MAdsManager.this.rewardRewardVideoAD.isReady())
                        MAdsManager.this.rewardRewardVideoAD.show();
                    else
                        loadVideo();
                }
            }
        });
    }

    /**
     * Sends JS 1 if a reward arrived since the last report, else 0. It then clears the flag and,
     * as a destroyed ad can't load again, sets up and loads a new ad for the next video.
     */
    private void PlayVideoCallBack()
    {
        if(rewardRewardVideoAD != null)
            rewardRewardVideoAD.destroy();

        //结果回传给 JS
        if(isReward)
            ConchJNI.RunJS("AdPlugin.getVideoFlagBack(1)");
        else
            ConchJNI.RunJS("AdPlugin.getVideoFlagBack(0)");
        isReward = false;
        //加载，以便下一个广告
        initVideo();
    }

    /**
     * Starts a background Timer that first fires after 20 seconds and then every bannerInterval
     * seconds (default "30", so 30000 ms); each call starts another Timer. A tick gives up once
     * limit_cnt exceeds 5, for example after six failures from the start or five after the last
     * onReady. It skips ticks after a close, and otherwise reloads the banner.
     */
    public void TimerTaskSave (){
        Timer timer = new Timer();

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                ADLog.log_E("TimerTaskSave ================= limit_cnt : " + MAdsManager.this.limit_cnt);
                if(MAdsManager.this.limit_cnt > 5)
                    return;
                if(MAdsManager.this.isCloseBanner){
                    MAdsManager.this.isCloseBannerCnt ++;
                    // Example: after a close the ticks raise the count to 1, 2 and 3, and at 3
                    // both reset; all three ticks return, and the fourth loads again, about 90 s
                    // later with the default interval.
                    if(MAdsManager.this.isCloseBannerCnt > 2) {
                        MAdsManager.this.isCloseBannerCnt = 0;
                        MAdsManager.this.isCloseBanner = false;
                    }
                    return;
                }
                loadBanner();
            }
        };

        //banner重新加载间隔（秒）
        int bannerInterval = Integer.parseInt(StoreUtils.getString(mainAct, "bannerInterval","30"));

        LogUtil.log_E("Banner 重新load 间隔时间======" + bannerInterval);
        timer.scheduleAtFixedRate(task,20000,bannerInterval*1000);
    }
}
