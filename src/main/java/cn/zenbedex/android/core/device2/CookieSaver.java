package cn.zenbedex.android.core.device2;

/** Keeps the session cookie the SDK's server last set. */
public class CookieSaver {

    private static final CookieSaver instance = new CookieSaver();
    /**
     * Volatile, so a cookie saved on one thread is seen by the others.
     */
    private volatile String cookie;

    public static CookieSaver getInstance() {
        return instance;
    }

    public void saveCookie(String cookie) {
        this.cookie = cookie;
    }

    String getCookie() {
        return cookie;
    }
}
