/*
 * Turns keypad taps into a dial string kept in number and shows it through Statics.convertNumber.
 * Once the string has four or more characters, it lists contacts whose stored number contains it.
 * Every keypad button shares one click listener that appends, deletes or dials, and a long press
 * on delete clears everything. Choosing a listed contact replaces the dial string with that
 * contact's number and passes the contact to Statics.send, while the send button opens the system
 * dialer filled in with the raw string.
 */
package kr.fenvolio.passphone.Fragment;

import android.content.Intent;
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

public class DialFragment extends BaseFragment {
    public static String telecomCallId;
    private FragmentDialBinding binding;
    /**
     * Holds the raw characters as typed, without formatting. It starts empty rather than null, so
     * the appends and length checks below need no null guard.
     */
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

        // Clears the string, the display and the match list at once. Returning false lets the
        // ordinary click also fire on release, but number is empty by then, so the delete case
        // does nothing.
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

        // Shows the kept string again when the fragment comes back, because the field outlives the
        // view that displayed it.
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
                    // Each of these buttons carries its character in its view tag, so one case
                    // covers all twelve. Pressing 4 after "123" gives "1234", which also runs the
                    // first contact search.
                    number += (String) v.getTag();
                    binding.tvNumber.setText(Statics.convertNumber(number));

                    getContactList(number);

                    break;
                case R.id.btnDel:
                    // Deleting from an empty string would call substring(0, -1) and throw, which
                    // is why this guard is here.
                    if (number.length() != 0) {
                        number = number.substring(0, number.length() - 1);
                        binding.tvNumber.setText(Statics.convertNumber(number));

                        getContactList(number);
                    }

                    break;
                case R.id.btnSend:
                    // ACTION_DIAL only opens the dialer with the number filled in, so the user
                    // still has to place the call.
                    Uri uri = Uri.parse("tel:" + number);
                    getContext().startActivity(new Intent(Intent.ACTION_DIAL, uri));

                    break;
            }
        }
    };

    private void getContactList(String number) {
        // Below four characters the match list is emptied instead of queried, so "123" clears it
        // and "1234" searches.
        if (number == null || number.length() < 4) {
            binding.lvContacts.setAdapter(null);
        } else {

            String selection = ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE ?";
            // Substring match on the number as stored, before the normalising in
            // Statics.getContacts. For example, "1234" matches any stored number containing 1234.
            // The entry goes in as a bound argument, not into the SQL text.
            String[] selectionArgs = {"%" + number + "%"};

            ArrayList<ContactsData> items = Statics.getContacts(getContext(), selection, selectionArgs);

            final ContactsAdapter adapter = new ContactsAdapter(items, getContext());
            binding.lvContacts.setAdapter(adapter);
            binding.lvContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ContactsData item = (ContactsData) adapter.getItem(position);

                    // Replaces whatever was typed with the contact's number and refreshes the
                    // display. The match list is left as it was.
                    DialFragment.this.number = item.getPhoneNumber();
                    binding.tvNumber.setText(Statics.convertNumber(DialFragment.this.number));

                    Statics.send(getContext(), item);
                }
            });
        }
    }

}
