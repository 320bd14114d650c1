/*
 * Starts the app's shared services once per process: onCreate calls init, which records this
 * instance for getInstance, then sets up toasts, two Retrofit base addresses under SERVER,
 * preferences, network-parameter logging, file downloads, the gallery picker, RongIM, JPush and
 * ShareSDK. getInstance returns null until onCreate has run.
 */
package com.bm.ttv;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.bm.ttv.model.bean.VoiceIntroduceBean;
import com.corelibs.api.RetrofitFactory;
import com.corelibs.common.Configuration;
import com.corelibs.utils.GalleryFinalConfigurator;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.liulishuo.filedownloader.FileDownloader;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    public static App app;

    /** The server's address: the system property "ttv.server", else the address the app was built with. */
    public static final String SERVER = System.getProperty("ttv.server", "http://203.0.113.10:8088");


    /**
     * Voice introduction list held on the application object, so every screen that reaches it
     * through getInstance reads and writes the same list.
     */
    public List<VoiceIntroduceBean> voiceIntroduceBeans = new ArrayList<>();


    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
        // during init.
        MultiDex.install(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }


    public static App getInstance() {
        return app;
    }

    private void init() {
        // Assigned first so that anything called below that uses getInstance already sees this
        // instance.
        app = this;

        ToastMgr.init(getApplicationContext());
        RetrofitFactory.init(SERVER + "/scenicspotVoice/app/third/");
        RetrofitFactory.init2(SERVER + "/scenicspotVoice/app/");
        PreferencesHelper.init(this);
        Configuration.enableLoggingNetworkParams();

        FileDownloader.init(getApplicationContext());

        GalleryFinalConfigurator.config(getApplicationContext());


        RongIM.init(this);

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);


        ShareSDK.initSDK(this);

    }


}
