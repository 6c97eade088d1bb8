/*
 * Lets the user tick contacts and submit them as a block list. Rows come from Statics.getContacts
 * and are shown through BlockSelectAdapter, and a tap flips a row's checked flag. block() joins
 * the checked rows into two "||"-separated strings and sends them with setHidePhone. For one
 * specific title it also calls setBlockUnknownCallers. The screen closes as soon as both requests
 * are queued, without waiting for either reply.
 */
package kr.fenvolio.passphone;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.HashMap;

import kr.fenvolio.passphone.API.ApiService;
import kr.fenvolio.passphone.Adapter.BlockSelectAdapter;
import kr.fenvolio.passphone.Data.BaseResponse;
import kr.fenvolio.passphone.Data.ContactsData;
import kr.fenvolio.passphone.databinding.ActivityBlockSelectBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlockSelectActivity extends AppCompatActivity {

    private ActivityBlockSelectBinding binding;

    /**
     * Text from the "type" extra, used both as the title and as the exact string block() compares
     * to decide whether unknown callers are blocked as well.
     */
    private String type;
    private BlockSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_block_select);

        type = getIntent().getStringExtra("type");
        binding.tvTitle.setText(type);

        binding.btnBack.setOnClickListener(onClickListener);
        binding.btnBlock.setOnClickListener(onClickListener);

        // Both filter arguments are null, and each returned row's checked flag is the selection
        // state that block() later reads through getArrContacts.
        adapter = new BlockSelectAdapter(Statics.getContacts(this, null, null), this);
        binding.lvContacts.setAdapter(adapter);
        binding.lvContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContactsData mData = (ContactsData) adapter.getItem(position);
                // Flips the tapped row's checked state; notifyDataSetChanged then redraws the list
                // so the new state shows.
                adapter.setItemChecked(position, !mData.isChecked());
                adapter.notifyDataSetChanged();
            }
        });
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId())
            {
                case R.id.btnBack:
                    finish();
                    break;
                case R.id.btnBlock:
                    block();
                    break;
            }
        }
    };

    private void block() {
        String phoneNumber = "";
        String name = "";
        // Each checked row adds its number and name followed by "||", so number k in the phone
        // string lines up with name k in the name string.
        for(ContactsData mData : adapter.getArrContacts()) {
            if(mData.isChecked()) {
                phoneNumber += mData.getPhoneNumber();
                phoneNumber += "||";
                name += mData.getName();
                name += "||";
            }
        }

        // 선택된 연락처가 없습니다.
        if(phoneNumber.length() == 0) {
            Toast.makeText(this, "선택된 연락처가 없습니다.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Drops the trailing "||". For example, checked numbers "010" and "011" build
        // "010||011||", which becomes "010||011"; the name string is trimmed the same way.
        phoneNumber = phoneNumber.substring(0, phoneNumber.length() - 2);
        name = name.substring(0, name.length() - 2);

        ApiService apiService = Statics.api();

        HashMap<String, String> dataSet = new HashMap<>();
        dataSet.put("memberIdx", ""+Statics.USER_DATA.getIdx());
        dataSet.put("phoneNumber", phoneNumber);
        dataSet.put("name", name);
        dataSet.put("type", "block");

        // The reply toasts through getApplicationContext because finish() below may already have
        // closed this activity when the callback runs.
        apiService.setHidePhone(dataSet).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if(response.isSuccessful()) {
                    Toast.makeText(getApplicationContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });

        // This extra request is sent only when the screen was opened with exactly this title.
        if(type.equals("연락처 외 모든 수신 + 선택 연락처 차단")) {
            apiService.setBlockUnknownCallers(Statics.USER_DATA.getIdx(), 1).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    // The flag is saved locally only when the server reports a true result, so the
                    // stored preference never runs ahead of the server.
                    if(response.isSuccessful() && response.body().isResult()) {
                        SharedPreferences.Editor pref = getSharedPreferences("pref", AppCompatActivity.MODE_PRIVATE).edit();
                        pref.putInt("blockUnknownCallers", 1);
                        pref.apply();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Runs right after the requests are queued, before any reply arrives.
        finish();
    }
}
