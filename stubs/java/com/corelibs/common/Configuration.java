package com.corelibs.common;

/**
 * Stand-in for the com.corelibs base library: global switches. The network client reads the
 * logging switch on every request, so it may be turned on after RetrofitFactory.init.
 */
public class Configuration {

    private static volatile boolean loggingNetworkParams;

    /** Logs each request's URL and form parameters (log tag "Network"). */
    public static void enableLoggingNetworkParams() {
        loggingNetworkParams = true;
    }

    public static boolean isLoggingNetworkParams() {
        return loggingNetworkParams;
    }
}
