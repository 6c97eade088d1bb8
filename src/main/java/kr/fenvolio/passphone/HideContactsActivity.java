/*
 * Lists the phone numbers the user has hidden, or blocked when the intent's type is "block", and
 * lets the user pick some to release. onCreate wires the buttons, changes the title for the block
 * case and calls getHidePhone, which creates the Retrofit service on first use, passes the fetched
 * list to Statics and shows it. Tapping a row toggles its checkbox and keeps arrHideCancel in step
 * with it. Search swaps the list between the full adapter and a filtered one without touching that
 * selection. The release button sends all selected numbers in one request built by hideCancel and
 * then closes the screen.
 */
package kr.fenvolio.passphone;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.fenvolio.passphone.API.ApiService;
import kr.fenvolio.passphone.Adapter.HideContactsAdapter;
import kr.fenvolio.passphone.Data.BaseResponse;
import kr.fenvolio.passphone.Data.HidePhoneData;
import kr.fenvolio.passphone.databinding.ActivityHideContactsBinding;
import kr.fenvolio.passphone.databinding.ListitemHideContactsBinding;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HideContactsActivity extends AppCompatActivity {

    private ApiService apiService;
    private Retrofit retrofit;

    private ActivityHideContactsBinding binding;
    /**
     * Request type from the intent, sent both when loading the list and when releasing numbers.
     */
    private String type;
    /**
     * Full result of the last load; search filters this list and never changes it.
     */
    private ArrayList<HidePhoneData> arrContacts;
    private HideContactsAdapter adapter;
    /**
     * Filtered results of the latest search, replaced on every search with a non-empty keyword.
     */
    private HideContactsAdapter searchAdapter;
    /**
     * Items checked for release; the list lives across adapter swaps, so a search does not clear
     * earlier picks.
     */
    private ArrayList<HidePhoneData> arrHideCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_hide_contacts);

        binding.btnBack.setOnClickListener(onClickListener);
        binding.btnHideCancel.setOnClickListener(onClickListener);
        binding.btnSearch.setOnClickListener(onClickListener);

        arrHideCancel = new ArrayList<>();

        type = getIntent().getStringExtra("type");

        // Only "block" changes the title and button text; any other type keeps the layout's own
        // text.
        if(type.equals("block")) {
            binding.tvTitle.setText("개별 연락처 차단 해제");
            binding.btnHideCancel.setText("차단해제");
        }

        getHidePhone();
    }

    private void getHidePhone() {
        // retrofit이 생성되지 않았다면,
        if(apiService == null) {
            // retrofit 생성
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel( HttpLoggingInterceptor.Level.NONE );
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor( logging );

            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiService.API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
            // Created on the first load and kept, so hideCancel normally finds it already set.
            apiService = retrofit.create(ApiService.class);
        }

        apiService.getHidePhone(Statics.USER_DATA.getIdx(), type).enqueue(new Callback<List<HidePhoneData>>() {
            @Override
            public void onResponse(Call<List<HidePhoneData>> call, Response<List<HidePhoneData>> response) {
                if(response.isSuccessful()) {

                    // Statics receives the raw body, which can be null, before the check below
                    // swaps in an empty list for the screen.
                    Statics.updateHidePhoneNumbers(HideContactsActivity.this, response.body());
                    if(response.body() == null) {
                        // 데이터가 없습니다.
                        arrContacts = new ArrayList<>();
                    } else {
                        arrContacts = new ArrayList<>(response.body());
                    }

                    adapter = new HideContactsAdapter(arrContacts, HideContactsActivity.this);
                    binding.lvContacts.setAdapter(adapter);
                    // The listener stays on the ListView when search swaps adapters, so it keeps
                    // working for filtered results too.
                    binding.lvContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            ListitemHideContactsBinding lBinding = (ListitemHideContactsBinding) view.getTag();
                            lBinding.checkbox.setChecked(!lBinding.checkbox.isChecked());

                            // The item comes from the adapter currently set on the list, not from
                            // arrContacts, so a position in a filtered view maps to the filtered
                            // item.
                            HidePhoneData mData = (HidePhoneData) binding.lvContacts.getAdapter().getItem(position);

                            if(lBinding.checkbox.isChecked())
                            {
                                arrHideCancel.add(mData);
                            } else {
                                arrHideCancel.remove(mData);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<List<HidePhoneData>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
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
                case R.id.btnHideCancel:
                    hideCancel();
                    // hideCancel only queues the request, so the screen closes without waiting for
                    // the reply; the reply's toast uses the application context, which stays valid
                    // after finish. When nothing is selected, hideCancel shows its message and
                    // this size check keeps the screen open.
                    if(arrHideCancel.size() > 0) finish();
                    break;
                case R.id.btnSearch:
                    search();
                    break;
            }
        }
    };

    private void hideCancel() {

        // 선택된 연락처가 없습니다.
        if(arrHideCancel.size() == 0) {
            Toast.makeText(this, "선택된 연락처가 없습니다.", Toast.LENGTH_SHORT).show();
            return;
        }

        // retrofit이 생성되지 않았다면,
        if(apiService == null) {
            // retrofit 생성
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel( HttpLoggingInterceptor.Level.NONE );
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor( logging );

            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiService.API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
            // Reached only if no load has created the service yet; the result is kept for later
            // calls.
            apiService = retrofit.create(ApiService.class);
        }

        String phoneNumber = "";
        for(HidePhoneData mData : arrHideCancel) {
            phoneNumber += mData.getPhoneNumber();
            phoneNumber += "||";
        }
        // Removes the last "||", so "111" and "222" become "111||222".
        phoneNumber = phoneNumber.substring(0, phoneNumber.length() - 2);

        HashMap<String, String> dataSet = new HashMap<>();
        // memberIdx is sent as text, made by joining the int index to an empty string.
        dataSet.put("memberIdx", ""+Statics.USER_DATA.getIdx());
        dataSet.put("phoneNumber", phoneNumber);
        // All four fields go to setHidePhone in one map, and on this screen mode is always
        // "delete".
        dataSet.put("mode", "delete");
        dataSet.put("type", type);

        apiService.setHidePhone(dataSet).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if(response.isSuccessful()) {
                    // Only the server's message is shown; the list is not reloaded here because
                    // the screen is closed right after the request is queued.
                    Toast.makeText(getApplicationContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void search() {
        // With nothing loaded there is nothing to filter, and adapter may still be null, so search
        // returns at once.
        if(arrContacts == null || arrContacts.size() == 0) {
            return;
        }

        // An empty query puts the full adapter back instead of filtering.
        if(binding.etSearch.getText() == null || binding.etSearch.getText().length() == 0) {
            binding.lvContacts.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            return;
        }

        String keyword = binding.etSearch.getText().toString();
        ArrayList<HidePhoneData> findData = new ArrayList<>();
        for(int i=0; i<arrContacts.size(); i++) {
            HidePhoneData mData = arrContacts.get(i);

            // A plain, case-sensitive substring match on the number or, when it is present, the
            // name; the keyword "12" keeps any item whose number contains "12" anywhere.
            if(mData.getPhoneNumber().contains(keyword) || (mData.getName() != null && mData.getName().contains(keyword))) {
                findData.add(mData);
            }
        }

        // A new adapter is built for each search, which leaves the full adapter intact for when
        // the query is cleared.
        searchAdapter = new HideContactsAdapter(findData, HideContactsActivity.this);
        binding.lvContacts.setAdapter(searchAdapter);
        searchAdapter.notifyDataSetChanged();
    }
}
