/*
 * Shows the messages of one conversation. The conversation is chosen by the MessageData that
 * MessageActivity passes in, and its address is used as the title. The activity queries that
 * conversation's rows newest first. Because those rows may carry "body" and "type" instead of
 * "snippet" and "snippet_type", it falls back to those columns. Each row becomes a MessageData
 * with id, type, body and date, with the same charset re-decoding as the list screen, and the list
 * feeds MessageViewerAdapter.
 */
package kr.fenvolio.passphone;

import android.content.ContentResolver;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import kr.fenvolio.passphone.Adapter.MessageViewerAdapter;
import kr.fenvolio.passphone.Data.MessageData;
import kr.fenvolio.passphone.databinding.ActivityMessageViewerBinding;

public class MessageViewerActivity extends AppCompatActivity{
    private ActivityMessageViewerBinding binding;
    private MessageViewerAdapter adapter;
    private ArrayList<MessageData> arrMessage;

    private MessageData messageData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_message_viewer);
        this.binding.btnBack.setOnClickListener(this.onClickListener);

        // The key must match the one MessageActivity uses when starting this screen.
        this.messageData = (MessageData)getIntent().getSerializableExtra("MessageData");

        // The title shows the address string already resolved on the list screen.
        this.binding.tvTitle.setText(this.messageData.getAddress());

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
        // Uses the conversation id from the list row to select that conversation's messages.
        Cursor cursor = contentResolver.query(
                Uri.parse("content://mms-sms/conversations/" + this.messageData.getId()),
                null, null, null, " date desc ");

        int indexId = cursor.getColumnIndex("_id");
        int indexSnippet = cursor.getColumnIndex("snippet");
        // Falls back to the body column when the snippet column is missing.
        if(indexSnippet < 0) indexSnippet = cursor.getColumnIndex("body");
        int indexDate = cursor.getColumnIndex("date");
        int indexSnippetCs = cursor.getColumnIndex("snippet_cs");
        int indexType = cursor.getColumnIndex("snippet_type");
        // Falls back to the type column in the same way.
        if(indexType < 0) indexType = cursor.getColumnIndex("type");

        if(indexSnippet >= 0){
            if(cursor.moveToFirst()){
                this.arrMessage.clear();
                do{
                    String body;
                    String type = cursor.getString(indexType);

                    if(type != null){
                        // A missing charset column counts as 0, so no re-decoding takes place.
                        int cs = indexSnippetCs < 0 ? 0 : cursor.getInt(indexSnippetCs);

                        MessageData messageData = new MessageData();
                        messageData.setId(cursor.getInt(indexId));
                        // The same column checked above as a string is stored here as an int.
                        messageData.setType(cursor.getInt(indexType));
                        body = cursor.getString(indexSnippet);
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

                        this.arrMessage.add(messageData);
                    }
                }while(cursor.moveToNext());

                // Rebuilt on each refresh. Rows are not clickable here.
                this.adapter = new MessageViewerAdapter(this.arrMessage, this);
                this.binding.lvContent.setAdapter(this.adapter);
            }
        }
        cursor.close();
    }
}
