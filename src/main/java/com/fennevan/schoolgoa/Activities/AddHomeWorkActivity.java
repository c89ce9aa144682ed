/*
 * Builds a form for adding a homework entry, or for viewing one in view mode, and saves it through
 * AppDataManager. onCreate loads the classes the user can access into the class spinner and wires
 * spinners for section, subject and optional subject. Each of these is backed by a pair of
 * parallel lists: model objects and their display names. loadSubjects and loadOptionalSubjects
 * refill the later lists and notify their adapters, so they can only run after onCreate has built
 * those adapters. Attachments arrive from camera, gallery and PDF pickers and go through
 * addAttachment, which keeps the attachments list and the preview bitmap list index-aligned for
 * the grid adapter. saveHomework copies the selections, the HTML description and the optional due
 * date into the Homework before storing it.
 */
package com.fennevan.schoolgoa.Activities;

import listeners.BaseActivity;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Homework;
import com.fennevan.schoolgoa.Datatypes.OptionalSubjectData;
import com.fennevan.schoolgoa.Datatypes.Section;
import com.fennevan.schoolgoa.Datatypes.ServerSettingsData;
import com.fennevan.schoolgoa.Datatypes.SubjectData;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import editor.EmptyCallback;

import app.listeners.AddHomeWorkClickListener;
import app.listeners.AddHomeWorkDateSetListener;
import app.listeners.AddHomeWorkDialogClickListener;
import app.listeners.AddHomeWorkDismissListener;
import app.listeners.CheckedChangeDispatcher;
import app.listeners.SelectedImageAdapter;
import app.listeners.SpinnerSelectionListener;

import app.callbacks2.MultiCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.kbeanie.multipicker.api.CacheLocation;
import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;

import app.pickers.PickerContext;

import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import com.kbeanie.multipicker.api.exceptions.PickerException;

import com.kbeanie.multipicker.core.threads.FileProcessorThread;

import helpers.DateUtils;

import comparators.DateComparator;

import com.kbeanie.multipicker.api.CameraImagePicker;

import org.wordpress.aztec.source.Format;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.toolbar.AztecToolbar;
import ui.UiStep;

public class AddHomeWorkActivity extends BaseActivity {
    public static final int NO_REQUEST = 0;
    /**
     * Each model list pairs with the name list below it: entry i of classNames is the name of
     * classes entry i, and the same holds for sections, subjects and optional subjects.
     */
    public final ArrayList<com.fennevan.schoolgoa.Datatypes.Class> classes = new ArrayList<>();
    public final ArrayList<Section> sections = new ArrayList<>();
    public final ArrayList<SubjectData> subjects = new ArrayList<>();
    public final ArrayList<OptionalSubjectData> optionalSubjects = new ArrayList<>();
    public final ArrayList<String> classNames = new ArrayList<>();
    public final ArrayList<String> sectionNames = new ArrayList<>();
    public final ArrayList<String> subjectNames = new ArrayList<>();
    /**
     * Unlike the other name lists, this one starts with a "select" placeholder added by
     * loadOptionalSubjects. Spinner position p > 0 therefore corresponds to optionalSubjects entry
     * p - 1.
     */
    public final ArrayList<String> optionalSubjectNames = new ArrayList<>();
    /**
     * attachments and attachmentBitmaps are parallel: entry i of each describes the same picked
     * file. The grid adapter receives both list instances.
     */
    public final ArrayList<ChosenFile> attachments = new ArrayList<>();
    public final ArrayList<Bitmap> attachmentBitmaps = new ArrayList<>();
    public Homework homework;
    public Spinner classSpinner;
    public Spinner sectionSpinner;
    public Spinner subjectSpinner;
    public Spinner optionalSubjectSpinner;
    public ArrayAdapter<String> sectionAdapter;
    public ArrayAdapter<String> subjectAdapter;
    public ArrayAdapter<String> optionalSubjectAdapter;
    public com.fennevan.schoolgoa.Datatypes.Class selectedClass;
    public SubjectData selectedSubject;
    public OptionalSubjectData selectedOptionalSubject;
    /**
     * Maximum attachment count, read from the server settings in onCreate and passed to the grid
     * adapter and the footnote text.
     */
    public int maxAttachments;
    public boolean isViewMode = false;
    public TextView dueDateView;
    public SwitchCompat dueDateSwitch;
    /**
     * Path of the last picked image or camera output. It is null after a PDF is attached.
     * deleteTempFiles and camera reinitialisation read it.
     */
    public String imagePath;
    public CameraImagePicker cameraPicker;
    public ImagePicker galleryPicker;
    public FilePicker filePicker;
    public SelectedImageAdapter attachmentAdapter;
    public final ExecutorService executor = Executors.newFixedThreadPool(1);
    public AztecText descriptionEditor;
    /**
     * Receives results from both the camera picker and the gallery picker. pickerListener receives
     * PDF file results.
     */
    public final PickerContext filePickerCallback = new PickerContext(this, 9);
    public final MultiCallback pickerListener = new MultiCallback(this, 9);
    public final AddHomeWorkDateSetListener dateSetListener = new AddHomeWorkDateSetListener(this);

    /**
     * Goes straight to the framework back handling through callSuperOnBackPressed, skipping the
     * unsaved-changes check in this class's onBackPressed.
     */
    public static void exitWithoutSaving(AddHomeWorkActivity addHomeWorkActivity) {
        addHomeWorkActivity.callSuperOnBackPressed();
    }

    /**
     * Ignores the attachment unless isSuccess() reports true. PDFs get a fixed icon as preview,
     * images get a decoded bitmap, and every other type is refused with a toast. The attachment
     * count is not checked against maxAttachments here.
     */
    public static void addAttachment(AddHomeWorkActivity addHomeWorkActivity, ChosenFile attachment) {
        String newImagePath;
        ArrayList<Bitmap> bitmaps = addHomeWorkActivity.attachmentBitmaps;
        ArrayList<ChosenFile> files = addHomeWorkActivity.attachments;
        if (attachment.isSuccess()) {
            try {
                Bitmap preview = null;
                String path = attachment.getOriginalPath();
                String mimeType = attachment.getMimeType();
                // A null MIME type is stored back as an empty string. Such a file then fails both
                // the PDF test and the "image" test below, so it is refused.
                if (mimeType == null) {
                    attachment.setMimeType("");
                    mimeType = "";
                }
                if (!"application/pdf".equalsIgnoreCase(mimeType)) {
                    // The check is a substring match, so any MIME type containing "image", such as
                    // image/png, is accepted.
                    if (!mimeType.contains("image")) {
                        Toast.makeText(addHomeWorkActivity, R.string.cannot_attach_this_type_of_file, Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        String processedPath = null;
                        if (attachment instanceof ChosenImage) {
                            processedPath = ((ChosenImage) attachment).getThumbnailPath();
                        }
                        // A non-empty thumbnail path from a ChosenImage takes priority over
                        // the raw path.
                        if (!TextUtils.isEmpty(processedPath)) {
                            path = processedPath;
                        }
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // inJustDecodeBounds is false, so decodeFile returns the full bitmap
                        // rather than only its size. ARGB_8888 keeps full colour.
                        options.inJustDecodeBounds = false;
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        if (path != null) {
                            preview = BitmapFactory.decodeFile(path, options);
                            // The decoded bitmap is passed to fixOrientation together with a file
                            // URI for the same path. Any exception this raises falls to the catch
                            // blocks below.
                            preview = DateUtils.fixOrientation(preview, Uri.fromFile(new File(path)));
                        } else {
                            // With no usable path, a fixed failure image stands in as the preview
                            // so that both lists still gain one entry each.
                            preview = BitmapFactory.decodeResource(addHomeWorkActivity.getResources(), R.drawable.ic_image_failed);
                        }
                        newImagePath = path;
                    }
                } else {
                    // A PDF replaces every earlier attachment: both lists are emptied here, before
                    // the size check below runs.
                    files.clear();
                    bitmaps.clear();
                    // The limit falls back to 2 MB when the login data carries no server settings.
                    // Otherwise the server's PDF limit is used.
                    int pdfLimitMb = 2;
                    if (AppDataManager.getInstance().getLoginData().getSettings() != null) {
                        ServerSettingsData serverSettingsDataG = AppDataManager.getInstance().getLoginData().getSettings();
                        Objects.requireNonNull(serverSettingsDataG);
                        pdfLimitMb = serverSettingsDataG.getPdfMaxUploadMb();
                    }
                    // The limit is in megabytes and is converted to bytes. Example: a limit of 2
                    // gives 2 * 1048576 = 2,097,152 bytes, so a 3,000,000-byte PDF is refused with
                    // a dialog and is not added.
                    if (attachment.getSize() > pdfLimitMb * 1048576L) {
                        DateUtils.showDialog(addHomeWorkActivity, addHomeWorkActivity.getString(R.string.hw_pdf_attachment_size_not_supported, Integer.valueOf(pdfLimitMb)), R.string.error, R.string.try_again, new AddHomeWorkDialogClickListener(addHomeWorkActivity, 1), R.string.ok, null, null);
                        return;
                    } else {
                        preview = BitmapFactory.decodeResource(addHomeWorkActivity.getResources(), R.drawable.ic_pdf);
                        // A PDF leaves imagePath null, so a later deleteTempFiles call finds no
                        // folder to clear.
                        newImagePath = null;
                    }
                }
                addHomeWorkActivity.imagePath = newImagePath;
                // The file and its preview are appended together, which keeps the two lists
                // index-aligned for the grid adapter.
                files.add(attachment);
                bitmaps.add(preview);
                // The grid refresh is posted with runOnUiThread, so it runs on the main thread
                // whichever thread called this method.
                addHomeWorkActivity.runOnUiThread(new UiStep(addHomeWorkActivity, 8));
            } catch (IOException e) {
                e.printStackTrace();
                // Any failure during decoding is reported in a toast that includes the exception
                // message. Neither list is changed in that case, because the add calls come after
                // every statement that can throw.
                Toast.makeText(addHomeWorkActivity, addHomeWorkActivity.getString(R.string.some_error_occured_performing_this_operation_s, new Object[]{e.getMessage()}), Toast.LENGTH_SHORT).show();
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                Toast.makeText(addHomeWorkActivity, addHomeWorkActivity.getString(R.string.some_error_occured_performing_this_operation_s, new Object[]{e2.getMessage()}), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    /**
     * A new picker is built on each call. Its request code Picker.PICK_FILE is the one matched in
     * onActivityResult. Only PDFs are offered, and the cache location is later handed to
     * FileProcessorThread.
     */
    public final void openFilePicker() {
        FilePicker picker = new FilePicker(this);
        this.filePicker = picker;
        picker.setCacheLocation(CacheLocation.INTERNAL_APP_DIR);
        picker.setMimeType("application/pdf");
        MultiCallback multiCallback = this.pickerListener;
        picker.setFilePickerCallback(multiCallback);
        try {
            picker.pickFile();
        } catch (PickerException e) {
            e.printStackTrace();
            if (multiCallback != null) {
                Toast.makeText((AddHomeWorkActivity) multiCallback.target, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Handles only RESULT_OK results and routes them by request code. Camera and gallery data goes
     * to the matching picker. Document URIs for PICK_FILE are turned into ChosenFile objects and
     * handed to a FileProcessorThread.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            PickerContext pickerContext = this.filePickerCallback;
            if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                // When no camera picker exists yet, a new one is built and reinitialised with the
                // stored imagePath, so the photo path chosen in openCamera is used to read the
                // result.
                if (this.cameraPicker == null) {
                    CameraImagePicker imagePicker = new CameraImagePicker(this);
                    this.cameraPicker = imagePicker;
                    imagePicker.reinitialize(this.imagePath);
                    imagePicker.setImagePickerCallback(pickerContext);
                }
                this.cameraPicker.submit(intent);
                return;
            }
            if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                // The gallery picker is created once and then reused for later gallery results.
                if (this.galleryPicker == null) {
                    this.galleryPicker = new ImagePicker(this);
                    this.galleryPicker.setImagePickerCallback(pickerContext);
                }
                Log.d("AddHomeWorkActivity", "onActivityResult: gallery image picker ");
                this.galleryPicker.submit(intent);
                return;
            }
            if (requestCode == Picker.PICK_FILE) {
                Log.d("AddHomeWorkActivity", "onActivityResult: file picker ");
                ArrayList uris = new ArrayList();
                // A null intent yields no files, and no processor thread is started.
                if (intent != null) {
                    // Collect the chosen document URIs, either single, from ClipData or from the "uris" extra
                    if (intent.getDataString() != null) {
                        String dataString = intent.getDataString();
                        Log.d("b", "handleFileData: " + dataString);
                        uris.add(dataString);
                    } else if (intent.getClipData() != null) {
                        ClipData clipData = intent.getClipData();
                        Log.d("b", "handleFileData: Multiple files with ClipData");
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item itemAt = clipData.getItemAt(i);
                            Log.d("b", "Item [" + i + "]: " + itemAt.getUri().toString());
                            uris.add(itemAt.getUri().toString());
                        }
                    }
                    if (intent.hasExtra("uris")) {
                        ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("uris");
                        for (int i = 0; i < parcelableArrayListExtra.size(); i++) {
                            uris.add(((Uri) parcelableArrayListExtra.get(i)).toString());
                        }
                    }
                    ArrayList files = new ArrayList();
                    Iterator it = uris.iterator();
                    while (it.hasNext()) {
                        String uri = (String) it.next();
                        // Each URI becomes a ChosenFile marked as a document from the "file"
                        // source. Size and type are not known yet.
                        ChosenFile attachment = new ChosenFile();
                        attachment.setQueryUri(uri);
                        attachment.setDirectoryType(Environment.DIRECTORY_DOCUMENTS);
                        attachment.setType("file");
                        files.add(attachment);
                    }
                    // The files are processed on a separate thread, which caches them in the app's
                    // internal directory. Results go to pickerListener, the same callback that
                    // openFilePicker uses.
                    FileProcessorThread processorThread = new FileProcessorThread(this, files, CacheLocation.INTERNAL_APP_DIR);
                    processorThread.setFilePickerCallback(this.pickerListener);
                    processorThread.start();
                }
            }
        }
    }

    /**
     * Leaves at once in view mode, or when the description has 10 or fewer characters and there
     * are no attachments. Example: 10 characters and no attachments exits directly, while 11
     * characters asks for confirmation. The dialog message uses the configured homework title in
     * lower case.
     */
    @Override
    public final void onBackPressed() {
        if (this.isViewMode || (this.descriptionEditor.length() <= 10 && this.attachments.isEmpty())) {
            super.onBackPressed();
        } else {
            DateUtils.showDialog(this, getString(R.string.exit_confirmation_without_saving_s_message, AppDataManager.getInstance().getHomeworkTitle().toLowerCase()), R.string.confirm, R.string.yes, new AddHomeWorkDialogClickListener(this, 0), R.string.no, null, null);
        }
    }

    /**
     * Sets up the form in this order: mode and homework, attachment grid, spinners, due date,
     * editor, and then the class list. The spinner adapters are created only when at least one
     * class is accessible, and the later load methods rely on them.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_home_work);
        Objects.requireNonNull(getActionBarCompat()).setDisplayHomeAsUpEnabled(true);
        // In view mode the homework is looked up by the "KEY_HOMEWORK_SID" extra, with -1 as the
        // default when the extra is absent. Add mode starts from a new Homework.
        boolean booleanExtra = getIntent().getBooleanExtra("KEY_HOMEWORK_IS_VIEW", false);
        this.isViewMode = booleanExtra;
        if (booleanExtra) {
            setTitle(getString(R.string.view_s, AppDataManager.getInstance().getHomeworkTitle()));
            this.homework = AppDataManager.getInstance().getHomeworkById(getIntent().getLongExtra("KEY_HOMEWORK_SID", -1L));
        } else {
            setTitle(getString(R.string.add_s, AppDataManager.getInstance().getHomeworkTitle()));
            this.homework = new Homework();
        }
        ServerSettingsData serverSettingsDataG = AppDataManager.getInstance().getLoginData().getSettings();
        // Objects.requireNonNull throws a NullPointerException if the login data carries no
        // settings, so this screen requires server settings to be present.
        Objects.requireNonNull(serverSettingsDataG);
        this.maxAttachments = serverSettingsDataG.getHwImgUploadCount();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_selected_images);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ArrayList arrayList = this.attachments;
        int i = this.maxAttachments;
        ArrayList arrayList2 = this.attachmentBitmaps;
        // The adapter gets the same list instances that addAttachment fills, so new attachments
        // show once the adapter is notified.
        SelectedImageAdapter selectedImageAdapter = new SelectedImageAdapter(this, arrayList2, arrayList, i);
        this.attachmentAdapter = selectedImageAdapter;
        recyclerView.setAdapter(selectedImageAdapter);
        this.classSpinner = (Spinner) findViewById(R.id.sp_class_teacher_hw);
        this.sectionSpinner = (Spinner) findViewById(R.id.sp_section_teacher_hw);
        this.subjectSpinner = (Spinner) findViewById(R.id.sp_subject_teacher_hw);
        this.optionalSubjectSpinner = (Spinner) findViewById(R.id.sp_opt_subject_teacher_hw);
        ((Button) findViewById(R.id.btn_save_hw)).setOnClickListener(new AddHomeWorkClickListener(this, 0));
        this.dueDateSwitch = (SwitchCompat) findViewById(R.id.sw_due_date);
        this.dueDateView = (TextView) findViewById(R.id.tv_due_date);
        ((TextView) findViewById(R.id.tv_footnote_aahw)).setText(getString(R.string.footnote_add_homework, new Object[]{Integer.valueOf(this.maxAttachments)}));
        // Replaces the VM policy with one built without any detections, so no VM-level StrictMode
        // violations, such as exposed file URIs, are reported from here on.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.dueDateSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 0));
        Calendar calendar = Calendar.getInstance();
        // The default due date is tomorrow. Calendar is lenient by default, so in a non-leap year
        // day 365 + 1 rolls over to 1 January of the next year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
        this.dueDateView.setText(DateUtils.formatDate(calendar.getTime(), AppConstants.displayDateFormat));
        this.dueDateView.setOnClickListener(new AddHomeWorkClickListener(this, 1));
        // The switch starts off, so the date view is hidden until it is enabled.
        this.dueDateSwitch.setChecked(false);
        // The switch was just set off, so the date view is always GONE at this point. The
        // CheckedChangeDispatcher installed above handles later toggles.
        this.dueDateView.setVisibility(this.dueDateSwitch.isChecked() ? View.VISIBLE : View.GONE);
        AztecToolbar aztecToolbar = (AztecToolbar) findViewById(R.id.tb_html);
        AztecText aztecText = (AztecText) findViewById(R.id.et_description_hw);
        this.descriptionEditor = aztecText;
        aztecToolbar.setEditor(aztecText, null);
        aztecToolbar.setToolbarListener(new EmptyCallback(15));
        this.descriptionEditor.setToolbar(aztecToolbar);
        this.classes.clear();
        this.classNames.clear();
        this.sections.clear();
        this.sectionNames.clear();
        this.subjectNames.clear();
        this.subjects.clear();
        // Only classes whose access value is non-zero are kept. Null entries in the school data
        // map are skipped.
        Iterator it = AppDataManager.getInstance().getClassesSchoolData().keySet().iterator();
        while (it.hasNext()) {
            com.fennevan.schoolgoa.Datatypes.Class classR = (com.fennevan.schoolgoa.Datatypes.Class) AppDataManager.getInstance().getClassesSchoolData().get((String) it.next());
            if (classR != null && classR.getClassAccess().intValue() != 0) {
                this.classes.add(classR);
            }
        }
        boolean noClasses = this.classes.isEmpty();
        if (this.classes.size() > 1) {
            // Sorting happens before the names are copied, so classNames follows the sorted order
            // of classes.
            Collections.sort(this.classes, new DateComparator(8));
        }
        Iterator it2 = this.classes.iterator();
        while (it2.hasNext()) {
            this.classNames.add(((com.fennevan.schoolgoa.Datatypes.Class) it2.next()).getName());
        }
        // Each ArrayAdapter wraps one of the name lists directly. Later clear and add calls on
        // those lists appear after notifyDataSetChanged, without building a new adapter.
        if (!noClasses) {
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, this.classNames);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.classSpinner.setAdapter(arrayAdapter);
            this.classSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
            this.sectionAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, this.sectionNames);
            this.sectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.sectionSpinner.setAdapter(this.sectionAdapter);
            this.sectionSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
            this.subjectAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, this.subjectNames);
            this.subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.subjectSpinner.setAdapter(this.subjectAdapter);
            this.subjectSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));
            this.optionalSubjectAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, this.optionalSubjectNames);
            this.optionalSubjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.optionalSubjectSpinner.setAdapter(this.optionalSubjectAdapter);
            this.optionalSubjectSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 3));
            // Selects the first class, which is always present at this point because the list is
            // not empty.
            this.classSpinner.setSelection(0);
            return;
        }
        // With no accessible class the spinners get no adapters, and a message dialog is shown
        // instead.
        DateUtils.showMessageDialog(this, getString(R.string.no_classes_assigned), R.string.error, new AddHomeWorkDismissListener(this, 1));
    }

    /**
     * For dialog id 999, builds a date picker that starts at the date currently shown in the
     * due-date view. It also sets the minimum date to now, so past dates cannot be chosen. Other
     * ids go to the framework.
     */
    @Override // android.app.Activity
    public final Dialog onCreateDialog(int id) {
        if (id == 999) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.parseDate(this.dueDateView.getText().toString(), AppConstants.displayDateFormat));
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, this.dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
            return datePickerDialog;
        }
        return super.onCreateDialog(id);
    }

    /**
     * Temporary image files are removed after the framework's own teardown.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        deleteTempFiles();
    }

    /**
     * The home arrow goes through onBackPressed, so the unsaved-changes prompt applies to it as
     * well. The framework's result is still returned.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity, androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 89 opens the camera only when the first result is granted. Any other result
        // shows a toast.
        if (requestCode == 89) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "You denied the permission", Toast.LENGTH_LONG).show();
            } else {
                openCamera();
            }
        }
    }

    // Removes every file in the folder that holds the last picked image
    public final void deleteTempFiles() {
        try {
            // A null or empty path means nothing has been recorded, so nothing is deleted.
            if (!TextUtils.isEmpty(this.imagePath)) {
                File parentFile = new File(this.imagePath).getParentFile();
                if (parentFile != null && parentFile.exists() && parentFile.isDirectory()) {
                    File[] fileArrListFiles = parentFile.listFiles();
                    if (fileArrListFiles != null) {
                        // Every entry in that folder is deleted, not only the last image. The
                        // results of delete are ignored, and a folder that still holds files is
                        // not removed.
                        for (File file : fileArrListFiles) {
                            file.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the section spinner position onto the sections list. This requires a selection backed
     * by an entry: with no selection the position is -1, and ArrayList.get throws.
     */
    public final Section getSelectedSection() {
        return this.sections.get(this.sectionSpinner.getSelectedItemPosition());
    }

    /**
     * Builds a fresh camera picker and starts the camera. The path returned by pickImage is kept
     * in imagePath so the result handler and deleteTempFiles can use it.
     */
    public final void openCamera() {
        CameraImagePicker imagePicker = new CameraImagePicker(this);
        this.cameraPicker = imagePicker;
        imagePicker.setCacheLocation(CacheLocation.INTERNAL_APP_DIR);
        imagePicker.setImagePickerCallback(this.filePickerCallback);
        String path = null;
        try {
            path = imagePicker.pickImage();
        } catch (PickerException e) {
            e.printStackTrace();
            if (this.filePickerCallback != null) {
                Toast.makeText((AddHomeWorkActivity) this.filePickerCallback.target, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        // If pickImage threw, path is still null here, so any earlier imagePath is cleared.
        this.imagePath = path;
        Log.d("AddHomeWorkActivity", "openCameraUsingImagePicker: " + this.imagePath);
    }

    /**
     * Stores the form into the homework and saves it. A class, section and subject must be
     * selected, and an empty or null pdfPath saves no attachment.
     */
    public final void saveHomework(String pdfPath) {
        // View mode never saves, so isViewMode is always false when the save call below is
        // reached.
        if (this.isViewMode) {
            Toast.makeText(this, getString(R.string.editing_not_allowed), Toast.LENGTH_SHORT).show();
            return;
        }
        // The created date is stored in the display format, while the due date below is converted
        // to AppConstants.dateFormat.
        this.homework.setCreatedDate(DateUtils.formatDate(new Date(), AppConstants.displayDateFormat));
        this.homework.setSectionId(getSelectedSection().getSectionId());
        // selectedClass and selectedSubject must already be set, because their ids are read
        // without a null check.
        this.homework.setClassId(this.selectedClass.getId());
        this.homework.setSubjectId(this.selectedSubject.getId());
        Homework homework = this.homework;
        AztecText aztecText = this.descriptionEditor;
        Editable text = aztecText.getText();
        String html = aztecText.r(text);
        if (aztecText.z) {
            html = Format.addSourceEditorFormatting(html, true);
        }
        homework.setDescription(Format.addSourceEditorFormatting(html, aztecText.z));
        this.homework.setSectionName(getSelectedSection().getSectionName());
        this.homework.setClassName(this.selectedClass.getName());
        OptionalSubjectData optionalSubjectData = this.selectedOptionalSubject;
        if (optionalSubjectData != null) {
            this.homework.setOptSubjectId(optionalSubjectData.getId());
        }
        // The stored subject name prefers the optional subject, then the main subject, and falls
        // back to an empty string.
        this.homework.setSubjectName(this.selectedOptionalSubject != null ? this.selectedOptionalSubject.getSubjectName() : this.selectedSubject != null ? this.selectedSubject.getSubject() : "");
        // The path is reset first so that a value from an earlier save does not carry over when no
        // PDF is given.
        this.homework.setPdfFilePath(null);
        if (!TextUtils.isEmpty(pdfPath)) {
            this.homework.setPdfFilePath(pdfPath);
        }
        // With the switch off, no due date is written, and the homework keeps whatever due date it
        // already had. With it on, the shown date is parsed from the display format and stored in
        // the storage format.
        if (this.dueDateSwitch.isChecked()) {
            this.homework.setDueDate(DateUtils.formatDate(DateUtils.parseDate(this.dueDateView.getText().toString(), AppConstants.displayDateFormat), AppConstants.dateFormat));
        }
        AppDataManager.getInstance().saveHomework(this.homework, this.isViewMode);
        DateUtils.showMessageDialog(this, getString(R.string.saved_successfully), R.string.success, new AddHomeWorkDismissListener(this, 0));
    }

    /**
     * Rebuilds the subject lists from the selected section's subject ids, skipping ids that are
     * not in the global subject map. It then sorts them and selects the first subject, which in
     * turn rebuilds the optional subjects.
     */
    public final void loadSubjects() {
        this.subjectNames.clear();
        this.subjects.clear();
        Section selectedSection = getSelectedSection();
        if (selectedSection != null) {
            for (String subjectId : (List<String>) selectedSection.getSubjects()) {
                SubjectData subjectData = (SubjectData) AppDataManager.getInstance().data.getSubjectsList().get(subjectId);
                if (subjectData != null) {
                    this.subjects.add(subjectData);
                }
            }
            if (this.subjects.size() > 1) {
                // The comparator is applied before the names are copied, so subjectNames stays
                // aligned with subjects.
                Collections.sort(this.subjects, new DateComparator(10));
            }
            Iterator<SubjectData> it = this.subjects.iterator();
            while (it.hasNext()) {
                this.subjectNames.add(it.next().getSubject());
            }
        }
        if (this.subjects.isEmpty()) {
            // With no subjects the selection is cleared and an error dialog is shown. The optional
            // subject lists are not rebuilt in this case.
            this.selectedSubject = null;
            DateUtils.showDialog(this, getString(R.string.no_subjects_for_class), R.string.error, R.string.ok, null, -1, null, null);
        } else if (!this.subjects.isEmpty()) {
            this.selectedSubject = this.subjects.get(0);
            this.subjectSpinner.setSelection(0);
            loadOptionalSubjects();
        }
        // The adapter is notified last, after the lists are complete, so the spinner never shows a
        // half-built list.
        this.subjectAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the optional subjects of the selected subject within the selected section. The
     * "select" placeholder always goes first in the name list, even when there are no options.
     */
    public final void loadOptionalSubjects() {
        this.optionalSubjectNames.clear();
        this.optionalSubjectNames.add(getString(R.string.select));
        this.optionalSubjects.clear();
        SubjectData subjectData = this.selectedSubject;
        if (subjectData != null) {
            String subjectId = subjectData.getId();
            Section selectedSection = getSelectedSection();
            if (selectedSection != null) {
                // Optional subjects are keyed by the main subject's id in the section's map. Ids
                // missing from the global optional subject list are skipped.
                if (selectedSection.getOptSubjects().containsKey(subjectId)) {
                    List list = (List) getSelectedSection().getOptSubjects().get(subjectId);
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            OptionalSubjectData optionalSubjectData = (OptionalSubjectData) AppDataManager.getInstance().data.getOptionalSubjectsList().get(list.get(i));
                            if (optionalSubjectData != null) {
                                this.optionalSubjects.add(optionalSubjectData);
                            }
                        }
                    }
                }
                if (this.optionalSubjects.size() > 1) {
                    Collections.sort(this.optionalSubjects, new DateComparator(9));
                }
                Iterator<OptionalSubjectData> it = this.optionalSubjects.iterator();
                while (it.hasNext()) {
                    this.optionalSubjectNames.add(it.next().getSubjectName());
                }
            }
        }
        // No optional subject is chosen after a reload, which matches the placeholder at spinner
        // position 0. Example: two options give names [select, A, B].
        this.selectedOptionalSubject = null;
        if (!this.optionalSubjects.isEmpty()) {
            this.optionalSubjectSpinner.setSelection(0);
        }
        this.optionalSubjectAdapter.notifyDataSetChanged();
    }

    // Lets the static helper leave the screen without the unsaved-changes prompt
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
