package kr.fenvolio.passphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import org.junit.Test;

public class StartTest extends AppTestBase {

    /** The app as the launcher starts it; its fade in ends as Robolectric draws the frames. */
    private IntroActivity launch() {
        return start(IntroActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    @Test
    public void unknownNumberGetsTheServersMessageAndJoin() {
        IntroActivity intro = launch();
        next(JoinActivity.class);
        // The toast for an unregistered number is the msg the server's login reply carries, not a
        // text of the app's own.
        assertEquals(login(LINE).getMsg(), toast());
        assertTrue(intro.isFinishing());
        // The number is saved under "phoneNumber" in the "pref" preferences even though the login
        // found no member.
        assertEquals(LINE, app.getSharedPreferences("pref", 0).getString("phoneNumber", null));
    }

    @Test
    public void eachLockLeadsToItsScreen() {
        member(-1, null);
        launch();
        next(LockChoiceActivity.class);
        assertEquals(LINE, Statics.USER_DATA.getPhoneNumber());

        // Lock type 0 leads to EnterPasswordActivity and lock type 1 leads to PatternActivity, and
        // both screens are started with type 2.
        post("setLock.php", "memberIdx", "" + Statics.USER_DATA.getIdx(), "lockType", "0", "phonePassword", "1234");
        launch();
        assertEquals(2, next(EnterPasswordActivity.class).getIntExtra("type", 0));

        post("setLock.php", "memberIdx", "" + Statics.USER_DATA.getIdx(), "lockType", "1", "phonePassword", "1235");
        launch();
        assertEquals(2, next(PatternActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void aLoginThatCannotBeMadeSaysSoAndEndsTheIntro() {
        // With the server stopped the login fails in transport, which gives the network_error
        // string rather than a server message.
        server.stop();
        IntroActivity intro = launch();
        awaitToast(app.getString(R.string.network_error));
        assertTrue(intro.isFinishing());

        // With READ_PHONE_STATE withheld, the number cannot be read, so the intro gives a
        // different toast and still finishes.
        shadowOf(app.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        intro = launch();
        awaitToast("전화번호 수집에 실패하였습니다.");
        assertTrue(intro.isFinishing());
    }

    @Test
    public void withoutPermissionsItAsksAndARefusalEndsTheApp() {
        // Denying CALL_PHONE alone is enough to send the intro to PermissionActivity.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        IntroActivity intro = launch();
        Intent ask = next(PermissionActivity.class);

        shadowOf(intro).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertEquals("필수 권한을 모두 허용해야 패스폰을 이용하실 수 있습니다.", toast());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void grantedPermissionsGoOnToLogin() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        IntroActivity intro = launch();
        Intent ask = next(PermissionActivity.class);
        PermissionActivity permission = start(PermissionActivity.class, ask);
        click(permission.findViewById(R.id.btnOk));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        // Robolectric shows no system dialog, so the grant is delivered by hand, using the request
        // code of the last request and 0 (PERMISSION_GRANTED).
        permission.onRequestPermissionsResult(shadowOf(permission).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.READ_CONTACTS}, new int[] {0});
        assertEquals(Activity.RESULT_OK, shadowOf(permission).getResultCode());

        // The intro's RESULT_OK resumes the login, and for the unregistered LINE that ends at
        // JoinActivity, as in the first test.
        shadowOf(intro).receiveResult(ask, Activity.RESULT_OK, null);
        next(JoinActivity.class);
    }
}
