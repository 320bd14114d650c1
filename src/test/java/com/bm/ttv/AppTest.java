package com.bm.ttv;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import com.bm.ttv.model.bean.AreadDetailBean;
import com.bm.ttv.utils.DownLoadHelper;
import com.bm.ttv.view.entry.LoginActivity;
import com.corelibs.utils.PreferencesHelper;

import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Runs the app from its launcher against the server stand-in, as the start does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected AppHost host;
    /** What the host printed: the screens, toasts and web links a person saw. */
    protected final java.io.ByteArrayOutputStream shown = new java.io.ByteArrayOutputStream();

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Before
    public void createHost() {
        // each test is a fresh app process, with its own storage
        ReflectionHelpers.setStaticField(DownLoadHelper.class, "instance", null);
        host = new AppHost(new PrintStream(shown, true));
    }

    @After
    public void closeHost() {
        host.close();
    }

    /** The device in Beijing, where the server holds attractions. */
    protected void inBeijing() {
        host.location("39.91 116.40 北京市 中国 CN");
    }

    /** Launches the app as on a later run (the guide already seen) and goes to the login screen. */
    protected void openLogin() throws Exception {
        PreferencesHelper.saveData("KEY_APP_START_UP", "false");
        host.launch();
        host.settle(3000);
        host.click("tv_mine");
        assertScreen(LoginActivity.class);
    }

    /** Launches the app, logs in from the Mine tab and is back on the main screen. */
    protected void logInAs(String phone, String password) throws Exception {
        openLogin();
        host.type("et_phone", phone);
        host.type("et_password", password);
        host.click("bt_login");
        host.settle(500);
        for (int i = 0; i < 20 && host.top() instanceof LoginActivity; i++) host.settle(200);
    }

    /** Logs in and opens the settings from the Mine tab's header. */
    protected void openSettings(String account, String password) throws Exception {
        logInAs(account, password);
        host.click("tv_mine");
        host.settle(500);
        host.click("iv_setting");
    }

    /** Registers an account on the server directly, as another device would, with the code sent to it. */
    protected static void registerOnServer(String account, String password, int type) throws Exception {
        post(type == 3 ? "obtainVcodeByMail.htm" : "obtainVCode.htm", "type=reg&userName=" + URLEncoder.encode(account, "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(App.SERVER + "/scenicspotVoice/app/third/register.htm").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("userName=" + URLEncoder.encode(account, "UTF-8") + "&password=" + password + "&type=" + type + "&vCode=" + AppHost.server.lastCode(account))
                .getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"status\":1"));
    }

    /** Turns the date picker's wheels to the date and confirms. */
    protected void pickDate(int year, int month, int day) {
        ((NumberPicker) host.find("np_year")).setValue(year);
        ((NumberPicker) host.find("np_month")).setValue(month);
        ((NumberPicker) host.find("np_day")).setValue(day);
        host.click("btn_confirm");
    }

    /** Launches the app in Beijing as on a later run and taps the home row of the named attraction. */
    protected void openAttraction(String name) throws Exception {
        PreferencesHelper.saveData("KEY_APP_START_UP", "false");
        inBeijing();
        host.launch();
        host.settle(3000);
        tapRow(name);
    }

    /** Taps the shown list row (ll_item) whose tv_name is that name. */
    protected void tapRow(String name) {
        rowOf(host.window(), name).performClick();
        host.settle(1000);
    }

    private static View rowOf(View v, String name) {
        View title = v.findViewById(R.id.tv_name);
        if (v.getId() == R.id.ll_item && v.isShown() && title instanceof TextView && name.equals(((TextView) title).getText().toString()))
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = rowOf(((ViewGroup) v).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    /** Posts a form to an endpoint of the server stand-in, as another device would; returns the answer. */
    protected static String post(String endpoint, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(App.SERVER + "/scenicspotVoice/app/third/" + endpoint).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Caches the server's area list with 中国's province list and 东京都's city list missing. */
    protected static void cacheAreaWithoutSomeLists() {
        List<AreadDetailBean> area = PreferencesHelper.getData("AREA", List.class, AreadDetailBean.class);
        area.get(0).provinceList = null;
        area.get(1).provinceList.get(0).cityList = null;
        PreferencesHelper.saveData("AREA", area);
    }

    protected void assertScreen(Class<? extends Activity> expected) {
        assertEquals(expected, host.top().getClass());
    }
}
