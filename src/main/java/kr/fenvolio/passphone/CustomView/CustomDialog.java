/*
 * Builds the app's two-button dialog from R.layout.dialog_custom and keeps references to its
 * views. The setters fill in the title, the text or a custom body, and the button labels, before
 * show() is called.
 */
package kr.fenvolio.passphone.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import kr.fenvolio.passphone.R;

/**
 * A title, a text or a body view, and two buttons: the left one dismisses, the right one runs the
 * given listener with this dialog as the clicked view's tag.
 */
public class CustomDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvText;
    private FrameLayout layoutBody;
    private Button btnLeft;
    private Button btnRight;

    public CustomDialog(Context context, int type) {
        super(context);
        // Removes the platform title bar, and must come before setContentView, because window
        // features cannot be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);

        tvTitle = findViewById(R.id.tvTitle);
        tvText = findViewById(R.id.tvText);
        layoutBody = findViewById(R.id.layoutBody);
        btnLeft = findViewById(R.id.btnLeft);
        btnRight = findViewById(R.id.btnRight);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Storing the dialog as the right button's tag lets an outside listener reach it through
        // view.getTag() and dismiss it.
        btnRight.setTag(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Makes the title visible once it has text.
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    /**
     * Hides the plain text view and appends the given view to the body frame; each call adds one
     * more child.
     */
    public void setBody(View body) {
        tvText.setVisibility(View.GONE);
        layoutBody.addView(body);
    }

    public void setButtonText(String left, String right) {
        btnLeft.setText(left);
        btnRight.setText(right);
    }

    /**
     * The right button does nothing until a listener is set here.
     */
    public void setButtonROnClickListener(View.OnClickListener listener) {
        btnRight.setOnClickListener(listener);
    }
}
