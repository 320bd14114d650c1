package cn.jpush.android.api;

import android.content.Context;

/** Stand-in for JPush (the push service): no push server is reached; an alias is always accepted. */
public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) callback.gotResult(0, alias, null);
    }
}
