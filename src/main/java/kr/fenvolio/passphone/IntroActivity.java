/*
 * Shows a fading intro image and, once the fade ends, starts the sign-in flow. It first checks
 * that the contacts, phone-state and call permissions are all granted; if not, it opens
 * PermissionActivity and waits for its result. onFirst then reads the device's line number, stores
 * it in the "pref" preferences under "phoneNumber" (JoinActivity reads it there), and sends it to
 * the login API. The asynchronous response decides the next screen (lock choice, password entry,
 * pattern entry or sign-up), and the intro closes itself. The Retrofit client and ApiService are
 * built lazily on the first login call and kept in fields.
 */
package kr.fenvolio.passphone;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import kr.fenvolio.passphone.API.ApiService;
import kr.fenvolio.passphone.Data.Member;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IntroActivity extends AppCompatActivity {
    private ImageView ivIntro;

    /**
     * Request codes. PERMISSION tags the PermissionActivity launch; onActivityResult also
     * dispatches the system-setting, access-settings and default-dialer codes.
     */
    private static final int PERMISSION = 1000;
    private static final int REQUEST_PERMISSION = 1002;
    private static final int REQUEST_OVERLAY_PERMISSION = 1003;
    private static final int REQUEST_SYSTEM_SETTING_PERMISSION = 1004;
    private static final int REQUEST_ACCESS_SETTINGS = 1005;
    private static final int REQUEST_DEFAULT_DIALER = 1006;
    private static final int REQUEST_DEFAULT_DIALER2 = 1007;

    /**
     * Runtime permissions that checkPermissions requires. All of them must be granted before
     * onFirst runs directly.
     */
    private String []PermissionString={
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE};


    private Retrofit retrofit;
    private ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        ivIntro = findViewById(R.id.ivIntro);

        Animation fade = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        // The whole startup flow hangs off this listener, so nothing happens until the fade
        // finishes.
        fade.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // offerReplacingDefaultDialer returns true, so this branch is always taken.
                if(offerReplacingDefaultDialer()){
                    if(checkPermissions()) onFirst();
                    else{
                        Intent intent = new Intent(IntroActivity.this, PermissionActivity.class);
                        // The result comes back in onActivityResult under PERMISSION. Only
                        // RESULT_OK continues to onFirst; any other result closes the app with a
                        // toast.
                        startActivityForResult(intent, PERMISSION);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Attaches the animation to the view so it plays when the view is drawn; its end triggers
        // the listener above.
        ivIntro.setAnimation(fade);
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void onFirst(){
        // Stays empty when neither phone permission is granted, and becomes null if getLine1Number
        // returns null. A null passed to putString removes the key, which makes JoinActivity's
        // lookup return null.
        String phoneNumber = "";
        TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        try{
            // Either permission is enough to read the line number.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                phoneNumber = telephonyManager.getLine1Number();
                // Replaces every "+82" with "0"; for example "+821012345678" becomes
                // "01012345678".
                if(phoneNumber != null) phoneNumber = phoneNumber.replace("+82", "0");
            }
            SharedPreferences sharedPreferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("phoneNumber", phoneNumber);
            editor.apply();

            // Login is asynchronous, so onFirst returns before the response arrives.
            login(phoneNumber);
        }
        catch (Exception ex){
            Toast.makeText(this, "전화번호 수집에 실패하였습니다.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Returns false at the first denied permission. It returns true only when every entry is
     * granted.
     */
    private boolean checkPermissions(){
        for(int i = 0; i < PermissionString.length; i++)
        {
            if(ContextCompat.checkSelfPermission(this, PermissionString[i]) == PackageManager.PERMISSION_DENIED){
                return false;
            }
        }
        return true;
    }

    private void login(String phoneNumber){
        // 개인정보를 요청한다.
        if(this.apiService ==null){
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // Level NONE logs no request or response data.
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(interceptor);

            this.retrofit = new Retrofit.Builder()
                    .baseUrl(ApiService.API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();

            this.apiService = retrofit.create(ApiService.class);
        }

        Call<Member> call = this.apiService.login(phoneNumber);
        call.enqueue(new retrofit2.Callback<Member>() {
            @Override
            public void onResponse(Call<Member> call, Response<Member> response) {
                if(response.isSuccessful()){
                    Member member = response.body();

                    // A true result routes to the lock screens; a false result sends the user to
                    // sign-up.
                    if(member.isResult() == true){
                        Statics.keepMember(IntroActivity.this, member);

                        Intent intent = null;

                        // A lock type of -1 or a stored password of "-1" both send the user to
                        // LockChoiceActivity to set up a lock. Otherwise type 0 opens password
                        // entry and type 1 opens pattern entry. Any other type leaves intent null,
                        // so nothing is started, but the intro still finishes.
                        if(member.getLockType() == -1 || member.getPhonePassword().equals("-1")){
                            intent = new Intent(IntroActivity.this, LockChoiceActivity.class);
                        }
                        else{
                            if(member.getLockType() == 0){
                                intent = new Intent(IntroActivity.this, EnterPasswordActivity.class);
                                // The entry screens receive type 2 here, while LockChoiceActivity
                                // passes 0 when a lock is being set up.
                                intent.putExtra("type", 2);
                            }else if(member.getLockType() == 1){
                                intent = new Intent(IntroActivity.this, PatternActivity.class);
                                intent.putExtra("type", 2);
                            }
                        }

                        if(intent != null) startActivity(intent);
                    }
                    else{
                        // Shows the server's message, then opens sign-up.
                        Toast.makeText(IntroActivity.this, member.getMsg(), Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(IntroActivity.this, JoinActivity.class);
                        startActivity(intent);
                    }

                    // Every successful HTTP response ends the intro, so it is not left on the back
                    // stack.
                    finish();
                }
                else{
                    // Covers non-2xx responses; onFailure covers transport errors. Both close the
                    // intro.
                    Toast.makeText(IntroActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Member> call, Throwable t) {
                Toast.makeText(IntroActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The system-setting and access-settings results both go straight to onFirst, whatever the
        // result code.
        if(requestCode == REQUEST_SYSTEM_SETTING_PERMISSION){
            onFirst();
        }
        else if(requestCode == REQUEST_ACCESS_SETTINGS){
            onFirst();
        }
        else if(requestCode == PERMISSION){
            if(resultCode == RESULT_OK){
                onFirst();
            }
            else{
                Toast.makeText(this, "필수 권한을 모두 허용해야 패스폰을 이용하실 수 있습니다.", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        else if(requestCode == REQUEST_DEFAULT_DIALER){
            if(resultCode == RESULT_OK){
                if(checkPermissions()){
                    onFirst();
                }
                else{
                    Intent intent = new Intent(IntroActivity.this, PermissionActivity.class);
                    startActivityForResult(intent, PERMISSION);
                }
            }
        }
        // The superclass is called after the local dispatch, so fragments still receive their
        // results.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Returns true.
     */
    private boolean offerReplacingDefaultDialer() {
        return true;
    }
}
