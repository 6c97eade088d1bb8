/*
 * Shows a single web page with a title bar. The page address and heading are read from the
 * launching intent's "url" and "title" extras, and the back button closes the screen.
 */
package kr.fenvolio.passphone;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import kr.fenvolio.passphone.databinding.ActivityWebViewBinding;

public class WebViewActivity extends AppCompatActivity {

    private ActivityWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);

        // Callers must put the address under "url" and the heading under "title". A missing extra
        // comes back as null.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        binding.tvTitle.setText(title);
        // Loading starts during onCreate with the WebView's default settings, which keep
        // JavaScript disabled.
        binding.webView.loadUrl(url);

        binding.btnBack.setOnClickListener(onClickListener);

    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.btnBack:
                    finish();
                    break;
            }
        }
    };
}
