package app.dialog;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fennevan.manovikas.R;

public class FloatingDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The message is built and logged only when this check passes.
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 1, 2132017526");
        }
        // No-title style with the floating dialog theme
        // Subclasses that call super.onCreate first get this theme for their dialogs.
        setStyle(STYLE_NO_TITLE, R.style.MyTheme_FloatingDialog);
    }
}
