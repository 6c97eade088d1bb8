/*
 * Lists groups as either header rows or group rows, reusing the hide-contacts row layout. On every
 * bind it hides the parts of that layout that groups do not use: the number, the photo and the
 * checkbox. Recycled rows reuse the data-binding object stored in the view tag. Only the name and
 * the header text come from each GroupData.
 */
package kr.fenvolio.passphone.Adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import kr.fenvolio.passphone.Data.GroupData;
import kr.fenvolio.passphone.R;
import kr.fenvolio.passphone.databinding.ListitemHideContactsBinding;

public class GroupAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<GroupData> arrGroup;

    public GroupAdapter(ArrayList<GroupData> arrGroup, Context context){
        this.arrGroup = arrGroup;
        this.context = context;
    }

    public ArrayList<GroupData> getArrGroup() {
        return arrGroup;
    }

    @Override
    public int getCount() {
        return arrGroup.size();
    }

    @Override
    public Object getItem(int position) {
        return arrGroup.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ListitemHideContactsBinding binding;

        View view;
        if(convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.listitem_hide_contacts, parent, false);
            view = binding.getRoot();
        } else{
            binding = (ListitemHideContactsBinding) convertView.getTag();
            view = convertView;
        }

        GroupData data = arrGroup.get(position);

        // These fields belong to the shared contact layout, so they are hidden on every bind to
        // clear anything a contact row left behind.
        binding.number.setVisibility(View.GONE);

        binding.ivProfile.setVisibility(View.INVISIBLE);
        // This runs for header rows too, so every GroupData, headers included, must have a
        // non-empty name or substring(0, 1) throws.
        binding.tvProfile.setText(data.getName().substring(0, 1));

        if(data.isHeader()){
            binding.item.setVisibility(View.GONE);
            binding.header.setVisibility(View.VISIBLE);

            binding.header.setText(data.getName());
        } else{
            binding.item.setVisibility(View.VISIBLE);
            binding.header.setVisibility(View.GONE);

            binding.name.setText(data.getName());
        }

        // Groups are never selectable here, so the checkbox is hidden regardless of row type.
        binding.checkbox.setVisibility(View.GONE);
        view.setTag(binding);
        return view;
    }

    @Override
    public int getItemViewType(int position) {

        // Headers report type 0 and groups report type 1.
        return arrGroup.get(position).isHeader() ? 0 : 1;
    }
}
