/*
 * Binds MessageData entries to message-list rows that show the address, the body, and a date or
 * time label. getView reuses the data binding kept in each row view's tag. For messages dated
 * today it shows the time of day instead of the date. getPhoto separately loads a contact photo
 * bitmap from the contacts data provider by row id.
 */
package kr.fenvolio.passphone.Adapter;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kr.fenvolio.passphone.Data.MessageData;
import kr.fenvolio.passphone.R;
import kr.fenvolio.passphone.databinding.ListitemMessageBinding;

public class MessageAdapter extends BaseAdapter {
    private ArrayList<MessageData> arrMessage;
    private Context context;
    private static final String[] PHOTO_BITMAP_PROJECTION = new String[] {
            ContactsContract.CommonDataKinds.Photo.PHOTO
    };

    public MessageAdapter(ArrayList<MessageData> arrMessage, Context context) {
        this.arrMessage = arrMessage;
        this.context = context;
    }

    public ArrayList<MessageData> getArrMessage() {
        return arrMessage;
    }

    @Override
    public int getCount() {
        return arrMessage.size();
    }

    @Override
    public Object getItem(int i) {
        return arrMessage.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ListitemMessageBinding binding;
        View v = null;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(inflater, R.layout.listitem_message, viewGroup, false);
            v = binding.getRoot();
        } else {
            v = view;
            binding = (ListitemMessageBinding) v.getTag();
        }

        MessageData data = arrMessage.get(i);
        binding.tvName.setText(data.getAddress());

        // A null body is replaced with a fixed notice string rather than being left blank.
        binding.tvMessage.setText((data.getBody() == null) ?
                "일부 MMS 메시지는 지원하지 않습니다."
                : data.getBody());

        SimpleDateFormat sdf;
        long currentTime = System.currentTimeMillis();
        // Both timestamps are formatted with the same day-level pattern, so comparing the strings
        // tests whether the message falls on the current calendar day in the default time zone.
        sdf = new SimpleDateFormat("yyyy. MM. dd");

        String strDate = sdf.format(new Date(data.getDate()));
        String currentDate = sdf.format(new Date(currentTime));
        if (strDate.equals(currentDate)) {
            // For today's messages the date is replaced by a 12-hour time. Under an English
            // default locale, 15:30 becomes "PM 03:30", then "pm 03:30", then "오후 03:30".
            sdf = new SimpleDateFormat("a KK:mm");
            strDate = sdf.format(new Date(data.getDate())).toLowerCase();
            strDate = strDate.replace("am", "오전");
            strDate = strDate.replace("pm", "오후");
        }

        binding.tvDate.setText(strDate);

        v.setTag(binding);
        return v;
    }

    public Bitmap getPhoto(Long photoId) {
        Bitmap ret = null;
        // photoId is appended to ContactsContract.Data.CONTENT_URI, so it must be the id of a data
        // row holding a photo, not a contact id.
        Uri uri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, photoId);
        Cursor cursor = context.getContentResolver().query(uri,
                PHOTO_BITMAP_PROJECTION, null, null, null);
        try {
            // Returns null when no row matches or the photo column is null, and the cursor is
            // closed in finally either way.
            if (cursor.moveToFirst()) {
                byte[] data = cursor.getBlob(0);
                if (data != null) {
                    ret = BitmapFactory.decodeByteArray(data, 0, data.length);
                }
            }
        } finally {
            cursor.close();
        }
        return ret;
    }
}
