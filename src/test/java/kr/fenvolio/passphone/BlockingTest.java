/*
 * Drives the app's blocking screens end to end against the local server. Each test builds a member
 * with main or member, seeds contacts or server lists through post, opens a screen from the drawer
 * or directly, and acts on it through the list, buttons and confirmation dialogs. Results are
 * checked three ways: the toast, the int flags the app keeps in its pref preferences, and the
 * server's own lists, read through held and login. Work runs on background threads, so every check
 * that follows an action waits through awaitRows, awaitToast or idleUntil.
 */
package kr.fenvolio.passphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import kr.fenvolio.passphone.CustomView.CustomDialog;
import kr.fenvolio.passphone.Data.HidePhoneData;
import kr.fenvolio.passphone.realm.RHidePhoneData;
import kr.fenvolio.passphone.realm.RealmManager;

import org.junit.Test;

public class BlockingTest extends AppTestBase {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private int pref(String key) {
        // Returns -1 when the key was never written, so an unset flag can be told apart from one
        // set to 0.
        return app.getSharedPreferences("pref", 0).getInt(key, -1);
    }

    /** The texts of the rows shown, each row's header if it shows one, else its view `id`. */
    private List<String> rows(ListView lv, int id) {
        List<String> out = new ArrayList<>();
        // Reads only the rows currently laid out as children, so items scrolled out of view are
        // left out.
        for (int i = 0; i < lv.getChildCount(); i++) {
            View row = lv.getChildAt(i);
            out.add(text(row, row.findViewById(R.id.header).getVisibility() == View.VISIBLE ? R.id.header : id));
        }
        return out;
    }

    private void awaitRows(ListView lv, String... names) {
        // Waits until the shown rows equal names, in the same order.
        idleUntil(() -> rows(lv, R.id.name).equals(Arrays.asList(names)));
    }

    private void tap(ListView lv, String name) {
        // The name must be among the shown rows. The row's index among the children becomes its
        // adapter position by adding the first visible position.
        int i = rows(lv, R.id.name).indexOf(name);
        lv.performItemClick(lv.getChildAt(i), lv.getFirstVisiblePosition() + i, 0);
    }

    private List<String> held(String type) {
        List<String> out = new ArrayList<>();
        // Lists the server's held numbers of one type, in the order the server returns them.
        for (HidePhoneData data : new Gson().fromJson(post("getHidePhone.php", "memberIdx", "" + Statics.USER_DATA.getIdx(),
                "type", type), HidePhoneData[].class)) {
            out.add(data.getPhoneNumber());
        }
        return out;
    }

    private BlockSelectActivity blockSelect(String type) {
        // The select screen must be started with the chosen mode as its type extra, and must show
        // that same text as its title.
        Intent intent = next(BlockSelectActivity.class);
        assertEquals(type, intent.getStringExtra("type"));
        BlockSelectActivity select = start(BlockSelectActivity.class, intent);
        assertEquals(type, text(select.getWindow().getDecorView(), R.id.tvTitle));
        return select;
    }

    @Test
    public void checkedContactsAreBlocked() {
        addContact(1, "김철수", "010-1111-2222");
        addContact(2, "이영희", "010-3333-4444");
        addContact(3, "박민수", "010-5555-6666");
        MainActivity main = main();
        menu(main, "개별 선택 차단");
        BlockSelectActivity select = blockSelect("개별 선택 차단");
        ListView lv = select.findViewById(R.id.lvContacts);
        // Contacts were added in the order 1, 2, 3, but rows appear as 1, 3, 2, so the list orders
        // them by name rather than by insertion.
        awaitRows(lv, "김철수", "박민수", "이영희");

        // Pressing block with nothing checked only shows a toast and keeps the screen open.
        click(select.findViewById(R.id.btnBlock));
        assertEquals("선택된 연락처가 없습니다.", toast());
        assertFalse(select.isFinishing());

        // The third contact is tapped twice, which toggles it back off. Only the first two numbers
        // are sent, with their dashes removed.
        tap(lv, "김철수");
        tap(lv, "이영희");
        tap(lv, "박민수");
        tap(lv, "박민수");
        click(select.findViewById(R.id.btnBlock));
        assertTrue(select.isFinishing());
        awaitToast("저장되었습니다.");
        assertEquals(Arrays.asList("01011112222", "01033334444"), held("block"));
        // Plain selected blocking leaves the unknown-callers flag at 0 on the server.
        assertEquals(0, login(LINE).getBlockUnknownCallers());

        menu(main, "연락처 외 모든 수신 + 선택 연락처 차단");
        CustomDialog dialog = dialog();
        assertEquals("연락처 외 모든 수신 + 선택연락처를 차단하시겠습니까?", text(dialog.getWindow().getDecorView(), R.id.tvText));
        click(dialog.findViewById(R.id.btnRight));
        assertFalse(dialog.isShowing());
        select = blockSelect("연락처 외 모든 수신 + 선택 연락처 차단");
        lv = select.findViewById(R.id.lvContacts);
        awaitRows(lv, "김철수", "박민수", "이영희");
        // Only the third contact is tapped this time, yet all three numbers end up held. The first
        // two from the earlier round stay on the server's block list.
        tap(lv, "박민수");
        click(select.findViewById(R.id.btnBlock));
        // The preference and the server list update asynchronously, so the wait covers both before
        // the server's values are checked.
        idleUntil(() -> pref("blockUnknownCallers") == 1 && held("block").size() == 3);
        assertEquals(1, login(LINE).getBlockUnknownCallers());
        assertEquals(Arrays.asList("01011112222", "01033334444", "01055556666"), held("block"));
    }

    /** Opens the dialog of `label`, checks its text and confirms it; waits for `toast`. */
    private void confirm(MainActivity main, String label, String text, String toast) {
        menu(main, label);
        CustomDialog dialog = dialog();
        assertEquals(text, text(dialog.getWindow().getDecorView(), R.id.tvText));
        click(dialog.findViewById(R.id.btnRight));
        // The dialog closes only after the request finishes, so the check waits for that and then
        // reads the resulting toast.
        idleUntil(() -> !dialog.isShowing());
        assertEquals(toast, toast());
    }

    @Test
    public void blockDialogsEachPostTheirOwnCall() {
        MainActivity main = main();
        confirm(main, "연락처 외 모든 수신 차단", "연락처 외 모든 수신을 차단하시겠습니까?", "연락처 외 모든 수신을 차단하였습니다.");
        assertEquals(1, pref("blockUnknownCallers"));
        // Still -1 because the first dialog writes only the unknown-callers flag.
        assertEquals(-1, pref("blockAll"));
        assertEquals(1, login(LINE).getBlockUnknownCallers());
        assertEquals(0, login(LINE).getBlockAll());

        confirm(main, "모든 수신 차단", "모든 수신을 차단하시겠습니까?\n(주의! 모든 전화를 받을 수 없습니다.)", "모든 수신을 차단하였습니다.");
        assertEquals(1, pref("blockAll"));
        assertEquals(1, login(LINE).getBlockAll());

        // The release dialog sets the unknown-callers flag back to 0 both locally and on the
        // server.
        confirm(main, "연락처 외 모든 수신 차단 해제", "연락처 외 모든 수신을 차단해제 하시겠습니까?", "연락처 외 모든 수신을 차단해제 하였습니다.");
        assertEquals(0, pref("blockUnknownCallers"));
        assertEquals(0, login(LINE).getBlockUnknownCallers());
    }

    @Test
    public void unblockAllKeepsHiddenNumbersAndResetClearsAll() {
        MainActivity main = main();
        String idx = "" + Statics.USER_DATA.getIdx();
        // Server lists and local flags are set directly, so the release dialog starts from a known
        // state: both flags at 1, one blocked number and one hidden number.
        post("setBlockAll.php", "idx", idx, "block", "1");
        post("setBlockUnknownCallers.php", "idx", idx, "block", "1");
        post("setHidePhone.php", "memberIdx", idx, "type", "block", "phoneNumber", "01011112222", "name", "김철수");
        post("setHidePhone.php", "memberIdx", idx, "type", "hide", "phoneNumber", "01033334444", "name", "이영희");
        app.getSharedPreferences("pref", 0).edit().putInt("blockAll", 1).putInt("blockUnknownCallers", 1).commit();

        confirm(main, "모든 차단 설정 해제", "차단 설정된 모든 연락처를 해제합니다.\n(그룹설정은 유지됩니다.)", "저장되었습니다.");
        assertEquals(0, pref("blockAll"));
        assertEquals(0, pref("blockUnknownCallers"));
        assertEquals(0, login(LINE).getBlockAll() + login(LINE).getBlockUnknownCallers());
        // Releasing all blocks empties the block list but keeps the hidden list.
        assertEquals(Arrays.asList(), held("block"));
        assertEquals(Arrays.asList("01033334444"), held("hide"));

        post("setBlockAll.php", "idx", idx, "block", "1");
        app.getSharedPreferences("pref", 0).edit().putInt("blockAll", 1).commit();
        // Runs the reset from a newly started MainActivity after blockAll is set to 1 again on the
        // server and in preferences.
        confirm(start(MainActivity.class, new Intent()), "모든 설정 초기화", "설정된 차단 연락처와 그룹설정 등\n모든 설정을 초기화 합니다.", "저장되었습니다.");
        assertEquals(0, pref("blockAll"));
        assertEquals(0, login(LINE).getBlockAll());
        // A full reset also empties the hidden list.
        assertEquals(Arrays.asList(), held("hide"));
    }

    @Test
    public void hiddenNumbersAreListedSearchedAndReleased() {
        member(0, "1234");
        String idx = "" + Statics.USER_DATA.getIdx();
        // Three numbers and names joined with || in one post become three separate hidden entries,
        // in the same order.
        post("setHidePhone.php", "memberIdx", idx, "type", "hide", "phoneNumber", "01011112222||01033334444||01055556666",
                "name", "김철수||이영희||박민수");
        post("setHidePhone.php", "memberIdx", idx, "type", "block", "phoneNumber", "01011112222", "name", "김철수");
        HideContactsActivity hide = start(HideContactsActivity.class, new Intent().putExtra("type", "hide"));
        ListView lv = hide.findViewById(R.id.lvContacts);
        awaitRows(lv, "김철수", "이영희", "박민수");
        List<String> stored = new ArrayList<>();
        // The screen also copies the hidden numbers into Realm, in the server's order.
        for (RHidePhoneData data : RealmManager.get().where(RHidePhoneData.class).findAll()) {
            stored.add(data.getPhoneNumber());
        }
        assertEquals(Arrays.asList("01011112222", "01033334444", "01055556666"), stored);

        EditText search = hide.findViewById(R.id.etSearch);
        // Search matches part of a name here and digits of a number below. An empty search brings
        // back the full list.
        search.setText("이영");
        click(hide.findViewById(R.id.btnSearch));
        awaitRows(lv, "이영희");
        search.setText("5555");
        click(hide.findViewById(R.id.btnSearch));
        awaitRows(lv, "박민수");
        search.setText("");
        click(hide.findViewById(R.id.btnSearch));
        awaitRows(lv, "김철수", "이영희", "박민수");

        // The second contact is tapped twice and so is unchecked; the first and third are
        // released. The block list, a separate type, stays as it was.
        tap(lv, "김철수");
        tap(lv, "이영희");
        tap(lv, "이영희");
        tap(lv, "박민수");
        click(hide.findViewById(R.id.btnHideCancel));
        assertTrue(hide.isFinishing());
        awaitToast("삭제되었습니다.");
        assertEquals(Arrays.asList("01033334444"), held("hide"));
        assertEquals(Arrays.asList("01011112222"), held("block"));
    }

    @Test
    public void blockedNumbersOpenFromTheMenuAndNeedAChoice() {
        MainActivity main = main();
        String idx = "" + Statics.USER_DATA.getIdx();
        post("setHidePhone.php", "memberIdx", idx, "type", "block", "phoneNumber", "01011112222", "name", "김철수");
        post("setHidePhone.php", "memberIdx", idx, "type", "hide", "phoneNumber", "01033334444", "name", "이영희");
        menu(main, "개별 차단 해제");
        HideContactsActivity block = follow(HideContactsActivity.class);
        assertEquals("개별 연락처 차단 해제", text(block.getWindow().getDecorView(), R.id.tvTitle));
        // Only the blocked number is listed; the hidden one belongs to the other type and is not
        // shown.
        awaitRows(block.findViewById(R.id.lvContacts), "김철수");

        // Releasing with nothing checked shows a toast and deletes nothing from the server.
        click(block.findViewById(R.id.btnHideCancel));
        assertEquals("선택된 연락처가 없습니다.", toast());
        assertEquals(Arrays.asList("01011112222"), held("block"));
    }

    private static long at(int day, int hour) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field first, so seconds and milliseconds are 0. The result depends
        // only on day and hour, in the default time zone.
        c.clear();
        c.set(2024, Calendar.MARCH, day, hour, 30);
        return c.getTimeInMillis();
    }

    @Test
    public void blockedMissedCallsAreListedByDayAndDeleted() {
        MainActivity main = main();
        String idx = "" + Statics.USER_DATA.getIdx();
        post("addHideHistory.php", "memberIdx", idx, "name", "김철수", "phoneNumber", "01011112222", "recvDate", "" + at(14, 9));
        post("addHideHistory.php", "memberIdx", idx, "name", "이영희", "phoneNumber", "01033334444", "recvDate", "" + at(15, 10));
        // One call has an empty name, and the list still shows it by its number.
        post("addHideHistory.php", "memberIdx", idx, "name", "", "phoneNumber", "0212345678", "recvDate", "" + at(15, 14));
        menu(main, "차단된 부재중 목록");
        HideHistoryActivity history = follow(HideHistoryActivity.class);
        ListView lv = history.findViewById(R.id.lvContacts);
        // Five rows for three calls: one header row per day plus one row per call, newest first
        // both by day and within a day. Numbers are shown with dashes.
        List<String> shown = Arrays.asList("2024.03.15. 금요일", "02-1234-5678", "010-3333-4444", "2024.03.14. 목요일", "010-1111-2222");
        idleUntil(() -> rows(lv, R.id.tvPhoneNumber).equals(shown));

        click(history.findViewById(R.id.btnDeleteAll));
        CustomDialog dialog = dialog();
        assertEquals("차단된 부재중 목록을 모두 삭제하시겠습니까?", text(dialog.getWindow().getDecorView(), R.id.tvText));
        click(dialog.findViewById(R.id.btnRight));
        assertFalse(dialog.isShowing());
        awaitToast("삭제되었습니다.");
        // After the toast, the adapter empties and the server's history is an empty JSON array.
        idleUntil(() -> lv.getAdapter().getCount() == 0);
        assertEquals("[]", post("getHideHistory.php", "memberIdx", idx));
    }
}
