/*
 * Lists the device's SMS and MMS conversations from the mms-sms provider, newest first. Each row
 * that has a snippet type becomes a MessageData holding the id, the snippet text, the date and a
 * display address. The address is built by resolving the row's space-separated recipient ids
 * through the canonical-address table. The list is shown through MessageAdapter. Tapping a row
 * opens MessageViewerActivity with that MessageData, and the viewer uses its id to load the
 * conversation.
 */
package kr.fenvolio.passphone;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;

import java.io.UnsupportedEncodingException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import kr.fenvolio.passphone.Adapter.MessageAdapter;
import kr.fenvolio.passphone.Data.MessageData;
import kr.fenvolio.passphone.databinding.ActivityMessageBinding;

public class MessageActivity extends AppCompatActivity{
    private ActivityMessageBinding binding;
    private MessageAdapter adapter;
    private ArrayList<MessageData> arrMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        this.binding.btnBack.setOnClickListener(this.onClickListener);

        // Created once; refreshInbox clears and refills it.
        this.arrMessage = new ArrayList<>();

        this.refreshInbox();
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch(view.getId()){
                case R.id.btnBack:{
                    finish();
                }break;
            }
        }
    };

    public void refreshInbox()
    {
        ContentResolver contentResolver = getContentResolver();
        // Queries the conversations table sorted by date, newest first.
        Cursor cursor = contentResolver.query(
                Uri.parse("content://mms-sms/conversations?simple=true"),
                null, null, null, " date desc ");

        // getColumnIndex returns -1 for a missing column; only the snippet index is checked before
        // use.
        int indexId = cursor.getColumnIndex("_id");
        int indexSnippet = cursor.getColumnIndex("snippet");
        int indexRecipientId = cursor.getColumnIndex("recipient_ids");
        int indexDate = cursor.getColumnIndex("date");
        int indexSnippetCs = cursor.getColumnIndex("snippet_cs");
        int indexType = cursor.getColumnIndex("snippet_type");

        // Without a snippet column, or with no rows, no adapter is set and the list stays empty.
        if(indexSnippet >= 0){
            if(cursor.moveToFirst()){
                this.arrMessage.clear();
                do{
                    String body;
                    String recipientId = cursor.getString(indexRecipientId);
                    String type = cursor.getString(indexType);

                    // Rows with a null snippet_type are skipped.
                    if(type != null){
                        int cs = cursor.getInt(indexSnippetCs);

                        MessageData messageData = new MessageData();
                        messageData.setId(cursor.getInt(indexId));
                        body = cursor.getString(indexSnippet);
                        // When snippet_cs equals 106, the snippet's characters are turned back
                        // into bytes as ISO-8859-1 and decoded as UTF-8. For example, "Ã©" becomes
                        // "é". Any other value keeps the text as it is.
                        if(cs == 106){
                            try {
                                body = new String(body.getBytes("ISO-8859-1"), "UTF-8");
                                messageData.setBody(body);
                            }
                            catch (UnsupportedEncodingException e){
                                messageData.setBody(body);
                            }
                        }
                        else{
                            messageData.setBody(body);
                        }

                        messageData.setDate(cursor.getLong(indexDate));

                        String acceptor;
                        String address = recipientId+"";
                        // A space means several recipients. Each id is resolved to an address, and
                        // the addresses are sorted and joined with spaces.
                        if(address.contains(" ")){
                            ArrayList arrayList = new ArrayList<String>(Arrays.asList(address.split(" ")));
                            for(int i = 0; i < arrayList.size(); i++){
                                String recipientAddress = (String) arrayList.get(i);
                                // The id is parsed as a float and then cast to long, so "12"
                                // becomes 12.
                                recipientAddress = getContactByRecipientId((long)Float.parseFloat(recipientAddress));

                                arrayList.set(i, recipientAddress);
                            }

                            // Sorting with the locale collator gives the same string for the same
                            // recipients, whatever order the ids come in.
                            Collections.sort(arrayList, ourComparator);

                            String temp = "";
                            for(Object t : arrayList){
                                temp += " " + t;
                            }

                            // Each entry was prefixed with a space, so the first character is
                            // dropped. For example, ["202","101"] sorts to " 101 202", which
                            // becomes "101 202".
                            acceptor = temp.substring(1);
                        }
                        else{
                            acceptor = getContactByRecipientId((long)Float.parseFloat(address));
                        }

                        messageData.setAddress(acceptor);
                        this.arrMessage.add(messageData);
                    }
                }while(cursor.moveToNext());

                // A new adapter is built from the refilled list on each refresh.
                this.adapter = new MessageAdapter(this.arrMessage, this);
                this.binding.lvContent.setAdapter(this.adapter);
                this.binding.lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        MessageData data = (MessageData) MessageActivity.this.adapter.getItem(i);
                        Intent intent = new Intent(MessageActivity.this, MessageViewerActivity.class);
                        // The viewer reads this back under the same key with getSerializableExtra.
                        intent.putExtra("MessageData", data);
                        startActivity(intent);
                    }
                });
            }
        }
        cursor.close();
    }

    /**
     * Ids of zero or below return "" without a query. An id with no matching row also gives "".
     */
    public String getContactByRecipientId(long recipientId) {
        if(recipientId <= 0) return "";

        Cursor canonical = getContentResolver().query(
                ContentUris.withAppendedId(Uri.parse("content://mms-sms/canonical-address"), recipientId),
                null, null, null, null);

        String address = "";

        try{
            if(canonical.moveToFirst())	{
                // Takes the first column of the single canonical-address row.
                address = canonical.getString(0);
            }
        }
        finally	{
            canonical.close();
        }

        return address;
    }
    
    /**
     * 전화번호를 이용하여 주소록에 등록된 사람 이름을 가져옵니다.
     */
    public String getContactbyPhoneNumber(String phoneNumber)
    {
        String contactName = null;
        String phoneNo = phoneNumber;
        String[] projection = new	String[]{	ContactsContract.PhoneLookup.DISPLAY_NAME,	ContactsContract.PhoneLookup.NORMALIZED_NUMBER };

        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,	Uri.encode(phoneNumber));

        Cursor cursor = this.getContentResolver().query(uri, projection,	null, null, null);

        try
        {
            if (cursor.moveToFirst())
            {
                phoneNo = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.NORMALIZED_NUMBER));
                contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            }
        }
        finally
        {
            cursor.close();
        }

        if(contactName != null) return contactName;
        else return phoneNo;
    }

    /**
     * Compares the toString values with the default-locale Collator, so ordering follows the
     * locale's rules rather than raw character codes.
     */
    public final Comparator ourComparator = new Comparator() {

        private final Collator collator = Collator.getInstance();
        @Override
        public int compare(Object lhs, Object rhs) {
            return collator.compare(lhs.toString(), rhs.toString());
        }
    };
}
