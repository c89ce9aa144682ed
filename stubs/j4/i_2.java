/*
 * Stand-in for the media codec configuration: codec info a (its name a), format b, surface d, crypto e.
 */
package j4;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public class i_2 {
    public Info a = new Info();
    public MediaFormat b;
    public Surface d;
    public MediaCrypto e;

    /** The codec info: its name. */
    public static class Info {
        public String a;
    }
}
