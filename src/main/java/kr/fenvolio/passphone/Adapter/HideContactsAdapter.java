/*
 * Adapts a list of HidePhoneData into rows of an AdapterView, one row per entry in the list passed
 * to the constructor. Each row shows the name, shows the phone number when one is present, and
 * shows the name's first character in place of a profile image. getView keeps the data-binding
 * object in the row view's tag, so a recycled row can be rebound without inflating the layout
 * again.
 */
package kr.fenvolio.passphone.Adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import kr.fenvolio.passphone.Data.HidePhoneData;
import kr.fenvolio.passphone.R;
import kr.fenvolio.passphone.databinding.ListitemHideContactsBinding;

public class HideContactsAdapter extends BaseAdapter {
    private ArrayList<HidePhoneData> arrContacts;
    private Context context;

    public HideContactsAdapter(ArrayList<HidePhoneData> arrContacts, Context context) {
        this.arrContacts = arrContacts;
        this.context = context;
    }

    @Override
    public int getCount() {
        return arrContacts.size();
    }

    @Override
    public Object getItem(int i) {
        return arrContacts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever entries are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ListitemHideContactsBinding binding;
        View v = null;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(inflater, R.layout.listitem_hide_contacts, viewGroup, false);
            v = binding.getRoot();
        } else {
            v = view;
            binding = (ListitemHideContactsBinding) v.getTag();
        }

        // The shared layout also holds a header section, and every bind here shows the item part
        // and hides the header.
        binding.item.setVisibility(View.VISIBLE);
        binding.header.setVisibility(View.GONE);

        HidePhoneData data = arrContacts.get(i);

        binding.name.setText(data.getName());
        if (data.getPhoneNumber() != null && data.getPhoneNumber().length() > 0) {
            binding.number.setVisibility(View.VISIBLE);
            binding.number.setText(data.getPhoneNumber());
        }
        else
            binding.number.setVisibility(View.GONE);

        binding.ivProfile.setVisibility(View.INVISIBLE);

        // The name must be non-null and non-empty: for "Kim" the letter "K" fills this text while
        // ivProfile stays invisible.
        binding.tvProfile.setText(data.getName().substring(0, 1));
        // Stored here so that the else branch above can fetch the binding when this view comes
        // back as convertView.
        v.setTag(binding);
        return v;
    }
}
