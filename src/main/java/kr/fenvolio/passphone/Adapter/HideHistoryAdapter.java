/*
 * Binds HideHistoryData entries into call-history rows, where each entry is either a section
 * header or a call item. getView picks the visible part of the layout from isHeader. For items it
 * fills the name, phone number and formatted receive time, and it caches the data binding in the
 * view's tag for recycled rows. getTimeString turns the stored millisecond timestamp into an
 * hour-and-minute label.
 */
package kr.fenvolio.passphone.Adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kr.fenvolio.passphone.Data.HideHistoryData;
import kr.fenvolio.passphone.R;
import kr.fenvolio.passphone.Statics;
import kr.fenvolio.passphone.databinding.ListitemCallHistoryBinding;

public class HideHistoryAdapter extends BaseAdapter {
    private ArrayList<HideHistoryData> arrHideHistory;
    private Context context;
    public HideHistoryAdapter(ArrayList<HideHistoryData> arrHideHistory, Context context) {
        this.arrHideHistory = arrHideHistory;
        this.context = context;
    }

    @Override
    public int getCount() {
        return arrHideHistory.size();
    }

    @Override
    public Object getItem(int i) {
        return arrHideHistory.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ListitemCallHistoryBinding binding;
        View v = null;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(inflater, R.layout.listitem_call_history, viewGroup, false);
            v = binding.getRoot();
        } else {
            v = view;
            binding = (ListitemCallHistoryBinding) v.getTag();
        }

        HideHistoryData data = arrHideHistory.get(i);

        // Header and item share one inflated layout, so both visibilities are set on every bind
        // because a recycled view may have shown the other kind before.
        if (data.isHeader()) {
            binding.header.setVisibility(View.VISIBLE);
            binding.item.setVisibility(View.GONE);

            binding.header.setText(data.getName());
        } else {
            binding.header.setVisibility(View.GONE);
            binding.item.setVisibility(View.VISIBLE);

            binding.tvName.setText(data.getName());
            // The number is passed through Statics.convertNumber before display, so the raw value
            // from getPhoneNumber is not shown directly.
            binding.tvPhoneNumber.setText(Statics.convertNumber(data.getPhoneNumber()));
            binding.tvTime.setText(getTimeString(data.getRecvDate()));
            // An empty name collapses the name view, leaving only the number and time. The name
            // must be non-null for equals to run.
            binding.tvName.setVisibility(data.getName().equals("") ? View.GONE : View.VISIBLE);
        }

        // Read back through getTag when this view is recycled.
        v.setTag(binding);
        return v;
    }

    /**
     * "KK" gives hours 00-11, so 13:05 formats as 01:05 plus the AM/PM marker. The marker text
     * comes from the default locale; lowercased, an "am" or "pm" is swapped for 오전 or 오후.
     */
    private String getTimeString(long milliSecond) {
        SimpleDateFormat sdf = new SimpleDateFormat("a KK:mm");
        String result = sdf.format(new Date(milliSecond)).toLowerCase();
        result = result.replace("am", "오전");
        result = result.replace("pm", "오후");

        return result;
    }
}
