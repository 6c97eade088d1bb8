/*
 * Feeds a ListView of contacts where each row is either a section header or a contact with a
 * checkbox, name, number and profile photo. The adapter works directly on the list it is given, so
 * setItemChecked changes the caller's ContactsData objects and getArrContacts returns that same
 * list for reading the selection. getView reuses recycled rows through the data-binding object
 * stored in each row's tag. It loads contact photos synchronously through the content resolver on
 * every bind. checkMode starts as true and shows or hides every checkbox the next time rows are
 * bound.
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

import java.util.ArrayList;

import kr.fenvolio.passphone.Data.ContactsData;
import kr.fenvolio.passphone.R;
import kr.fenvolio.passphone.databinding.ListitemHideContactsBinding;

public class BlockSelectAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ContactsData> arrContacts;
    /**
     * Read only in getView, so a change shows only after the list redraws, for example after
     * notifyDataSetChanged.
     */
    private boolean checkMode;

    /**
     * Only the photo blob column is requested, which is why getPhoto reads column 0.
     */
    private static final String[] PHOTO_BITMAP_PROJECTION = new String[] {
            ContactsContract.CommonDataKinds.Photo.PHOTO
    };

    public BlockSelectAdapter(ArrayList<ContactsData> arrContacts, Context context){
        this.arrContacts = arrContacts;
        this.context = context;
        checkMode = true;
    }

    /**
     * Changes only the data object. The on-screen checkbox follows when the row is next bound.
     */
    public void setItemChecked(int position, boolean isChecked){
        arrContacts.get(position).setChecked(isChecked);
    }

    public ArrayList<ContactsData> getArrContacts() {
        return arrContacts;
    }

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
    }

    public boolean isCheckMode() {
        return checkMode;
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
        // The position doubles as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListitemHideContactsBinding binding;

        View view;
        // A new row is inflated through data binding. A recycled row carries its binding in the
        // tag set at the end of this method, which avoids repeated view lookups.
        if(convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.listitem_hide_contacts, parent, false);
            view = binding.getRoot();
        } else{
            binding = (ListitemHideContactsBinding) convertView.getTag();
            view = convertView;
        }

        ContactsData data = arrContacts.get(position);

        // Visibility is set on every bind because a recycled row keeps whatever state the previous
        // item left on it.
        binding.checkbox.setVisibility(checkMode ? View.VISIBLE:View.GONE);

        if(data.isHeader()){
            binding.item.setVisibility(View.GONE);
            binding.header.setVisibility(View.VISIBLE);

            binding.header.setText(data.getName());
            // Headers clear the checkbox so a recycled row never shows a stale tick.
            binding.checkbox.setChecked(false);
        } else{
            binding.item.setVisibility(View.VISIBLE);
            binding.header.setVisibility(View.GONE);

            binding.name.setText(data.getName());
            binding.number.setText(data.getPhoneNumber());
            binding.checkbox.setChecked(data.isChecked());

            // The first character of the name is used as a text fallback. The name must be
            // non-null and at least one character long: an empty name makes substring(0, 1) throw
            // StringIndexOutOfBoundsException.
            binding.tvProfile.setText(data.getName().substring(0, 1));
            Bitmap bitmap = getPhoto(data.getPhotoId());
            if(bitmap != null){
                binding.ivProfile.setVisibility(View.VISIBLE);
                binding.ivProfile.setImageBitmap(bitmap);
            } else{
                // INVISIBLE rather than GONE keeps the image's space in the layout when a contact
                // has no photo.
                binding.ivProfile.setVisibility(View.INVISIBLE);
            }

        }

        view.setTag(binding);
        return view;
    }

    @Override
    public int getItemViewType(int position) {

        // Headers report type 0 and contacts report type 1.
        return arrContacts.get(position).isHeader() ? 0 : 1;
    }

    /**
     * Looks up the Data row whose id is photoId and decodes its PHOTO blob into a Bitmap. Returns
     * null when no row matches or the blob is null. photoId is unboxed for withAppendedId, so a
     * null value throws NullPointerException.
     */
    public Bitmap getPhoto(Long photoId){
        Cursor cursor = null;

        Uri photo_uri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, photoId);
        cursor = context.getContentResolver().query(photo_uri, PHOTO_BITMAP_PROJECTION, null, null, null);

        Bitmap photo = null;

        // The finally block closes the cursor even if reading or decoding throws.
        try{
            if( cursor.moveToFirst() ) {
                byte[] data = cursor.getBlob(0);
                if ( data != null ) photo = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        } finally{
            cursor.close();
        }
        return photo;
    }
}
