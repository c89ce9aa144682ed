/*
 * Shows a titled list of social links, one row per URL in KEY_DATA, each with a label and an icon
 * derived from the URL's host. The dialog dismisses itself when the list is missing. Tapping a row
 * hands the URL to ItemClickListener with kind 7. onResume widens the window to full width, and
 * onDismiss forwards the dismissal to a target fragment that listens for it.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.fennevan.manovikas.R;

import app.listeners.ClickAction;
import app.listeners.ItemClickListener;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Objects;

public class SocialLinksDialogFragment extends DialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        return inflater.inflate(R.layout.popup_social_links, container, false);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Objects.requireNonNull throws NullPointerException when there is no dialog or no window,
        // instead of skipping the resize.
        Window window = Objects.requireNonNull(getDialog()).getWindow();

        Objects.requireNonNull(window).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        Fragment fragment = getTargetFragment();

        if (fragment instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) fragment).onDismiss(dialog);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ArrayList<String> links = getArguments().getStringArrayList("KEY_DATA");

        ((TextView) view.findViewById(R.id.tv_title_pl)).setText(getArguments().getString("KEY_TITLE"));

        if(links != null)
        {
            ViewGroup layoutLinkList = view.findViewById(R.id.lyt_list_links_pl);

            for(int c = 0; c < links.size(); ++c)
            {
                View rowView = getLayoutInflater().inflate(R.layout.row_icon_text_simple, layoutLinkList, false);
                TextView tvLabel = rowView.findViewById(R.id.tv_label_rits);
                ImageView ivIcon = rowView.findViewById(R.id.iv_icon_rits);
                layoutLinkList.addView(rowView);

                String url = links.get(c);

                // Label is the host without "www.", or the raw link if it can't be parsed
                String label = "";
                // A link without a scheme, such as facebook.com/page, parses with a null host, so
                // its label falls back to the whole string.
                try {
                    URI link = new URI(url);
                    label = link.getHost();
                    if (label == null)
                        label = url;
                    if (label.contains("www."))
                        label = label.substring(4);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    label = url;
                }
                tvLabel.setText(label);

                // The host is parsed again for the icon; here a missing or unparsable host becomes
                // the empty string, which matches no rule and gets the RSS icon.
                String host = "";
                try {
                    URI link = new URI(url);
                    host = link.getHost();
                    if (host == null)
                        host = "";
                    if (host.contains("www."))
                        host = host.substring(4);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                ivIcon.setImageDrawable(getResources().getDrawable(
                        host.contains("facebook") || host.contains("fb.") ? R.drawable.ic_logo_facebook :
                                host.contains("instagram.") ? R.drawable.ic_logo_instagram :
                                        (host.contains("youtube.") || host.contains("youtu.be")) ? R.drawable.ic_logo_youtube :
                                                (host.contains("twitter.") || host.contains("t.co")) ? R.drawable.ic_logo_twitter : R.drawable.ic_logo_rss));
                rowView.setOnClickListener(new ItemClickListener(this, url, 7));
            }
        }
        else
        {
            dismiss();
        }

        view.findViewById(R.id.btn_cancel_pl).setOnClickListener(new ClickAction(this, 15));
    }
}
