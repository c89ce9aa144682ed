/*
 * Shows a titled list of links, each entry rendered as Markdown by Markwon with automatic linking
 * and image loading. The dialog dismisses itself when there is no activity or no link list in the
 * arguments. Every string in KEY_DATA gets its own text row, in list order. onResume widens the
 * window to full width, and onDismiss passes the dismissal on to a target fragment that listens
 * for it.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fennevan.manovikas.R;

import app.listeners.ClickAction;
import io.noties.markwon.Markwon;
import io.noties.markwon.Markwon.Builder;
import io.noties.markwon.image.ImagesPlugin;
import io.noties.markwon.linkify.LinkifyPlugin;

import java.util.ArrayList;

public class LinksDialogFragment extends DialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        return inflater.inflate(R.layout.popup_links, container, false);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        if(getDialog() != null && getDialog().getWindow() != null){
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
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

        FragmentActivity activity = getActivity();
        // Markwon needs a context to build, so without an activity the dialog closes before
        // reading its arguments.
        if(activity == null)
        {
            dismiss();
            return;
        }

        // One Markwon instance renders every row; LinkifyPlugin turns plain URLs into links and
        // ImagesPlugin loads Markdown images.
        Builder builder = Markwon.builder(activity);
        builder.usePlugin(LinkifyPlugin.create());
        builder.usePlugin(ImagesPlugin.create());
        Markwon imageLoader = builder.build();

        ArrayList<String> links = getArguments().getStringArrayList("KEY_DATA");

        ((TextView) view.findViewById(R.id.tv_title_pl)).setText(getArguments().getString("KEY_TITLE"));

        // An empty list adds no rows but leaves the dialog open; only a missing list dismisses it.
        if(links != null)
        {
            ViewGroup layoutLinkList = view.findViewById(R.id.lyt_list_links_pl);

            for(int c = 0; c < links.size(); ++c)
            {
                TextView childView = (TextView) getLayoutInflater().inflate(R.layout.row_text_simple, layoutLinkList, false);
                layoutLinkList.addView(childView);

                imageLoader.setMarkdown(childView, links.get(c));
            }
        }
        else
        {
            dismiss();
        }

        view.findViewById(R.id.btn_cancel_pl).setOnClickListener(new ClickAction(this, 14));
    }
}
