package kr.fenvolio.passphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

/**
 * The start, not a test: the app as a phone runs it, under Robolectric. The API stand-in knows
 * one member (LINE, with no lock yet); -Dline=NUMBER sets the phone's line number. IntroActivity
 * is launched, the app is followed to the screen it reaches, and that screen is printed.
 */
public class AppStart extends AppTestBase {

    @Test
    public void run() throws Exception {
        member(-1, null);
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number(System.getProperty("line", LINE));

        Activity screen = start(IntroActivity.class, new Intent(Intent.ACTION_MAIN));
        for (Intent next = await(); next != null && next.getComponent() != null; next = await()) {
            screen = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }

        System.out.println("\n== " + screen.getClass().getSimpleName() + " ==");
        if (toast() != null) System.out.println("(toast) " + toast());
        print(screen.getWindow().getDecorView());
    }

    private Intent await() throws InterruptedException {
        for (int i = 0; i < 200 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = text instanceof EditText ? "[field] " : text instanceof CompoundButton ? "[check] "
                    : text instanceof Button ? "[button] " : "";
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null) System.out.println(kind + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
