package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennevan.schoolgoa.Utils.ScreenCallback;
import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AchievementDetailActivity;
import com.fennevan.schoolgoa.Activities.AddHomeWorkActivity;
import com.fennevan.schoolgoa.Activities.ApplyLeaveActivity;
import com.fennevan.schoolgoa.Activities.BaseCacheActivity;
import com.fennevan.schoolgoa.Activities.HomeworkViewActivity;
import com.fennevan.schoolgoa.Activities.InputPhoneActivity;
import com.fennevan.schoolgoa.Activities.LeaveListActivity;
import com.fennevan.schoolgoa.Activities.LoginActivity;
import com.fennevan.schoolgoa.Activities.ResetPasswordActivity;
import com.fennevan.schoolgoa.Activities.SchoolCodeActivity;
import com.fennevan.schoolgoa.Activities.TrackVehicleActivity;
import com.fennevan.schoolgoa.Datatypes.FileDownload;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import app.callbacks.CallbackHub;
import app.dashboard.NutshellResultFragment;
import app.dialog.FeeDetailDialogFragment;
import app.dialog.LinksDialogFragment;
import app.dialog.OtpInputDialogFragment;
import app.dialog.SocialLinksDialogFragment;
import com.google.android.gms.maps.GoogleMap;
import app.listadapters.AlbumViewHolder;
import app.listadapters.MultiTypeRecyclerAdapter;
import inputfields.ListRefresher;
import inputfields.PasswordToggle;
import inputfields.SearchField;
import androidx.recyclerview.widget.RecyclerView;
import helpers.DateUtils;
import helpers.StaticHelpers;

import java.io.File;
import java.util.ArrayList;

/**
 * type selects the action, and tag must be the matching object for that type, or the cast throws
 * ClassCastException.
 */
public final class ClickAction implements View.OnClickListener {
    public final int type;
    public final Object tag;

    public ClickAction(Object tag, int type) {
        this.type = type;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        switch (type){
            case 0: {
                SelectedImageViewHolder holder = (SelectedImageViewHolder) tag;
                AddHomeWorkActivity activity = holder.adapter.activity;
                ArrayList<CharSequence> options = new ArrayList<>();
                options.add(activity.getString(R.string.choose_from_gallery));
                // The first attachment's mime type decides the options. Once an image is attached,
                // the PDF option is withheld.
                boolean hasImageAttachment = !activity.attachments.isEmpty() && activity.attachments.get(0).getMimeType().contains("image");
                if (!hasImageAttachment) {
                    options.add(activity.getString(R.string.select_pdf));
                }
                options.add(activity.getString(R.string.cancel));
                PackageManager pm = activity.getPackageManager();
                if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    // "Take photo" is added at the front only on devices with any camera. The item
                    // listener receives this same list, in this final order.
                    options.add(0, activity.getString(R.string.take_photo));
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.select_attachment));
                CharSequence[] strings = options.toArray(new CharSequence[0]);
                builder.setItems(strings, new DialogItemClickListener(activity, options, 1));
                builder.show();
                break;
            }
            case 1: {
                HomeworkViewActivity activity = (HomeworkViewActivity) tag;
                // File homework reuses a valid cached download; otherwise it downloads the file as
                // "homework". Link homework opens its link directly.
                if (activity.homework.hasPdfFile()) {
                    FileDownload downloadedFile = AppDataManager.getInstance().getDownloadedFile(activity.homework.getFilePath());
                    if (downloadedFile != null && downloadedFile.isValidFile()) {
                        DateUtils.openFile(activity, downloadedFile.getPath()
                                , activity.getString(R.string.open_s, AppDataManager.getInstance().getHomeworkTitle().toLowerCase()));
                    } else {
                        downloadedFile = new FileDownload();
                        downloadedFile.setUrl(activity.homework.getFilePath());
                        downloadedFile.setClassType("homework");
                        downloadedFile.setId(activity.homework.getId());
                        StaticHelpers.startDownload(activity, downloadedFile, new CallbackHub(activity, 15), "pdf");
                    }
                } else {
                    DateUtils.openFile(activity, activity.homework.getPdfFilePath()
                            , activity.getString(R.string.open_s, AppDataManager.getInstance().getHomeworkTitle().toLowerCase()));
                }
                break;
            }
            case 2: {
                InputPhoneActivity activity = (InputPhoneActivity) tag;
                activity.requestOtp();
                break;
            }
            case 3: {
                LeaveListActivity activity = (LeaveListActivity) tag;
                Intent intent = new Intent(activity, ApplyLeaveActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 4: {
                ResetPasswordActivity activity = (ResetPasswordActivity) tag;
                activity.validateAndReset();
                break;
            }
            case 5: {
                SchoolCodeActivity activity = (SchoolCodeActivity) tag;
                activity.submitSchoolCode();
                break;
            }
            case 6: {
                TrackVehicleActivity activity = (TrackVehicleActivity) tag;
                GoogleMap speedometerView = activity.googleMap;
                // Flips the map type between normal and satellite; any other type becomes normal.
                speedometerView.setMapType(speedometerView.getMapType() == GoogleMap.MAP_TYPE_NORMAL ? GoogleMap.MAP_TYPE_SATELLITE : GoogleMap.MAP_TYPE_NORMAL);
                activity.updateMapTypeButton();
                break;
            }
            case 7: {
                AlbumViewHolder holder = (AlbumViewHolder) tag;
                MultiTypeRecyclerAdapter adapter = holder.adapter;
                Intent intent = new Intent((Context) adapter.items, AchievementDetailActivity.class);
                // -1 is sent when the position can't be resolved. That happens when the holder is
                // unattached or its binding adapter is not the RecyclerView's current adapter.
                // Both paths below send the same extras.
                int position = -1;
                if (holder.getBindingAdapter() != null) {
                    RecyclerView.Adapter adapter2 = holder.getBindingAdapter();
                    if (adapter2 != null) {
                        int bindingAdapterPosition = holder.getBindingAdapterPosition();
                        if (bindingAdapterPosition != RecyclerView.NO_POSITION && adapter == adapter2) {
                            position = bindingAdapterPosition;
                        }
                        intent.putExtra("Key_slider_first_position", position);
                        intent.putExtra("slider_data", (ArrayList) adapter.extra);
                        ((Context) adapter.items).startActivity(intent);
                        break;
                    }
                }
                intent.putExtra("Key_slider_first_position", position);
                intent.putExtra("slider_data", (ArrayList) adapter.extra);
                ((Context) adapter.items).startActivity(intent);

                break;
            }
            case 8: {
                SearchField searchField = (SearchField) tag;
                EditText editText = searchField.editText;
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        // The text is cleared before onCleared runs. Nothing happens at all when
                        // editText is null.
                        editable.clear();
                    }
                    searchField.onCleared();
                }
                break;
            }
            case 9:{
                ((ListRefresher) tag).refresh();
                break;
            }
            case 10: {
                PasswordToggle passwordToggle = (PasswordToggle) tag;
                TextView textView = passwordToggle.textField;
                if (textView != null) {
                    // The cursor position is captured before the transformation changes and
                    // restored after. A negative value, meaning no selection, is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TransformationMethod instance;
                    TextView textView2 = passwordToggle.textField;
                    // Masked text becomes plain (null transformation), and anything else becomes
                    // masked.
                    if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        instance = null;
                    } else {
                        instance = PasswordTransformationMethod.getInstance();
                    }
                    passwordToggle.textField.setTransformationMethod(instance);
                    if (selectionEnd >= 0) {
                        passwordToggle.textField.setSelection(selectionEnd);
                    }
                    passwordToggle.onToggled();
                }
                break;
            }
            case 11: {
                NutshellResultFragment fragment = (NutshellResultFragment) tag;
                // Reads the second result, so results must hold at least two entries. examMarks
                // serves as URL, cache key and, through hashCode, the download id, for example
                // "-1234".
                String examMarks = ((com.fennevan.schoolgoa.Datatypes.ExamResult) fragment.results.get(1)).getExamMarks();
                boolean valid = false;
                // Outside a BaseCacheActivity the click does nothing.
                if (fragment.getActivity() instanceof BaseCacheActivity) {
                    FileDownload downloadedFile = AppDataManager.getInstance().getDownloadedFile(examMarks);
                    if (downloadedFile != null)
                        valid = downloadedFile.isValidFile();
                    boolean opened = false;
                    if (valid) {
                        File file = new File(downloadedFile.getPath());
                        // A cache entry is used only if its file still exists, is readable and is
                        // a regular file. Otherwise the file is downloaded again.
                        if (file.exists() && file.canRead() && file.isFile()) {
                            DateUtils.openFile(fragment.getActivity(), downloadedFile.getPath(), "");
                            opened = true;
                        }
                    }

                    if (!opened) {
                        FileDownload download = new FileDownload();
                        download.setId(examMarks.hashCode() + "");
                        download.setUrl(examMarks);
                        download.setClassType("result");
                        StaticHelpers.startDownload(
                                fragment.getActivity(), download, new ScreenCallback(fragment, examMarks, 10), "pdf");
                    }
                }
                break;
            }
            case 12: {
                FeeDetailDialogFragment dialogFragment = (FeeDetailDialogFragment) tag;
                dialogFragment.dismiss();
                break;
            }
            case 13: {
                OtpInputDialogFragment fragment = (OtpInputDialogFragment) tag;
                // Login is repeated only once the deadline has passed. Example: a deadline 1500 ms
                // away gives 1.5 seconds, and the click is ignored.
                if ((fragment.resendDeadline - System.currentTimeMillis()) / 1000.0f <= 0.0) {
                    ((LoginActivity) fragment.requireActivity()).performLogin();
                }
                break;
            }
            case 14: {
                LinksDialogFragment dialogFragment = (LinksDialogFragment) tag;
                dialogFragment.dismiss();
                break;
            }
            default: {
                SocialLinksDialogFragment dialogFragment = (SocialLinksDialogFragment) tag;
                dialogFragment.dismiss();
                break;
            }
        }
    }
}
