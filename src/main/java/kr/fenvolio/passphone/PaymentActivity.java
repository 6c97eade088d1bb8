/*
 * Shows the payment screen; its only wired control is the close button, which finishes the
 * activity.
 */
package kr.fenvolio.passphone;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import kr.fenvolio.passphone.databinding.ActivityPaymentBinding;

public class PaymentActivity extends AppCompatActivity {
    private ActivityPaymentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);

        binding.btnClose.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only btnClose is registered with this listener, so this is the one case handled.
            switch(view.getId()){
                case R.id.btnClose:
                    finish();
                    break;
            }
        }
    };
}
