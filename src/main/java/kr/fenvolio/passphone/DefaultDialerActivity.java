package kr.fenvolio.passphone;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import kr.fenvolio.passphone.databinding.ActivityDefaultDialerBinding;

/**
 * 기본 Dialer 화면 레이아웃만 표시하는 더미 액티비티
 */
public class DefaultDialerActivity extends AppCompatActivity {

    /**
     * 바인딩 기본객체
     */
    private ActivityDefaultDialerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first, because DataBindingUtil.setContentView then
        // installs the layout into this activity's window.
        super.onCreate(savedInstanceState);

        // xml layout 파일로 부터 바인딩을 생성한다
        binding = DataBindingUtil.setContentView(this, R.layout.activity_default_dialer);
    }
}
