/*
 * Shows the device call log as a list grouped by day, leaving out the numbers the server says this
 * member wants hidden. Each resume calls getHidePhone, which builds the Retrofit client once and
 * requests the hidden numbers. Only a successful reply builds the lists, so a failed request keeps
 * the previous list and shows a toast. Two adapters are built from the same log, one with every
 * call and one with missed calls only, and the two buttons switch between them. Tapping a call row
 * passes it to Statics.send, and header rows are ignored.
 */
package kr.fenvolio.passphone.Fragment;

import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kr.fenvolio.passphone.API.ApiService;
import kr.fenvolio.passphone.Adapter.CallHistoryAdapter;
import kr.fenvolio.passphone.Data.ContactsData;
import kr.fenvolio.passphone.Data.HidePhoneData;
import kr.fenvolio.passphone.R;
import kr.fenvolio.passphone.Statics;
import kr.fenvolio.passphone.databinding.FragmentHistoryBinding;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HistoryFragment extends BaseFragment {
    private FragmentHistoryBinding binding;

    private ApiService apiService;
    private Retrofit retrofit;

    /**
     * Both adapters stay null until the first successful reply, and the button handler checks for
     * that before switching.
     */
    private CallHistoryAdapter adapterAll;
    private CallHistoryAdapter adapterOut;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);

        binding.btnOut.setOnClickListener(onClickListener);
        binding.btnAll.setOnClickListener(onClickListener);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getHidePhone();
    }

    private void getHidePhone() {
        // The client and service are built on the first call and reused on every later resume.
        if (apiService == null) {
            //통신에 대한 로그 정보를 콘솔로 확인할수 있도록 설정해 줍니다.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // NONE keeps request and response bodies, with the member's numbers, out of the log.
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            //okhttp 클라이언트 객체를 생성해줍니다. 이때 위에 있는 로그 정보를 추가해 줍니다.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(interceptor);

            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiService.API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(builder.build())
                    .build();

            //ApiService 존재를 retrofit에 알려줍니다.
            apiService = retrofit.create(ApiService.class);
        }

        // The request is keyed by the logged-in member's idx from Statics.USER_DATA. On Android,
        // Retrofit delivers this callback on the main thread, so the views can be changed
        // directly.
        apiService.getHidePhone(Statics.USER_DATA.getIdx(), "").enqueue(new Callback<List<HidePhoneData>>() {
            @Override
            public void onResponse(Call<List<HidePhoneData>> call, Response<List<HidePhoneData>> response) {
                if (response.isSuccessful()) {
                    ArrayList<String> arrHideNumber = new ArrayList<>();
                    List<HidePhoneData> list = response.body();

                    // The reply is passed to Statics.updateHidePhoneNumbers as received, before
                    // the null check below.
                    Statics.updateHidePhoneNumbers(getContext(), list);

                    if (list != null) {
                        for (int i=0; i<list.size(); i++) {
                            arrHideNumber.add(list.get(i).getPhoneNumber());
                        }
                    }

                    // Both lists are read from the call log now with the same hidden set, so
                    // switching buttons later needs no new query.
                    adapterAll = new CallHistoryAdapter(getContext(), getContactList(true, arrHideNumber));
                    adapterOut = new CallHistoryAdapter(getContext(), getContactList(false, arrHideNumber));

                    // Each successful refresh puts the full list back in view, whichever button
                    // was chosen before.
                    binding.lvContacts.setAdapter(adapterAll);
                    binding.lvContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The item is taken from the adapter currently set, so the position
                            // matches whichever list is on screen.
                            ContactsData item = (ContactsData) binding.lvContacts.getAdapter().getItem(position);
                            if (!item.isHeader()) {
                                Statics.send(getContext(), item);
                            }
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<List<HidePhoneData>> call, Throwable t) {
                Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rows come newest first. With isAll false, only MISSED_TYPE calls are kept. Calls from the
     * hidden numbers are left out.
     */
    private ArrayList<ContactsData> getContactList(boolean isAll, List<String> arrHideNumber) {
        Uri uri = CallLog.Calls.CONTENT_URI;

        ArrayList<ContactsData> items = new ArrayList<>();
        String strHeaderTitle = "";

        // The query returns all columns and all rows, newest first. The header logic below depends
        // on this order, because calls from the same day must arrive together to share one header.
        Cursor res = getContext().getContentResolver().query(uri,
                null,
                null,
                null,
                CallLog.Calls.DATE + " DESC");


        if(res.moveToFirst()) {
            do {
                // The +82 country code becomes a leading 0, so +8210xxxx turns into 010xxxx. The
                // hidden-number check compares this converted string exactly.
                String phoneNumber = res.getString(res.getColumnIndex(CallLog.Calls.NUMBER)).replace("+82", "0");

                // Rows with an empty or hidden number are dropped entirely and never trigger a header.
                if (phoneNumber.length() > 0 && !arrHideNumber.contains(phoneNumber) && (isAll || res.getInt(res.getColumnIndex(CallLog.Calls.TYPE)) == CallLog.Calls.MISSED_TYPE)) {

                    ContactsData data = new ContactsData();
                    data.setName(res.getString(res.getColumnIndex(CallLog.Calls.CACHED_NAME)));
                    data.setPhoneNumber(phoneNumber);
                    data.setCallDate(res.getLong(res.getColumnIndex(CallLog.Calls.DATE)));
                    data.setCallType(res.getInt(res.getColumnIndex(CallLog.Calls.TYPE)));

                    // a header row is inserted whenever the day changes
                    String strTitle = getHeaderString(res.getLong(res.getColumnIndex(CallLog.Calls.DATE)));
                    // strHeaderTitle starts empty, so the first kept row always gets a header.
                    // After that, a new header appears only when the day label differs from that
                    // of the previous kept row, so calls at 23:50 and 00:10 on consecutive days
                    // get separate headers.
                    if (!strHeaderTitle.equals(strTitle)) {
                        strHeaderTitle = strTitle;

                        ContactsData header = new ContactsData();
                        header.setHeader(true);
                        header.setName(strHeaderTitle);
                        items.add(header);
                    }
                    items.add(data);
                }

            } while (res.moveToNext());
        }
        // An empty log skips the loop, so the method returns an empty list.
        res.close();

        return items;
    }

    private String getHeaderString(Long timestamp) {
        Date date = new Date(timestamp);
        // Calendar.getInstance uses the device's default time zone, so the weekday follows local
        // time, as the date format below does.
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTime(date);

        int dayofweek = calendarNow.get(Calendar.DAY_OF_WEEK);
        // The label is the date as yyyy.MM.dd. followed by the Korean weekday name, so a Monday
        // gives "yyyy.MM.dd. 월요일". Two calls share a header only when this whole string is equal.
        String strResult = new SimpleDateFormat("yyyy.MM.dd. ").format(new Date(timestamp));

        switch (dayofweek) {
            case Calendar.SUNDAY:
                strResult += "일요일";
                break;
            case Calendar.MONDAY:
                strResult += "월요일";
                break;
            case Calendar.TUESDAY:
                strResult += "화요일";
                break;
            case Calendar.WEDNESDAY:
                strResult += "수요일";
                break;
            case Calendar.THURSDAY:
                strResult += "목요일";
                break;
            case Calendar.FRIDAY:
                strResult += "금요일";
                break;
            case Calendar.SATURDAY:
                strResult += "토요일";
                break;
        }

        return strResult;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btnOut:
                    // Switches only while the full list is showing, so repeated taps do nothing. A
                    // tap before the first reply is ignored because adapterAll is still null. The
                    // bold typeface marks the active button.
                    if (adapterAll != null && binding.lvContacts.getAdapter() == adapterAll) {
                        binding.lvContacts.setAdapter(adapterOut);
                        binding.btnAll.setTypeface(null, Typeface.NORMAL);
                        binding.btnOut.setTypeface(null, Typeface.BOLD);

                        adapterOut.notifyDataSetChanged();
                    }
                    break;
                case R.id.btnAll:
                    // Mirrors the case above: it returns to the full list only from the
                    // missed-calls list.
                    if (adapterOut != null && binding.lvContacts.getAdapter() == adapterOut) {
                        binding.lvContacts.setAdapter(adapterAll);
                        binding.btnAll.setTypeface(null, Typeface.BOLD);
                        binding.btnOut.setTypeface(null, Typeface.NORMAL);

                        adapterAll.notifyDataSetChanged();
                    }

                    break;
            }
        }
    };

}
