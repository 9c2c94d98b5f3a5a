package i5;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.poster.maker.postermaker.flyer.customgallery.model.Image;
import o5.GalleryPicker;
import utils.ViewUtils;

/**
 * Builds and opens the picking of pictures from the device's gallery for a screen: the picker's
 * look (colours of its bar, text, borders and background; titles and messages), how many pictures
 * may be taken, and the request code the screen gets its result under. The pictures picked are
 * handed over in GalleryPicker (getImages()); the screen gets RESULT_OK with a result intent, or
 * RESULT_CANCELED when nothing was picked.
 */
public class ColorPickerBuilder {
    static final String EXTRA_TITLE = "picker_title";
    static final String EXTRA_MAX_SIZE = "picker_max_size";
    static final String EXTRA_MULTIPLE = "picker_multiple";

    private final Activity activity;
    private String primaryColor;
    private String secondaryColor;
    private String textColor;
    private String headerColor;
    private String borderColor;
    private String backgroundColor;
    private boolean cancelable;
    private boolean showTitle;
    private boolean showPreview;
    private boolean showDivider;
    private String title;
    private String positiveText;
    private String negativeText;
    private String message;
    private int columns = 1;
    private String appName;
    private ArrayList<Image> images = new ArrayList<>();
    private boolean showAllFolders;
    private int requestCode;
    private boolean allowMultiple;

    private ColorPickerBuilder(Activity activity) {
        this.activity = activity;
    }

    public static ColorPickerBuilder create(Activity activity) {
        return new ColorPickerBuilder(activity);
    }

    // Colour of the picker's bar
    public ColorPickerBuilder setPrimaryColor(String color) {
        primaryColor = color;
        return this;
    }

    // Colour of the status bar
    public ColorPickerBuilder setSecondaryColor(String color) {
        secondaryColor = color;
        return this;
    }

    // Colour of the bar's text
    public ColorPickerBuilder setTextColor(String color) {
        textColor = color;
        return this;
    }

    // Colour of the bar's icons
    public ColorPickerBuilder setHeaderColor(String color) {
        headerColor = color;
        return this;
    }

    // Colour of the selection borders and the progress wheel
    public ColorPickerBuilder setBorderColor(String color) {
        borderColor = color;
        return this;
    }

    public ColorPickerBuilder setBackgroundColor(String color) {
        backgroundColor = color;
        return this;
    }

    // Whether the picker opens the camera only
    public ColorPickerBuilder setCancelable(boolean cameraOnly) {
        cancelable = cameraOnly;
        return this;
    }

    // Whether several pictures may be picked
    public ColorPickerBuilder setShowTitle(boolean multipleMode) {
        showTitle = multipleMode;
        return this;
    }

    // Whether the pictures are shown by album
    public ColorPickerBuilder setShowPreview(boolean folderMode) {
        showPreview = folderMode;
        return this;
    }

    // Whether the camera is offered
    public ColorPickerBuilder setShowDivider(boolean showCamera) {
        showDivider = showCamera;
        return this;
    }

    // Title over the albums
    public ColorPickerBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    // Title over the pictures
    public ColorPickerBuilder setPositiveText(String text) {
        positiveText = text;
        return this;
    }

    // Text of the done button
    public ColorPickerBuilder setNegativeText(String text) {
        negativeText = text;
        return this;
    }

    // Message when more pictures than allowed are picked
    public ColorPickerBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    // How many pictures may be picked
    public ColorPickerBuilder setColumns(int maxSize) {
        columns = maxSize;
        return this;
    }

    // Folder of the camera's photos
    public ColorPickerBuilder setAppName(String savePath) {
        appName = savePath;
        return this;
    }

    // Pictures picked before
    public ColorPickerBuilder setImages(ArrayList<Image> images) {
        this.images = images != null ? images : new ArrayList<>();
        return this;
    }

    // Whether the done button shows before anything is picked
    public ColorPickerBuilder setShowAllFolders(boolean alwaysShowDone) {
        showAllFolders = alwaysShowDone;
        return this;
    }

    public ColorPickerBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    // Whether the screen stays on while picking
    public ColorPickerBuilder setAllowMultiple(boolean keepScreenOn) {
        allowMultiple = keepScreenOn;
        return this;
    }

    /**
     * Opens the picking; the activity gets the result under the request code.
     */
    public void show() {
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MAX_SIZE, Math.max(1, columns));
        intent.putExtra(EXTRA_MULTIPLE, showTitle && columns > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The picking itself: the device's picture chooser; each picture picked is read to a file and
     * handed over in GalleryPicker.
     */
    public static class PickerActivity extends Activity {
        private static final int CHOOSE_PICTURES = 1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                return;
            }
            Intent choose = new Intent(Intent.ACTION_GET_CONTENT);
            choose.setType("image/*");
            choose.addCategory(Intent.CATEGORY_OPENABLE);
            choose.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTIPLE, false));
            try {
                startActivityForResult(Intent.createChooser(choose, getIntent().getStringExtra(EXTRA_TITLE)), CHOOSE_PICTURES);
            } catch (android.content.ActivityNotFoundException e) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != CHOOSE_PICTURES) {
                return;
            }
            List<Image> picked = resultCode == RESULT_OK ? readPictures(data) : new ArrayList<>();
            if (picked.isEmpty()) {
                setResult(RESULT_CANCELED);
            } else {
                List selected = GalleryPicker.getInstance().getSelected();
                selected.clear();
                selected.addAll(picked);
                setResult(RESULT_OK, new Intent());
            }
            finish();
        }

        private List<Image> readPictures(Intent data) {
            List<Uri> uris = new ArrayList<>();
            if (data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            int maxSize = getIntent().getIntExtra(EXTRA_MAX_SIZE, 1);
            List<Image> images = new ArrayList<>();
            for (Uri uri : uris) {
                if (images.size() >= maxSize) {
                    break;
                }
                String path = ViewUtils.getPathFromUri(this, uri);
                if (path != null && new File(path).isFile()) {
                    images.add(new Image(images.size(), new File(path).getName(), path));
                }
            }
            return images;
        }
    }
}
