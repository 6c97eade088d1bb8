/*
 * Walks the screens reached from join and from MainActivity's drawer: joining, messages, groups,
 * user info and settings. Data is set up first, either on the test server through post() and
 * member() or in the mms-sms content provider through insert(). The screens are then driven by
 * clicks, and rows are read only once the list has laid out the expected number of children. Each
 * test checks toasts, dialogs, started intents and what the server holds afterwards.
 */
package kr.fenvolio.passphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import kr.fenvolio.passphone.API.ApiService;
import kr.fenvolio.passphone.CustomView.CustomDialog;
import kr.fenvolio.passphone.Data.MessageData;

import org.junit.Test;

public class ScreensTest extends AppTestBase {
    /**
     * Started lazily by menu() and reused, so several drawer labels in one test open from the same
     * MainActivity.
     */
    private MainActivity main;

    /** Clicks a drawer label of MainActivity as a user would. */
    private void menu(String label) {
        if (main == null) main = start(MainActivity.class, new Intent());
        menu(main, label);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The row at i once the list is laid out with n rows. */
    private View row(ListView lv, int n, int i) {
        // Waits for exactly n laid-out children, so the row views exist and have been bound.
        idleUntil(() -> lv.getChildCount() == n);
        return lv.getChildAt(i);
    }

    private void clickRow(ListView lv, int n, int i) {
        // Passes the drawn row view, so item handlers that reach into it, such as ticking its
        // checkbox, act on what is shown.
        lv.performItemClick(row(lv, n, i), i, i);
    }

    private void insert(String path, Object... kv) {
        ContentValues values = new ContentValues();
        // Arguments alternate key and value, and each value is stored as its string form.
        for (int i = 0; i < kv.length; i += 2) {
            values.put((String) kv[i], kv[i + 1].toString());
        }
        app.getContentResolver().insert(Uri.parse("content://mms-sms/" + path), values);
    }

    @Test
    public void joinNamesTheFirstMissingFieldThenJoinsAndGoesToLockChoice() {
        // The phone number saved in the "pref" preferences is the one join registers, which is why
        // the member is later fetched with login(LINE).
        app.getSharedPreferences("pref", 0).edit().putString("phoneNumber", LINE).commit();
        JoinActivity join = start(JoinActivity.class, new Intent());
        int[] links = {R.id.btnPrivacy, R.id.btnTerms};
        String[] urls = {ApiService.PRIVACY_URL, ApiService.TERMS_URL};
        // Each link opens WebViewActivity, which loads the matching URL.
        for (int i = 0; i < 2; i++) {
            click(join.findViewById(links[i]));
            WebViewActivity web = follow(WebViewActivity.class);
            assertEquals(urls[i], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }

        View ok = join.findViewById(R.id.btnOk);
        // Fields are checked in the order email, name, privacy consent, terms consent; each gap
        // gives a toast, and the server still has no member.
        click(ok);
        assertEquals("이메일을 입력하세요.", toast());
        ((TextView) join.findViewById(R.id.etEmail)).setText("hong@example.com");
        click(ok);
        assertEquals("이름을 입력하세요.", toast());
        ((TextView) join.findViewById(R.id.etName)).setText("홍길동");
        click(ok);
        assertEquals("개인정보취급방침 동의에 체크해주세요.", toast());
        ((CheckBox) join.findViewById(R.id.cbPrivacy)).setChecked(true);
        click(ok);
        assertEquals("이용약관 동의에 체크해주세요.", toast());
        assertFalse(login(LINE).isResult());

        ((CheckBox) join.findViewById(R.id.cbTerms)).setChecked(true);
        // With all four filled, the member is stored, LockChoiceActivity opens and join finishes;
        // Statics.USER_DATA is filled asynchronously, hence the wait.
        click(ok);
        next(LockChoiceActivity.class);
        assertEquals("홍길동", login(LINE).getName());
        assertEquals("hong@example.com", login(LINE).getEmail());
        idleUntil(() -> Statics.USER_DATA != null);
        assertEquals(login(LINE).getIdx(), Statics.USER_DATA.getIdx());
        assertTrue(join.isFinishing());
    }

    @Test
    public void messagesListConversationsAndTheViewerPutsEachInItsBubble() {
        member(0, "1234");
        // Address id 7 is the conversation's recipient, so the list shows that number; type 2
        // marks the sent message and type 1 the received one.
        insert("canonical-address", "_id", 7, "address", "01055556666");
        insert("conversations", "_id", 3, "snippet", "잘 지내?", "recipient_ids", 7, "date", 2000,
                "snippet_cs", 0, "snippet_type", 1);
        insert("conversations/3", "body", "안녕", "date", 1000, "type", 2);
        insert("conversations/3", "body", "잘 지내?", "date", 2000, "type", 1);

        menu("문자보관함");
        ListView list = follow(MessageActivity.class).findViewById(R.id.lvContent);
        View conversation = row(list, 1, 0);
        assertEquals("01055556666", text(conversation.findViewById(R.id.tvName)));
        assertEquals("잘 지내?", text(conversation.findViewById(R.id.tvMessage)));
        clickRow(list, 1, 0);
        Intent intent = next(MessageViewerActivity.class);
        MessageData data = (MessageData) intent.getSerializableExtra("MessageData");
        assertEquals(3, data.getId());
        assertEquals("01055556666", data.getAddress());

        // The viewer lists the newest message first: the received one at row 0 shows only its
        // receive bubble, and the sent one at row 1 shows only its send bubble.
        ListView bubbles = start(MessageViewerActivity.class, intent).findViewById(R.id.lvContent);
        View recv = row(bubbles, 2, 0);
        assertEquals(View.VISIBLE, recv.findViewById(R.id.recvLayout).getVisibility());
        assertEquals(View.GONE, recv.findViewById(R.id.sendLayout).getVisibility());
        assertEquals("잘 지내?", text(recv.findViewById(R.id.tvRecvMessage)));
        View send = bubbles.getChildAt(1);
        assertEquals(View.VISIBLE, send.findViewById(R.id.sendLayout).getVisibility());
        assertEquals(View.GONE, send.findViewById(R.id.recvLayout).getVisibility());
        assertEquals("안녕", text(send.findViewById(R.id.tvSendMessage)));
    }

    private String group() {
        // Creates a member with a password lock, plus a group whose numbers and member names are
        // joined by "||" in matching order; returns the member idx as text.
        String idx = "" + member(0, "1234").getIdx();
        post("addGroup.php", "memberIdx", idx, "name", "가족", "phoneNumber", "01011112222||01033334444",
                "memberName", "엄마||아빠");
        return idx;
    }

    @Test
    public void groupCheckListsGroupsAndRemovesCheckedMembers() {
        group();
        menu("그룹확인");
        ListView groups = follow(GroupActivity.class).findViewById(R.id.lvGroup);
        assertEquals("가족", text(row(groups, 1, 0).findViewById(R.id.name)));
        clickRow(groups, 1, 0);
        Intent intent = next(GroupMemberActivity.class);
        assertEquals("가족", intent.getStringExtra("groupName"));
        String groupIdx = "" + intent.getIntExtra("groupIdx", -1);

        GroupMemberActivity members = start(GroupMemberActivity.class, intent);
        ListView lv = members.findViewById(R.id.lvContacts);
        assertEquals("엄마", text(row(lv, 2, 0).findViewById(R.id.name)));
        View cancel = members.findViewById(R.id.btnGroupCancel);
        // Cancel with nothing checked is refused with a toast.
        click(cancel);
        assertEquals("선택된 연락처가 없습니다.", toast());

        // Clicking a row ticks its checkbox; cancel then removes that member from the list and
        // from the group on the server.
        clickRow(lv, 2, 0);
        assertTrue(((CheckBox) lv.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        click(cancel);
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        assertEquals("아빠", text(row(lv, 1, 0).findViewById(R.id.name)));
        String left = post("getGroupMember.php", "groupIdx", groupIdx);
        assertTrue(left, left.contains("01033334444") && !left.contains("01011112222"));
    }

    @Test
    public void groupEditRenamesTheGroup() {
        String memberIdx = group();
        menu("그룹수정");
        ListView groups = follow(GroupActivity.class).findViewById(R.id.lvGroup);
        clickRow(groups, 1, 0);
        // In edit mode a row click opens a dialog filled with the group name; confirming closes it
        // and renames both the row and the stored group.
        CustomDialog dialog = dialog();
        TextView name = dialog.findViewById(R.id.etName);
        assertEquals("가족", text(name));
        name.setText("친구");
        click(dialog.findViewById(R.id.btnRight));
        idleUntil(() -> !dialog.isShowing() && "친구".equals(text(groups.getChildAt(0).findViewById(R.id.name))));
        String stored = post("getGroup.php", "memberIdx", memberIdx);
        assertTrue(stored, stored.contains("친구") && !stored.contains("가족"));
    }

    @Test
    public void userInfoShowsTheMemberEditsLogsOutAndSignsOut() {
        member(0, "1234");
        menu("개인정보 설정");
        UserInfoActivity info = follow(UserInfoActivity.class);
        assertEquals("홍길동", text(info.findViewById(R.id.tvName)));
        assertEquals("hong@example.com", text(info.findViewById(R.id.tvEmail)));

        // Saving unchanged details still reports success and closes the edit screen.
        click(info.findViewById(R.id.btnEdit));
        UserInfoEditActivity edit = follow(UserInfoEditActivity.class);
        click(edit.findViewById(R.id.btnEdit));
        assertEquals("수정되었습니다.", toast());
        assertTrue(edit.isFinishing());

        // Logout asks for confirmation, then clears Statics.USER_DATA, opens IntroActivity and
        // finishes the info screen.
        click(info.findViewById(R.id.btnLogout));
        assertEquals("로그아웃 하시겠습니까?", text(dialog().findViewById(R.id.tvText)));
        click(dialog().findViewById(R.id.btnRight));
        next(IntroActivity.class);
        assertEquals(null, Statics.USER_DATA);
        assertTrue(info.isFinishing());

        Statics.USER_DATA = login(LINE);
        info = start(UserInfoActivity.class, new Intent());
        // Sign out removes the member on the server, so a login with LINE no longer succeeds.
        click(info.findViewById(R.id.btnSignOut));
        click(dialog().findViewById(R.id.btnRight));
        next(IntroActivity.class);
        assertFalse(login(LINE).isResult());
        assertTrue(info.isFinishing());
    }

    @Test
    public void settingsShowTheVersionAndVisitTheWebsite() {
        member(0, "1234");
        menu("업데이트 확인");
        SettingsActivity update = follow(SettingsActivity.class);
        assertEquals("현재 버전 1.0", text(update.findViewById(R.id.tvContent)));

        // The website label opens SettingsActivity, which starts a VIEW intent for
        // ApiService.BASE_URL and finishes at once.
        menu("웹사이트 방문");
        SettingsActivity visit = follow(SettingsActivity.class);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(ApiService.BASE_URL), view.getData());
        assertTrue(visit.isFinishing());
    }
}
