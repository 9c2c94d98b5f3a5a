/*
 * A builder whose chained setters each store one setting and return the same instance. Instances
 * are created only through the static a(Activity), because the constructor is private. u() reads
 * multipleMode, maxSize, folderTitle and imageTitle, and starts the system content chooser for
 * images. The activity receives the result in onActivityResult under the stored request code.
 */
package i5;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

// The image picker the editor opens to add a picture to the poster: a builder of the picker's look
// (colours, titles, limits) that starts the picking for a result under the given request code.
public class n_2 {
    private final Activity activity;
    private String toolbarColor;
    private String statusBarColor;
    private String toolbarTextColor;
    private String toolbarIconColor;
    private String progressBarColor;
    private String backgroundColor;
    private boolean cameraOnly;
    private boolean multipleMode;
    /**
     * Starts out true, and maxSize starts at 1, unless they are set through e and j.
     */
    private boolean folderMode = true;
    private boolean showCamera;
    private String folderTitle;
    private String imageTitle;
    private String doneTitle;
    private String limitMessage;
    private int maxSize = 1;
    private String savePath;
    private ArrayList selectedImages;
    private boolean alwaysShowDoneButton;
    private int requestCode;
    private boolean keepScreenOn;

    private n_2(Activity activity) {
        this.activity = activity;
    }

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static n_2 a(Activity activity) {
        return new n_2(activity);
    }

    public n_2 r(String color) {
        toolbarColor = color;
        return this;
    }

    public n_2 q(String color) {
        statusBarColor = color;
        return this;
    }

    public n_2 t(String color) {
        toolbarTextColor = color;
        return this;
    }

    public n_2 s(String color) {
        toolbarIconColor = color;
        return this;
    }

    public n_2 l(String color) {
        progressBarColor = color;
        return this;
    }

    public n_2 b(String color) {
        backgroundColor = color;
        return this;
    }

    public n_2 c(boolean cameraOnly) {
        this.cameraOnly = cameraOnly;
        return this;
    }

    public n_2 k(boolean multipleMode) {
        this.multipleMode = multipleMode;
        return this;
    }

    public n_2 e(boolean folderMode) {
        this.folderMode = folderMode;
        return this;
    }

    public n_2 p(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public n_2 f(String folderTitle) {
        this.folderTitle = folderTitle;
        return this;
    }

    public n_2 g(String imageTitle) {
        this.imageTitle = imageTitle;
        return this;
    }

    public n_2 d(String doneTitle) {
        this.doneTitle = doneTitle;
        return this;
    }

    public n_2 i(String limitMessage) {
        this.limitMessage = limitMessage;
        return this;
    }

    public n_2 j(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public n_2 n(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public n_2 o(ArrayList selectedImages) {
        this.selectedImages = selectedImages;
        return this;
    }

    /**
     * This overload takes a boolean and sets alwaysShowDoneButton. It is separate from the static
     * a(Activity) factory.
     */
    public n_2 a(boolean alwaysShowDoneButton) {
        this.alwaysShowDoneButton = alwaysShowDoneButton;
        return this;
    }

    public n_2 m(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public n_2 h(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
        return this;
    }

    // Opens the picking of images (one, or several in multiple mode) for a result to the activity.
    public void u() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Several pictures are allowed only when multipleMode is on and maxSize is above 1. For
        // example, multipleMode with maxSize 1 still gives a single pick.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multipleMode && maxSize > 1);
        // The title extra is added only when folderTitle has been set.
        if (folderTitle != null) {
            intent.putExtra(Intent.EXTRA_TITLE, folderTitle);
        }
        // The chooser is titled with imageTitle, and requestCode is 0 unless m was called.
        activity.startActivityForResult(Intent.createChooser(intent, imageTitle), requestCode);
    }
}
