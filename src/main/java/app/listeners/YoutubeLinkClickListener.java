/*
 * Handles clicks on the web player screen: kinds 0 and 1 both close the screen, and any other kind
 * opens the raw link with an ACTION_VIEW intent in whatever app handles it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fennevan.schoolgoa.Activities.YoutubeWebPlayerActivity;

public final class YoutubeLinkClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        int i = kind;
        YoutubeWebPlayerActivity youtubewebplayeractivity = activity;
        switch(i)
        {
        case 0:
            youtubewebplayeractivity.finish();
            return;

        case 1:
            youtubewebplayeractivity.finish();
            return;

        default:
            break;
        }
        // The link is opened only when rawData is present and not empty; otherwise the click does
        // nothing and the screen stays open.
        if(youtubewebplayeractivity.rawData != null && !youtubewebplayeractivity.rawData.isEmpty())
        {
            youtubewebplayeractivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtubewebplayeractivity.rawData)));
        }
    }

    public final YoutubeWebPlayerActivity activity;
    public final int kind;

    public YoutubeLinkClickListener(YoutubeWebPlayerActivity youtubewebplayeractivity, int i)
    {
        kind = i;
        activity = youtubewebplayeractivity;
    }
}
