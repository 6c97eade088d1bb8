/*
 * Backs a call-log list whose ContactsData rows are either header rows or call entries. Each call
 * entry shows the name, the number passed through Statics.convertNumber, and the call time. Missed
 * calls are drawn in red, and outgoing calls get an icon. Recycled rows reuse the data-binding
 * object kept in the view tag.
 */
package kr.fenvolio.passphone.Adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kr.fenvolio.passphone.Data.ContactsData;
import kr.fenvolio.passphone.R;
import kr.fenvolio.passphone.Statics;
import kr.fenvolio.passphone.databinding.ListitemCallHistoryBinding;

public class CallHistoryAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ContactsData> arrContacts;

    public CallHistoryAdapter(Context context, ArrayList<ContactsData> arrContacts){

        this.context = context;
        this.arrContacts = arrContacts;
    }

    @Override
    public int getCount() {
        return arrContacts.size();
    }

    @Override
    public Object getItem(int position) {
        return arrContacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListitemCallHistoryBinding binding;

        View view;

        if(convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.listitem_call_history, parent, false);
            view = binding.getRoot();
        } else{
            // A recycled row supplies the binding stored by setTag at the end of a previous bind.
            binding = (ListitemCallHistoryBinding) convertView.getTag();
            view = convertView;
        }

        ContactsData data = arrContacts.get(position);
        if(data.isHeader()){
            binding.header.setVisibility(View.VISIBLE);
            binding.item.setVisibility(View.GONE);

            binding.header.setText(data.getName());
        } else{
            binding.header.setVisibility(View.GONE);
            binding.item.setVisibility(View.VISIBLE);

            binding.tvName.setText(data.getName());
            binding.tvPhoneNumber.setText(Statics.convertNumber(data.getPhoneNumber()));
            binding.tvTime.setText(getTimeString(data.getCallDate()));

            // A null name hides the name view instead of leaving an empty line.
            binding.tvName.setVisibility((data.getName() == null)? View.GONE : View.VISIBLE);
            // 0xffff0000 is opaque red, used for missed calls, and 0xff000000 is opaque black.
            // Both colours are set on every bind so a recycled row never keeps red from an earlier
            // missed call.
            binding.tvName.setTextColor((data.getCallType()==CallLog.Calls.MISSED_TYPE)? 0xffff0000:0xff000000);
            binding.tvPhoneNumber.setTextColor((data.getCallType()==CallLog.Calls.MISSED_TYPE)? 0xffff0000:0xff000000);
            // INVISIBLE keeps the icon's space for calls that are not outgoing, so text stays
            // aligned across rows.
            binding.ivIcon.setVisibility((data.getCallType()==CallLog.Calls.OUTGOING_TYPE)? View.VISIBLE:View.INVISIBLE);
        }

        view.setTag(binding);
        return view;
    }

    /**
     * Formats epoch milliseconds in the default locale and time zone as an AM/PM marker plus a
     * 0–11 hour clock (KK). The result is lowercased, and the English markers are then replaced
     * with their Korean equivalents. Example: 13:05 gives "PM 01:05", then "pm 01:05", then the
     * Korean afternoon marker followed by "01:05". Noon shows hour 00. The replacement only works
     * when the locale produces English "am"/"pm".
     */
    private String getTimeString(long milliSecond){
        SimpleDateFormat sdfNow = new SimpleDateFormat ("a KK:mm");
        String result = sdfNow.format(new Date(milliSecond)).toLowerCase();

        result = result.replace("am", "오전");
        result = result.replace("pm", "오후");

        return result;
    }
}
