package kr.fenvolio.passphone.Fragment;

import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;

import kr.fenvolio.passphone.Adapter.ContactsAdapter;
import kr.fenvolio.passphone.Data.ContactsData;
import kr.fenvolio.passphone.R;
import kr.fenvolio.passphone.Statics;
import kr.fenvolio.passphone.databinding.FragmentDialBinding;

/**
 * Dial pad screen. Typed keys collect in number, which is shown formatted through
 * Statics.convertNumber; from the fourth character on, contacts whose stored number contains the
 * entry are listed below.
 */
public class DialFragment extends BaseFragment {
    public static String telecomCallId;
    private FragmentDialBinding binding;
    private String number = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dial, container, false);

        binding.btn0.setOnClickListener(onClickListener);
        binding.btn1.setOnClickListener(onClickListener);
        binding.btn2.setOnClickListener(onClickListener);
        binding.btn3.setOnClickListener(onClickListener);
        binding.btn4.setOnClickListener(onClickListener);
        binding.btn5.setOnClickListener(onClickListener);
        binding.btn6.setOnClickListener(onClickListener);
        binding.btn7.setOnClickListener(onClickListener);
        binding.btn8.setOnClickListener(onClickListener);
        binding.btn9.setOnClickListener(onClickListener);
        binding.btnStar.setOnClickListener(onClickListener);
        binding.btnSharp.setOnClickListener(onClickListener);
        binding.btnDel.setOnClickListener(onClickListener);
        binding.btnSend.setOnClickListener(onClickListener);

        // Long press clears the whole entry and the suggestion list. Returning false leaves the
        // press unconsumed, so a normal click may follow; the empty check in the delete case makes
        // that click do nothing.
        binding.btnDel.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                number = "";
                binding.tvNumber.setText("");

                binding.lvContacts.setAdapter(null);

                return false;
            }
        });


        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws the kept entry when the screen comes back, for example after returning from the
        // dialer.
        binding.tvNumber.setText(Statics.convertNumber(number));

    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId()){
                case R.id.btn0:
                case R.id.btn1:
                case R.id.btn2:
                case R.id.btn3:
                case R.id.btn4:
                case R.id.btn5:
                case R.id.btn6:
                case R.id.btn7:
                case R.id.btn8:
                case R.id.btn9:
                case R.id.btnStar:
                case R.id.btnSharp:
                    // The character typed comes from the button's tag, so every key's tag must
                    // hold its digit, * or #.
                    number += (String) v.getTag();
                    binding.tvNumber.setText(Statics.convertNumber(number));

                    getContactList(number);

                    break;
                case R.id.btnDel:
                    // Guards substring, which would throw on an empty entry.
                    if (number.length() != 0) {
                        number = number.substring(0, number.length() - 1);
                        binding.tvNumber.setText(Statics.convertNumber(number));

                        getContactList(number);
                    }

                    break;
                case R.id.btnSend:
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call. An empty entry opens it blank.
                    Uri uri = Uri.parse("tel:" + number);
                    getContext().startActivity(new Intent(Intent.ACTION_DIAL, uri));

                    break;
            }
        }
    };

    private void getContactList(String number) {
        // Entries shorter than four characters clear the list instead of querying.
        if (number == null || number.length() < 4) {
            binding.lvContacts.setAdapter(null);
        } else {

            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

            String[] projection = {
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,          //아이디
                    ContactsContract.CommonDataKinds.Phone.NUMBER,       //전화번호
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,        //이름
                    ContactsContract.CommonDataKinds.Phone.IN_VISIBLE_GROUP,    //명시적 그롭
                    ContactsContract.CommonDataKinds.Phone.PHOTO_ID         //번호당 포토아이디
            };
            String selection = ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE ?";
            // Substring match on the number as stored, before the normalising below. For example,
            // "1234" matches any stored number containing 1234. The entry goes in as a bound
            // argument, not into the SQL text.
            String[] selectionArgs = {"%" + number + "%"};

            Cursor res = getContext().getContentResolver().query(uri,
                    projection,
                    selection,
                    selectionArgs,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME+" COLLATE LOCALIZED ASC");

            ArrayList<ContactsData> items = new ArrayList<>();

            if(res.moveToFirst()) {
                do {
                    // Turns +82 into a leading 0, then drops every non-digit. For example, "+82
                    // 10-1234-5678" becomes "01012345678".
                    String phoneNumber = res.getString(1).replace("+82", "0").replace(" ", "").replaceAll("[^0-9]", "");

                    // Rows without a display name, or with no digits left, are skipped.
                    if (res.getString(2) != null && phoneNumber.length() > 0) {
                        ContactsData data = new ContactsData();
                        data.setPhotoId(res.getInt(4));
                        data.setName(res.getString(2));
                        data.setPhoneNumber(phoneNumber);

                        items.add(data);
                    }
                } while (res.moveToNext());
            }
            res.close();

            final ContactsAdapter adapter = new ContactsAdapter(items, getContext());
            binding.lvContacts.setAdapter(adapter);
            binding.lvContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ContactsData item = (ContactsData) adapter.getItem(position);

                    // Picking a suggestion replaces the typed entry with that contact's normalised
                    // number before sending.
                    DialFragment.this.number = item.getPhoneNumber();
                    binding.tvNumber.setText(Statics.convertNumber(DialFragment.this.number));

                    Statics.send(getContext(), item);
                }
            });
        }
    }

}
