/*
 * Either opens ApiService.BASE_URL in a browser and closes at once (type 1001), or shows a page
 * titled for update checking with the installed version name.
 */
package kr.fenvolio.passphone;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import kr.fenvolio.passphone.API.ApiService;
import kr.fenvolio.passphone.databinding.ActivitySettingsBinding;

public class SettingsActivity extends AppCompatActivity {

    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 웹사이트 방문
        if(getIntent().getIntExtra("type", 1000) == 1001) {
            // Uses ACTION_VIEW, so whichever app handles the URL opens it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApiService.BASE_URL)));
            finish();
            // Returns before setContentView, so binding stays unset on this path and nothing below
            // runs.
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding.btnBack.setOnClickListener(onClickListener);
        binding.tvTitle.setText("업데이트 확인");

        try {
            // The lookup is for this app's own package, so NameNotFoundException is only caught,
            // and the content text then stays as the layout left it.
            binding.tvContent.setText("현재 버전 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId())
            {
                case R.id.btnBack:
                    finish();
                    break;
            }
        }
    };
}
