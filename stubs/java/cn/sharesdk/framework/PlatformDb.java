package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's PlatformDb: the one fixed account of a platform, e.g. for "Wechat" the
 * user id "wechat-user-1", the name "Wechat用户", no icon, gender "m" and the token
 * "wechat-token-1".
 */
public class PlatformDb {
    private final String platformName;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String getUserId() {
        return platformName.toLowerCase() + "-user-1";
    }

    public String getUserName() {
        return platformName + "用户";
    }

    public String getUserIcon() {
        return "";
    }

    public String getUserGender() {
        return "m";
    }

    public String getToken() {
        return platformName.toLowerCase() + "-token-1";
    }
}
