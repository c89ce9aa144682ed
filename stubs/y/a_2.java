/*
 * Stand-in for the constraint-set custom attribute reader: the attribute's name and value go into the map.
 */
package y;

import android.content.Context;
import java.util.HashMap;
import org.xmlpull.v1.XmlPullParser;

public final class a_2 {
    public static void a(Context context, XmlPullParser parser, HashMap custom) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            custom.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
    }
}
