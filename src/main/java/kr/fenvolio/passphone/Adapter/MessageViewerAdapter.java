/*
 * Binds a conversation's MessageData entries to rows, and each entry's type selects one of three
 * presentations: a separator text, a received layout or a sent layout. getView formats the
 * timestamp as a date, or as a time of day for today's messages. It caches the row's data binding
 * in the view tag for recycled views. getPhoto reads a contact photo bitmap from the contacts data
 * provider by data row id.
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
import kr.fenvolio.passphone.databinding.ListitemMessageViewerBinding;

public class MessageViewerAdapter extends BaseAdapter {
    private ArrayList<MessageData> arrMessage;
    private Context context;
    private static final String[] PHOTO_BITMAP_PROJECTION = new String[] {
            ContactsContract.CommonDataKinds.Photo.PHOTO
    };

    public MessageViewerAdapter(ArrayList<MessageData> arrMessage, Context context) {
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
        ListitemMessageViewerBinding binding;
        View v = null;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(inflater, R.layout.listitem_message_viewer, viewGroup, false);
            v = binding.getRoot();
        } else {
            v = view;
            binding = (ListitemMessageViewerBinding) v.getTag();
        }

        MessageData data = arrMessage.get(i);

        String message = (data.getBody() == null) ?
                "일부 MMS 메시지는 지원하지 않습니다."
                : data.getBody();

        int type = data.getType();
        // Type -1 marks a separator row: both message layouts are hidden and the body text itself
        // is shown in tvDate, so for these entries the body carries the label.
        if (type == -1) {
            binding.sendLayout.setVisibility(View.GONE);
            binding.recvLayout.setVisibility(View.GONE);
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.tvDate.setText(message);
        } else {
            // The date label is computed only for message rows, because separators show their own
            // text instead.
            binding.tvDate.setVisibility(View.GONE);
            SimpleDateFormat sdf;
            long currentTime = System.currentTimeMillis();
            sdf = new SimpleDateFormat("yyyy. MM. dd");

            String strDate = sdf.format(new Date(data.getDate()));
            String currentDate = sdf.format(new Date(currentTime));
            // The same-day test compares formatted day strings. A match swaps in the time, so
            // 09:05 becomes "am 09:05" and then "오전 09:05" under an English default locale.
            if (strDate.equals(currentDate)) {
                sdf = new SimpleDateFormat("a KK:mm");
                strDate = sdf.format(new Date(data.getDate())).toLowerCase();
                strDate = strDate.replace("am", "오전");
                strDate = strDate.replace("pm", "오후");
            }

            // Type 1 fills the received layout and type 2 the sent layout. Each branch hides the
            // other layout because rows are recycled.
            if (type == 1) {    //받은 메시지
                binding.sendLayout.setVisibility(View.GONE);
                binding.recvLayout.setVisibility(View.VISIBLE);
                binding.tvRecvDate.setText(strDate);
                binding.tvRecvMessage.setText(message);
            } else if (type == 2) {
                binding.sendLayout.setVisibility(View.VISIBLE);
                binding.recvLayout.setVisibility(View.GONE);
                binding.tvSendDate.setText(strDate);
                binding.tvSendMessage.setText(message);

            }
        }

        // Lets the else branch at the top recover this binding when the view is recycled.
        v.setTag(binding);
        return v;
    }

    public Bitmap getPhoto(Long photoId) {
        Bitmap ret = null;
        // The id is appended to ContactsContract.Data.CONTENT_URI, so it names a data row holding
        // a photo blob.
        Uri uri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, photoId);
        Cursor cursor = context.getContentResolver().query(uri,
                PHOTO_BITMAP_PROJECTION, null, null, null);
        try {
            // Returns null if the row is missing or its photo column is null. Closing in finally
            // releases the cursor even when decoding throws.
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
