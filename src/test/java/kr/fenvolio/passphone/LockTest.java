/*
 * Drives the lock screens end to end through the AppTestBase helpers: setting a first lock from
 * the choice screen, unlocking with it, and replacing it from the user info screen. Each test
 * types into the real activities. It then checks the toast, whether the screen is finishing, the
 * next started activity and the member record that the server returns for LINE. Results are fed
 * back by hand with receiveResult, so a parent screen moves on only after its child has finished
 * with RESULT_OK.
 */
package kr.fenvolio.passphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import kr.fenvolio.passphone.Data.Member;

import org.junit.Test;

public class LockTest extends AppTestBase {

    /**
     * Puts the text in the password field and presses OK, which is how both PasswordActivity and
     * EnterPasswordActivity take their input.
     */
    private void enter(Activity screen, String password) {
        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);
        click(screen.findViewById(R.id.btnOk));
    }

    /**
     * Touches the dots in the order given, then presses OK; each character names a view whose id
     * is "dot" plus that character, so "1236" touches dot1, dot2, dot3 and dot6.
     */
    private void draw(PatternActivity screen, String dots) {
        for (char dot : dots.toCharArray()) {
            click(screen.findViewById(screen.getResources().getIdentifier("dot" + dot, "id", app.getPackageName())));
        }
        click(screen.findViewById(R.id.btnOk));
    }

    @Test
    public void aNewLockIsSetAndOnlyAPaidMemberReachesMain() {
        member(-1, null);
        LockChoiceActivity choice = start(LockChoiceActivity.class, new Intent());
        click(choice.findViewById(R.id.btnPassword));
        Intent asked = next(PasswordActivity.class);
        // Type 0 asks the screen to set a new lock; the entry below is saved on the server as lock
        // type 0.
        assertEquals(0, asked.getIntExtra("type", -1));

        PasswordActivity password = start(PasswordActivity.class, asked);
        // An empty entry is refused with a toast, and nothing is stored.
        enter(password, "");
        assertEquals("비밀번호를 입력하세요.", toast());
        enter(password, "1234");
        idleUntil(password::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());
        Member stored = login(LINE);
        assertEquals(0, stored.getLockType());
        assertEquals("1234", stored.getPhonePassword());

        // Once the choice screen gets the OK result, this member goes on to PaymentActivity.
        shadowOf(choice).receiveResult(asked, Activity.RESULT_OK, null);
        next(PaymentActivity.class);

        // After payment is recorded on the server, the member is fetched again into
        // Statics.USER_DATA, so the same flow now ends at MainActivity.
        server.setPayment(LINE, 1);
        Statics.USER_DATA = login(LINE);
        choice = start(LockChoiceActivity.class, new Intent());
        click(choice.findViewById(R.id.btnPattern));
        asked = next(PatternActivity.class);
        PatternActivity pattern = start(PatternActivity.class, asked);
        draw(pattern, "123");
        // Three dots are refused; at least four must be connected.
        assertEquals("4개 이상의 점을 연결하세요.", toast());
        click(pattern.findViewById(R.id.btnClear));
        // Touching dot 3 twice counts it once, so "12336" is stored as "1236".
        draw(pattern, "12336");
        idleUntil(pattern::isFinishing);
        assertEquals("1236", login(LINE).getPhonePassword());
        assertEquals(1, login(LINE).getLockType());

        shadowOf(choice).receiveResult(asked, Activity.RESULT_OK, null);
        next(MainActivity.class);
    }

    @Test
    public void unlockingComparesTheEntryWithTheLock() {
        member(0, "1234");
        // Type 2 opens the screen for unlocking, which compares the entry with the stored lock.
        EnterPasswordActivity password = start(EnterPasswordActivity.class, new Intent().putExtra("type", 2));
        enter(password, "1111");
        assertEquals("비밀번호가 일치하지 않습니다.", toast());
        assertFalse(password.isFinishing());
        enter(password, "1234");
        next(PaymentActivity.class);

        // Switches the stored lock to the pattern 1236 directly through the server API instead of
        // through the screens.
        post("setLock.php", "memberIdx", "" + Statics.USER_DATA.getIdx(), "lockType", "1", "phonePassword", "1236");
        server.setPayment(LINE, 1);
        Statics.USER_DATA = login(LINE);
        PatternActivity pattern = start(PatternActivity.class, new Intent().putExtra("type", 2));
        draw(pattern, "1235");
        assertEquals("패턴이 일치하지 않습니다.", toast());
        assertFalse(pattern.isFinishing());
        draw(pattern, "1236");
        next(MainActivity.class);
        assertTrue(pattern.isFinishing());
    }

    @Test
    public void changingTheLockChecksTheCurrentOneFirst() {
        member(0, "1234");
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        // While a password lock is set, asking for a pattern first opens EnterPasswordActivity to
        // check the current password.
        click(info.findViewById(R.id.btnPattern));
        EnterPasswordActivity current = follow(EnterPasswordActivity.class);
        enter(current, "1234");
        Intent asked = next(PatternActivity.class);
        assertEquals(0, asked.getIntExtra("type", -1));
        PatternActivity pattern = start(PatternActivity.class, asked);
        draw(pattern, "9875");
        idleUntil(pattern::isFinishing);
        assertEquals(1, login(LINE).getLockType());
        assertEquals("9875", login(LINE).getPhonePassword());

        // Now that the lock is a pattern, the current lock is checked on a pattern screen, and
        // only then does PasswordActivity open with type 3.
        click(info.findViewById(R.id.btnPassword));
        pattern = start(PatternActivity.class, next(PatternActivity.class));
        draw(pattern, "9875");
        assertEquals(3, next(PasswordActivity.class).getIntExtra("type", 0));

        click(info.findViewById(R.id.btnPattern));
        pattern = start(PatternActivity.class, next(PatternActivity.class));
        draw(pattern, "9875");
        // On this screen the first drawing matches the current pattern, and the second is taken as
        // the new one, which the server ends up holding.
        draw(pattern, "1478");
        idleUntil(() -> "1478".equals(login(LINE).getPhonePassword()));
    }
}
