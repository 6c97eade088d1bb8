package kr.fenvolio.passphone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.realm.Realm;
import kr.fenvolio.passphone.API.ApiService;
import kr.fenvolio.passphone.Data.BaseResponse;
import kr.fenvolio.passphone.Data.ContactsData;
import kr.fenvolio.passphone.Data.HidePhoneData;
import kr.fenvolio.passphone.Data.Member;
import kr.fenvolio.passphone.realm.RHidePhoneData;
import kr.fenvolio.passphone.realm.RealmManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Statics {
    /**
     * The logged-in member, set by each login.
     */
    public static Member USER_DATA;

    private static ApiService apiService;

    /**
     * The API client that the screens without one of their own share.
     */
    static ApiService api() {
        if (apiService == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(interceptor);

            apiService = new Retrofit.Builder()
                    .baseUrl(ApiService.API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Logs in again with the stored phone number and keeps the member as IntroActivity does.
     */
    public static void updateUserInfo(final Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        api().login(sharedPreferences.getString("phoneNumber", "")).enqueue(new Callback<Member>() {
            @Override
            public void onResponse(Call<Member> call, Response<Member> response) {
                if (response.isSuccessful() && response.body().isResult()) {
                    keepMember(context, response.body());
                }
            }

            @Override
            public void onFailure(Call<Member> call, Throwable t) {

            }
        });
    }

    /**
     * Keeps the logged-in member, and in prefs its idx, block settings and phone number.
     */
    public static void keepMember(Context context, Member member) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
        editor.putInt("idx", member.getIdx());
        editor.putInt("blockUnknownCallers", member.getBlockUnknownCallers());
        editor.putInt("blockAll", member.getBlockAll());
        editor.putString("phoneNumber", member.getPhoneNumber());
        editor.apply();
        USER_DATA = member;
    }

    /**
     * Sets the member's lock (0 password, 1 pattern) through setLock.php; once the server keeps
     * it, the member here keeps it too and the screen returns RESULT_OK.
     */
    public static void setLock(final Activity activity, final int lockType, final String password) {
        HashMap<String, String> param = new HashMap<>();
        param.put("memberIdx", "" + USER_DATA.getIdx());
        param.put("lockType", "" + lockType);
        param.put("phonePassword", password);

        api().setLock(param).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(activity.getApplicationContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    if (response.body().isResult()) {
                        USER_DATA.setLockType(lockType);
                        USER_DATA.setPhonePassword(password);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Toast.makeText(activity.getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces the hidden numbers kept in Realm with the given list; a null list keeps none.
     */
    public static void updateHidePhoneNumbers(Context context, List<HidePhoneData> list) {
        Realm realm = RealmManager.get();
        realm.beginTransaction();
        realm.delete(RHidePhoneData.class);
        if (list != null) {
            for (HidePhoneData data : list) {
                RHidePhoneData row = new RHidePhoneData();
                row.setIdx(data.getIdx());
                row.setName(data.getName());
                row.setPhoneNumber(data.getPhoneNumber());
                realm.copyToRealm(row);
            }
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * The number as shown, with dashes by Korean numbering: 01012345678 becomes 010-1234-5678,
     * 0212345678 becomes 02-1234-5678. An entry that is not all digits stays as it is.
     */
    public static String convertNumber(String number) {
        if (number == null) return "";
        if (!number.matches("0[0-9]*")) return number;

        int area = number.startsWith("02") ? 2 : 3;
        if (number.length() <= area) return number;

        String rest = number.substring(area);
        if (rest.length() <= 4) return number.substring(0, area) + "-" + rest;
        if (rest.length() > 8) return number;

        // the last four digits stand apart once the middle part is complete
        int middle = rest.length() < 7 ? 4 : rest.length() - 4;
        return number.substring(0, area) + "-" + rest.substring(0, middle) + "-" + rest.substring(middle);
    }

    /**
     * The phone's contacts by name, their numbers with digits alone; selection and selectionArgs,
     * when given, narrow the rows as in a query of Phone.CONTENT_URI.
     */
    public static ArrayList<ContactsData> getContacts(Context context, String selection, String[] selectionArgs) {
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,          //아이디
                ContactsContract.CommonDataKinds.Phone.NUMBER,       //전화번호
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,        //이름
                ContactsContract.CommonDataKinds.Phone.IN_VISIBLE_GROUP,    //명시적 그롭
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID         //번호당 포토아이디
        };

        Cursor res = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME+" COLLATE LOCALIZED ASC");

        ArrayList<ContactsData> items = new ArrayList<>();

        if(res.moveToFirst()) {
            do {
                // Turns +82 into a leading 0, then drops every non-digit. For example, "+82
                // 10-1234-5678" becomes "01012345678".
                String phoneNumber = res.getString(1).replace("+82", "0").replace(" ", "").replaceAll("[^0-9]", "");

                // Rows without a display name, or with no digits left, are skipped.
                if (res.getString(2) != null && phoneNumber.length() > 0) {
                    ContactsData data = new ContactsData();
                    data.setPhotoId(res.getInt(4));
                    data.setName(res.getString(2));
                    data.setPhoneNumber(phoneNumber);

                    items.add(data);
                }
            } while (res.moveToNext());
        }
        res.close();

        return items;
    }

    /**
     * Calls the contact's number.
     */
    public static void send(Context context, ContactsData data) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.getPhoneNumber()));
        context.startActivity(intent);
    }
}
