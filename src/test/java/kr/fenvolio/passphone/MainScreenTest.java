/*
 * Exercises MainActivity and its three tabs: the tab host and drawer, the default dialer offer,
 * the contacts list with hidden numbers, the dial pad with live matches, and the call history
 * built from the call log and the server's hidden numbers. Contacts and calls are seeded through
 * AppTestBase helpers before main() launches the screen. Outcomes are read from list adapters,
 * toasts, dialogs and the intents the application starts. started() takes queued start intents one
 * at a time, so each check consumes the next intent the screen fired.
 */
package kr.fenvolio.passphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.provider.CallLog;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.DrawerLayout;
import android.telecom.TelecomManager;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.TimeUnit;
import java.util.GregorianCalendar;
import java.util.List;

import kr.fenvolio.passphone.Data.ContactsData;
import kr.fenvolio.passphone.Data.HidePhoneData;
import kr.fenvolio.passphone.Fragment.ContactsFragment;
import kr.fenvolio.passphone.Fragment.DialFragment;
import kr.fenvolio.passphone.Fragment.HistoryFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class MainScreenTest extends AppTestBase {
    /**
     * Dial keys indexed by digit, so KEYS[c - '0'] is the button for digit character c.
     */
    private static final int[] KEYS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
            R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};

    /**
     * Waits until the application has queued a started activity, then removes it from the queue
     * and checks its action, so a later call sees the next one.
     */
    private Intent started(String action) {
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        return intent;
    }

    /**
     * A call intent must carry the tel URI of the number with no dashes.
     */
    private void assertCall(String number) {
        assertEquals(tel(number), started(Intent.ACTION_CALL).getData());
    }

    /** The rows the list holds, headers in brackets. */
    private String rows(ListView lv) {
        // Walks every adapter position rather than only the visible rows, and trims the space left
        // after the last name.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            ContactsData d = (ContactsData) lv.getAdapter().getItem(i);
            s.append(d.isHeader() ? "[" + d.getName() + "] " : d.getName() + " ");
        }
        return s.toString().trim();
    }

    private int nameColour(ListView lv, int position) {
        // Builds the row view fresh from the adapter instead of reading a laid-out child, so it
        // works before the list is drawn.
        return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(R.id.name)).getCurrentTextColor();
    }

    private void drawer(DrawerLayout drawer, boolean open) {
        // Advances the drawer animation in 16 ms frames, up to 200 of them, calling computeScroll
        // each time because the slide moves only when scrolling is computed; the assert fails if
        // the wanted state is never reached.
        for (int i = 0; i < 200 && drawer.isDrawerOpen(Gravity.RIGHT) != open; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        assertEquals(open, drawer.isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void mainScreenTabsDrawerSettingMenuAndBack() {
        MainActivity main = main();
        // Nothing is started at launch here, unlike the next test, where another package is the
        // default dialer.
        assertNull(shadowOf(app).peekNextStartedActivity());
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        String[] titles = {"연락처", "키패드", "기록"};
        Class<?>[] fragments = {ContactsFragment.class, DialFragment.class, HistoryFragment.class};
        // Steps from the last tab down to the first, checking each tab's tag and the class of the
        // fragment placed under that tag.
        for (int i = 2; i >= 0; i--) {
            tabs.setCurrentTab(i);
            shadowOf(main.getMainLooper()).idle();
            assertEquals(titles[i], tabs.getCurrentTabTag());
            assertEquals(fragments[i], main.getSupportFragmentManager().findFragmentByTag(titles[i]).getClass());
        }

        DrawerLayout drawer = main.findViewById(R.id.drawer);
        click(main.findViewById(R.id.naviOpen));
        drawer(drawer, true);
        click(main.findViewById(R.id.btnKakao));
        assertEquals("카카오스토리", toast());
        click(main.findViewById(R.id.btnClose));
        drawer(drawer, false);

        click(main.findViewById(R.id.setting));
        // The settings menu is an AlertDialog with a single item, which opens HideContactsActivity
        // with type "hide".
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(1, items.getAdapter().getCount());
        assertEquals("연락처 숨김 해제", items.getAdapter().getItem(0).toString());
        items.performItemClick(null, 0, 0);
        assertEquals("hide", next(HideContactsActivity.class).getStringExtra("type"));

        // Back asks for confirmation in a custom dialog, and its right button finishes the
        // activity.
        main.onBackPressed();
        assertEquals("종료하시겠습니까?", ((TextView) dialog().findViewById(R.id.tvText)).getText().toString());
        click(dialog().findViewById(R.id.btnRight));
        assertTrue(main.isFinishing());
    }

    @Test
    public void anotherDefaultDialerLeadsToTheChangeRequest() {
        // With another package as default dialer, MainActivity offers DefaultDialerActivity; an OK
        // result leads to the system request to make this package the default.
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage("com.android.dialer");
        MainActivity main = main();
        Intent offer = next(DefaultDialerActivity.class);
        shadowOf(main).receiveResult(offer, Activity.RESULT_OK, null);
        Intent change = started(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
        assertEquals(app.getPackageName(), change.getStringExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME));
    }

    @Test
    public void contactsTabListsUnderHeadersHiddenInRedAndCalls() {
        addContact(1, "홍길동", "010-1111-2222");
        addContact(2, "김철수", "+82 10-3333-4444");
        addContact(3, "강감찬", "01055556666");
        List<HidePhoneData> hidden = new Gson().fromJson("[{\"idx\":1,\"name\":\"김철수\",\"phoneNumber\":\"01033334444\"}]",
                new TypeToken<List<HidePhoneData>>() { }.getType());
        // Stores one hidden number as 01033334444; the contact saved as "+82 10-3333-4444" is
        // still recognised as that number.
        Statics.updateHidePhoneNumbers(app, hidden);
        MainActivity main = main();
        ListView lv = main.findViewById(R.id.lvContacts);
        // Positions run header, first contact, hidden contact, header, last contact, so position 1
        // is drawn in black and 2 in red, and clicking 4 calls the dashed number with its dashes
        // removed.
        assertEquals("[ㄱ] 강감찬 김철수 [ㅎ] 홍길동", rows(lv));
        assertEquals(0xff000000, nameColour(lv, 1));
        assertEquals(0xffff0000, nameColour(lv, 2));
        lv.performItemClick(null, 4, 4);
        assertCall("01011112222");
    }

    @Test
    public void dialTabBuildsTheNumberListsMatchesDeletesAndSends() {
        addContact(1, "홍길동", "01012345678");
        addContact(2, "김철수", "010-1234-9999");
        MainActivity main = main();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        shadowOf(main.getMainLooper()).idle();
        TextView shown = main.findViewById(R.id.tvNumber);
        ListView lv = main.findViewById(R.id.lvContacts);
        String number = "01012345678";
        for (int i = 0; i < number.length(); i++) {
            click(main.findViewById(KEYS[number.charAt(i) - '0']));
            // Three digits give no list at all; at four digits only one contact is listed, though
            // both numbers begin with 0101 once their dashes are dropped.
            if (i == 2) assertNull(lv.getAdapter());
            if (i == 3) assertEquals(1, lv.getAdapter().getCount());
        }
        assertEquals("010-1234-5678", shown.getText().toString());
        assertEquals(1, lv.getAdapter().getCount());
        lv.performItemClick(null, 0, 0);
        assertCall("01012345678");

        // Delete drops the last digit and the ten remaining digits are regrouped 3-3-4; a long
        // press clears the number and removes the match list.
        click(main.findViewById(R.id.btnDel));
        assertEquals("010-123-4567", shown.getText().toString());
        main.findViewById(R.id.btnDel).performLongClick();
        assertEquals("", shown.getText().toString());
        assertNull(lv.getAdapter());
        click(main.findViewById(R.id.btn1));
        click(main.findViewById(R.id.btn2));
        // Send hands the typed digits to ACTION_DIAL, not ACTION_CALL.
        click(main.findViewById(R.id.btnSend));
        assertEquals(tel("12"), started(Intent.ACTION_DIAL).getData());
    }

    @Test
    public void historyTabFetchesHiddenNumbersOnResumeAndLeavesThemOut() {
        // Registers the member on the test server and marks one number hidden there; the history
        // tab fetches that list when it resumes.
        post("join.php", "name", "홍길동", "email", "hong@example.com", "password", "pw", "phone", LINE);
        post("setHidePhone.php", "memberIdx", "" + login(LINE).getIdx(), "type", "hide", "phoneNumber", "01055556666", "name", "숨김");
        // Three calls over two days: two on the later day an hour apart, one of them with the
        // hidden number, and a missed call a day earlier.
        long day = new GregorianCalendar(2024, 2, 15, 12, 0).getTimeInMillis();
        addCall("01011112222", "홍길동", CallLog.Calls.OUTGOING_TYPE, day);
        addCall("01055556666", "숨김", CallLog.Calls.INCOMING_TYPE, day - 3600000);
        addCall("010-3333-4444", "김철수", CallLog.Calls.MISSED_TYPE, day - 86400000);
        MainActivity main = main();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        shadowOf(main.getMainLooper()).idle();
        ListView lv = main.findViewById(R.id.lvContacts);
        idleUntil(() -> lv.getAdapter() != null);
        // Day headers run newest first, and the hidden number's call is left out even though it
        // falls on the later day.
        assertEquals("[2024.03.15. 금요일] 홍길동 [2024.03.14. 목요일] 김철수", rows(lv));
        lv.performItemClick(null, 1, 1);
        assertCall("01011112222");

        // After btnOut, only the missed call's row and its day header remain.
        click(main.findViewById(R.id.btnOut));
        assertEquals("[2024.03.14. 목요일] 김철수", rows(lv));
    }

    @Test
    public void historyTabWithTheServerDownSaysSoAndItsButtonsKeepTheEmptyList() {
        MainActivity main = main();
        // Stopping the server before the tab opens makes the hidden number fetch fail; the list
        // then has no adapter whichever filter button is pressed.
        server.stop();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        awaitToast(app.getString(R.string.network_error));
        click(main.findViewById(R.id.btnOut));
        click(main.findViewById(R.id.btnAll));
        assertNull(((ListView) main.findViewById(R.id.lvContacts)).getAdapter());
    }

    @Test
    public void drawerLabelsWithNoScreenOpenTheDownloadDialog() {
        MainActivity main = main();
        // Each of these labels opens the same download dialog; its right button starts a VIEW
        // intent for the download page and dismisses the dialog.
        for (String label : new String[] {"신규 등록", "차단된 문자보관함", "블루투스"}) {
            menu(main, label);
            Dialog download = dialog();
            click(download.findViewById(R.id.btnRight));
            assertEquals("http://download-host.example/api/download.html", started(Intent.ACTION_VIEW).getDataString());
            assertFalse(label, download.isShowing());
        }
    }
}
