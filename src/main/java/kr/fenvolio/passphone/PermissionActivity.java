/*
 * Asks for contacts, phone-state and call permissions when OK is tapped. It reports the outcome to
 * its caller with setResult and then finishes.
 */
package kr.fenvolio.passphone;

import android.Manifest;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import kr.fenvolio.passphone.databinding.ActivityPermissionBinding;

public class PermissionActivity extends AppCompatActivity {
    private ActivityPermissionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_permission);

        binding.btnOk.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch(view.getId()){
                case R.id.btnOk:
                    // Asks for all three permissions together, with request code 1000.
                    ActivityCompat.requestPermissions(PermissionActivity.this, new String[]{
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.CALL_PHONE}, 1000);
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result starts as OK only when there are grant results, and any denied entry turns it
        // to CANCELED. An interrupted request with an empty array therefore reports CANCELED.
        int result = grantResults.length > 0 ? RESULT_OK : RESULT_CANCELED;
        for(int grant : grantResults){
            if(grant != PackageManager.PERMISSION_GRANTED) result = RESULT_CANCELED;
        }
        setResult(result);
        finish();
    }
}
