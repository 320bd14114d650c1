package cn.sharesdk.framework;

import java.util.HashMap;

import rx.Scheduler;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Stand-in for ShareSDK's Platform: one fixed account per platform (see PlatformDb). showUser and
 * share report onComplete from a background thread (an io worker), as ShareSDK does; nothing is sent
 * anywhere.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void SSOSetting(boolean disable) {
        // There is no client app and no web page to choose between.
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** The fixed account stays: it is the platform's only user, so the next sign-in gives it again. */
    public void removeAccount(boolean removeCookie) {
    }

    /** Reports the signed-in account (getDb()) as the user info; the account parameter is unused. */
    public void showUser(String account) {
        HashMap<String, Object> res = new HashMap<>();
        res.put("id", db.getUserId());
        res.put("nickname", db.getUserName());
        res.put("icon", db.getUserIcon());
        res.put("gender", db.getUserGender());
        complete(ACTION_USER_INFOR, res);
    }

    /** Reports the share as done, with the shared fields as the result. */
    public void share(ShareParams params) {
        complete(ACTION_SHARE, new HashMap<>(params.map));
    }

    private void complete(final int action, final HashMap<String, Object> res) {
        final PlatformActionListener l = listener;
        if (l == null) return;
        final Scheduler.Worker worker = Schedulers.io().createWorker();
        worker.schedule(new Action0() {
            @Override
            public void call() {
                l.onComplete(Platform.this, action, res);
                worker.unsubscribe();
            }
        });
    }

    /** The fields of one share, by ShareSDK's key names (title, titleUrl, text, imageUrl, url, ...). */
    public static class ShareParams {
        final HashMap<String, Object> map;

        public ShareParams(HashMap<String, Object> map) {
            this.map = new HashMap<>(map);
        }
    }
}
