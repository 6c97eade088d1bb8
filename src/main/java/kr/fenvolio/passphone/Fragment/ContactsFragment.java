/*
 * Shows the device contacts grouped under first-letter headings. On each resume it rebuilds the
 * rows and reads the saved numbers from Realm. Rows whose number is in that set are hidden through
 * the adapter, and tapping a contact passes it to Statics.send.
 */
package kr.fenvolio.passphone.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;

import io.realm.Realm;

import kr.fenvolio.passphone.Adapter.ContactsAdapter;
import kr.fenvolio.passphone.Data.ContactsData;
import kr.fenvolio.passphone.R;
import kr.fenvolio.passphone.Statics;
import kr.fenvolio.passphone.databinding.FragmentContactsBinding;
import kr.fenvolio.passphone.realm.RHidePhoneData;
import kr.fenvolio.passphone.realm.RealmManager;

public class ContactsFragment extends BaseFragment {
    private FragmentContactsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contacts, container, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilding here means changes made on other screens show up when the user returns.
        getContactList();
    }

    private void getContactList() {
        ArrayList<ContactsData> items = new ArrayList<>();
        String strHeaderTitle = "";

        for (ContactsData data : Statics.getContacts(getContext(), null, null)) {
            // 첫 글자가 바뀔 때마다 헤더 추가
            String strTitle = getHeaderString(data.getName());
            // A heading is added only when the heading text changes from the previous contact.
            // Contacts must therefore arrive ordered so that equal headings sit next to each
            // other, or a heading repeats.
            if (!strHeaderTitle.equals(strTitle)) {
                strHeaderTitle = strTitle;

                ContactsData header = new ContactsData();
                header.setHeader(true);
                header.setName(strHeaderTitle);
                items.add(header);
            }
            items.add(data);
        }

        ArrayList<String> arrHideNumber = new ArrayList<>();
        Realm realm = RealmManager.get();
        for (RHidePhoneData mData : realm.where(RHidePhoneData.class).findAll()) {
            arrHideNumber.add(mData.getPhoneNumber());
        }
        // The numbers were copied into plain Strings first, so nothing read from Realm is used
        // after the instance is closed.
        realm.close();

        final ContactsAdapter adapter = new ContactsAdapter(items, getContext());
        // i indexes the same list the adapter holds, headers included, so it equals the row
        // position passed to hideContact.
        for (int i=0; i<items.size(); i++) {
            if (!items.get(i).isHeader() && arrHideNumber.contains(items.get(i).getPhoneNumber())) {
                adapter.hideContact(i);
            }
        }

        binding.lvContacts.setAdapter(adapter);
        binding.lvContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContactsData item = (ContactsData) adapter.getItem(position);
                // Header rows ignore taps.
                if (!item.isHeader()) {
                    Statics.send(getContext(), item);
                }
            }
        });
    }

    private String getHeaderString(String name) {
        // The name must be non-empty, because charAt(0) is read without a check.
        char c = name.charAt(0);
        // 한글은 초성
        if (c >= 0xAC00 && c <= 0xD7A3) {
            // Each Hangul initial covers 588 syllables (21 vowels × 28 finals). For example, '나'
            // is U+B098, and 0x498 = 1176, 1176 / 588 = 2, which picks 'ㄴ'.
            return String.valueOf("ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ".charAt((c - 0xAC00) / 588));
        }
        return name.substring(0, 1);
    }
}
