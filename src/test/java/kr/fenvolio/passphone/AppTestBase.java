/*
 * Gives each Robolectric test a fresh ApiServer, a PhoneDataProvider answering contact, call-log
 * and mms-sms URIs, granted permissions and a line number, and checks after each test that nothing
 * was logged under OkHttp. Helpers build on this setup. post sends form data straight to the
 * server, so tests can set up and check server state without the app. member and login create the
 * app's user, start, next and follow move between activities, and the waiting helpers all loop
 * through idleUntil, which pumps the main looper until a condition holds.
 */
package kr.fenvolio.passphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import kr.fenvolio.passphone.API.ApiService;
import kr.fenvolio.passphone.CustomView.CustomDialog;
import kr.fenvolio.passphone.Data.Member;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import standin.PhoneDataProvider;

/**
 * Starts the stand-ins as the phone would have them: the API stand-in reached through the JVM's
 * proxy and trust store settings, the phone's data provider, the app's permissions and a line number.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The line number given to TelephonyManager and the phone number every member joins and logs
     * in with, so the app and the server agree on one account.
     */
    protected static final String LINE = "01012345678";

    protected Application app;
    protected ApiServer server;
    /**
     * Controller for the provider created in startStandIns; kept so stopStandIns can shut it down.
     */
    private ContentProviderController<PhoneDataProvider> phone;

    @Before
    public void startStandIns() {
        // Each test gets a new ApiServer, so server state from one test does not carry into the
        // next.
        app = RuntimeEnvironment.getApplication();
        server = new ApiServer();
        // HTTPS connections that use the JVM's default proxy settings, including post below, go to
        // the local server, whose port server.start() returns. Request URLs stay the same.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.start()));
        // The trust store lets TLS validation accept the certificate the local server presents.
        System.setProperty("javax.net.ssl.trustStore", ApiServer.KEY_STORE);
        System.setProperty("javax.net.ssl.trustStorePassword", ApiServer.KEY_STORE_PASSWORD);

        ProviderInfo info = new ProviderInfo();
        // Several authorities separated by semicolons let one provider answer contacts, call-log
        // and mms-sms URIs.
        info.authority = "com.android.contacts;call_log;mms-sms";
        phone = Robolectric.buildContentProvider(PhoneDataProvider.class).create(info);

        // Granting these up front keeps the app from stopping at runtime permission requests for
        // contacts, phone state, phone numbers and calls.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.CALL_PHONE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number(LINE);
        // Making the app the default dialer lets code that checks for that role go ahead.
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        // Statics fields are static and outlive a single test in the same JVM. Resetting the user
        // and calling updateHidePhoneNumbers with null starts every test with no logged-in member.
        Statics.USER_DATA = null;
        Statics.updateHidePhoneNumbers(app, null);
    }

    @After
    public void stopStandIns() {
        // Stops the server and shuts the provider down so the next test can start new ones.
        server.stop();
        phone.shutdown();
        // The app's HTTP clients log under the tag OkHttp: none of the API's traffic may show there.
        assertTrue(ShadowLog.getLogsForTag("OkHttp").isEmpty());
    }

    /** Posts form fields straight to the API stand-in and returns its JSON. */
    protected String post(String endpoint, String... fields) {
        try {
            StringBuilder form = new StringBuilder();
            // fields alternates names and values. For example, fields a, 1, b, 2 gives the body
            // a=1&b=2. Only values are URL-encoded, so names must already be form-safe. An odd
            // count throws on fields[i + 1], and the catch below rethrows that as a
            // RuntimeException.
            for (int i = 0; i < fields.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            // The URL is the app's own API base plus the endpoint, so the request goes through the
            // proxy set up above.
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiService.API_BASE_URL + endpoint).openConnection();
            // setDoOutput makes this a request with a body, sent as POST.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // The whole response body is read as UTF-8. An error status makes getInputStream
            // throw, which surfaces as a RuntimeException.
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected Member login(String phone) {
        // The login response JSON is parsed straight into the app's Member type.
        return new Gson().fromJson(post("login.php", "phone", phone), Member.class);
    }

    /** Joins a member with the given lock, logs it in and keeps it as the app's member. */
    protected Member member(int lockType, String lock) {
        // Joins with fixed profile fields and LINE, so each test's member is keyed by the same
        // number.
        post("join.php", "name", "홍길동", "email", "hong@example.com", "password", "pw", "phone", LINE);
        // A negative lockType skips setLock and leaves the member with no lock. AppStart relies on
        // this with -1.
        if (lockType >= 0) {
            // Logs in first to get the member's idx, which setLock needs.
            post("setLock.php", "memberIdx", "" + login(LINE).getIdx(), "lockType", "" + lockType, "phonePassword", lock);
        }
        // Logs in again after setLock so the stored member carries the lock that was just set.
        Statics.USER_DATA = login(LINE);
        // Stores the phone number in the app's preferences, where it is saved for the app's own
        // reads.
        app.getSharedPreferences("pref", 0).edit().putString("phoneNumber", LINE).commit();
        return Statics.USER_DATA;
    }

    /** MainActivity for a member with a password lock. */
    protected MainActivity main() {
        member(0, "1234");
        return start(MainActivity.class, new Intent());
    }

    /** Clicks a drawer label as a tap on its row would. */
    protected void menu(MainActivity main, String label) {
        // Finds the drawer child whose text equals label by scanning each group and child in
        // order; the first match wins.
        ExpandableListView lv = main.findViewById(R.id.lvMenu);
        ExpandableListAdapter adapter = lv.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (label.equals(adapter.getChild(g, c))) {
                    // Expanding the group first gives the child a flat list position.
                    // performItemClick then goes through the list's normal child-click path.
                    lv.expandGroup(g);
                    lv.performItemClick(null, lv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                    return;
                }
            }
        }
        // No matching child fails at once, with the label as the message.
        throw new AssertionError(label);
    }

    protected void idleUntil(BooleanSupplier done) {
        // Up to 500 rounds: each one runs pending main-looper work, checks done, then sleeps 10
        // ms. That gives background work such as HTTP calls about five seconds to post its result
        // before the AssertionError.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setClass changes the caller's intent to point at cls. setup() takes the activity through
        // create, start and resume until it is visible.
        return Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get();
    }

    /** The next screen the app started, checked against cls. */
    protected Intent next(Class<?> cls) {
        // Waits for a started-activity intent, then consumes it, so each call takes the next one
        // in order.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The started intent must target cls. Otherwise the assertion fails, showing the class
        // name that was actually started.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected <T extends Activity> T follow(Class<T> cls) {
        return start(cls, next(cls));
    }

    protected String toast() {
        // Only the latest toast is returned, so an earlier toast is hidden once a newer one
        // appears.
        return ShadowToast.getTextOfLatestToast();
    }

    protected void awaitToast(String text) {
        // Returns once the latest toast equals text, or times out in idleUntil.
        idleUntil(() -> text.equals(toast()));
    }

    protected CustomDialog dialog() {
        // The latest dialog must be a CustomDialog, or the cast throws. It must also still be
        // showing.
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    protected void click(View view) {
        // performClick returns true only when the view has a click listener, so a view with no
        // handler fails here.
        assertTrue(view.performClick());
    }

    protected void addContact(long id, String name, String number) {
        ContentValues values = new ContentValues();
        // The contact id doubles as PHOTO_ID, giving each contact its own photo id with no extra
        // argument.
        values.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id);
        values.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, name);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        values.put(ContactsContract.CommonDataKinds.Phone.PHOTO_ID, id);
        app.getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
    }

    protected void addCall(String number, String name, int type, long date) {
        ContentValues values = new ContentValues();
        // Writes one call-log row through the provider, with number, cached name, call type and
        // date in epoch milliseconds.
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.CACHED_NAME, name);
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.DATE, date);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    protected static Uri tel(String number) {
        return Uri.parse("tel:" + number);
    }
}
