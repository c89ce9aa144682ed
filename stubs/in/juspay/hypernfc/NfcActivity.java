// Stand-in for Juspay's NfcActivity (the Juspay SDK is not served here): the card-reading screen. Only
// the member a library-copy file touches: f shows the image view it is given.
package in.juspay.hypernfc;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

public class NfcActivity extends Activity {

    public static void f(NfcActivity activity, ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
    }
}
