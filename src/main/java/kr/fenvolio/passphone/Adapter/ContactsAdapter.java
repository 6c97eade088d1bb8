/*
 * Shows contacts as a ListView of header rows and contact rows, with blocked contacts drawn in
 * red. Unlike the binding-based adapters, it looks up child views with findViewById on every bind
 * and keeps no holder in the tag. hideContact marks a contact as blocked in the caller's shared
 * list, and the colour change appears once the list redraws. Each contact row also loads its photo
 * synchronously from the contacts provider.
 */
package kr.fenvolio.passphone.Adapter;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import kr.fenvolio.passphone.Data.ContactsData;
import kr.fenvolio.passphone.R;
import kr.fenvolio.passphone.Statics;

public class ContactsAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ContactsData> arrContacts;

    private static final String[] PHOTO_BITMAP_PROJECTION = new String[] {
            ContactsContract.CommonDataKinds.Photo.PHOTO
    };

    public ContactsAdapter(ArrayList<ContactsData> arrContacts, Context context){
        this.arrContacts = arrContacts;
        this.context = context;
    }

    /**
     * Sets the block flag on the caller's ContactsData object only. Nothing is redrawn here.
     */
    public void hideContact(int position){
        arrContacts.get(position).setBlock(true);
    }

    public ArrayList<ContactsData> getArrContacts() {
        return arrContacts;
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

        View view;

        // No view holder is cached, so every bind repeats the findViewById lookups below.
        if(convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listitem_contacts, parent, false);
        } else{
            view = convertView;
        }

        ContactsData data = arrContacts.get(position);

        LinearLayout contactLayout = view.findViewById(R.id.contactLayout);
        TextView name = view.findViewById(R.id.name);
        TextView number = view.findViewById(R.id.number);
        TextView header = view.findViewById(R.id.header);

        TextView tvProfile = view.findViewById(R.id.tvProfile);
        CircleImageView profile = view.findViewById(R.id.ivProfile);

        if(data.isHeader()){
            header.setVisibility(View.VISIBLE);
            contactLayout.setVisibility(View.GONE);

            header.setText(data.getName());
        } else{
            header.setVisibility(View.GONE);
            contactLayout.setVisibility(View.VISIBLE);

            name.setText(data.getName());
            // The number passes through Statics.convertNumber before display.
            number.setText(Statics.convertNumber(data.getPhoneNumber()));
            // The colour is set in both cases so a recycled row does not stay red after showing a
            // blocked contact.
            name.setTextColor(data.isBlock() ? 0xffff0000:0xff000000);
            number.setTextColor(data.isBlock() ? 0xffff0000:0xff000000);

            // The first character of the name is used as a fallback. An empty name makes
            // substring(0, 1) throw, and a null name throws NullPointerException.
            tvProfile.setText(data.getName().substring(0, 1));
            Bitmap bitmap = getPhoto(data.getPhotoId());
            if(bitmap != null){
                profile.setVisibility(View.VISIBLE);
                profile.setImageBitmap(bitmap);
            } else{
                // INVISIBLE rather than GONE keeps the photo's space when a contact has no
                // picture.
                profile.setVisibility(View.INVISIBLE);
            }

        }

        return view;
    }

    @Override
    public int getItemViewType(int position) {

        return arrContacts.get(position).isHeader() ? 0 : 1;
    }

    /**
     * Queries the Data row with id photoId for its PHOTO blob and decodes it. Returns null when
     * there is no row or no blob. A null photoId throws when it is unboxed.
     */
    public Bitmap getPhoto(Long photoId){
        Cursor cursor = null;

        Uri photo_uri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, photoId);
        cursor = context.getContentResolver().query(photo_uri, PHOTO_BITMAP_PROJECTION, null, null, null);

        Bitmap photo = null;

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
