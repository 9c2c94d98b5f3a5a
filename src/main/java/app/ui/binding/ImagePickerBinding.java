/*
 * Binds the views of an image picker screen whose root is a LinearLayout. Most children are plain
 * typed views, such as two RecyclerViews, a ProgressWheel and an ImagePickerToolbarCustom. Two are
 * included sub-layouts, which bind wraps in their own binding classes, ButtonImageBinding and
 * ShimmerCardBinding3, so their children are reached through those objects. inflate creates the
 * layout detached and then calls bind, which walks eleven IDs in order and throws on the first one
 * it cannot find. The instance holds only final references; loading images, adapters and progress
 * state belong to whoever owns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.customgallery.widget.ImagePickerToolbarCustom;
import app.poster.maker.postermaker.flyer.customgallery.widget.ProgressWheel;
import app.poster.maker.postermaker.flyer.designer.R;
import androidx.viewbinding.ViewBindings;

public final class ImagePickerBinding {
    private final LinearLayout root;
    public final LinearLayout topBar;
    public final LinearLayout bottomBar;
    /**
     * A nested binding built from an included sub-layout, not a plain view. Its own fields give
     * access to that sub-layout's children.
     */
    public final ButtonImageBinding toolbarPart;
    public final LinearLayout bottomPanel;
    public final ProgressWheel progressWheel;
    public final RecyclerView imageRecycler;
    public final RecyclerView folderRecycler;
    public final RelativeLayout contentLayout;
    /**
     * Second nested binding, created from the view found under R.id.ob.
     */
    public final ShimmerCardBinding3 footerPart;
    public final TextView titleText;
    public final ImagePickerToolbarCustom pickerToolbar;

    private ImagePickerBinding(LinearLayout root, LinearLayout topBar, LinearLayout bottomBar, ButtonImageBinding toolbarPart, LinearLayout bottomPanel, ProgressWheel progressWheel, RecyclerView imageRecycler, RecyclerView folderRecycler, RelativeLayout contentLayout, ShimmerCardBinding3 footerPart, TextView titleText, ImagePickerToolbarCustom pickerToolbar) {
        this.root = root;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.toolbarPart = toolbarPart;
        this.bottomPanel = bottomPanel;
        this.progressWheel = progressWheel;
        this.imageRecycler = imageRecycler;
        this.folderRecycler = folderRecycler;
        this.contentLayout = contentLayout;
        this.footerPart = footerPart;
        this.titleText = titleText;
        this.pickerToolbar = pickerToolbar;
    }

    /**
     * Nested null checks over eleven IDs, in the order listed. resourceId is reassigned before
     * each lookup so that the closing exception names the first absent child.
     */
    public static ImagePickerBinding bind(View view) {
        int resourceId = R.id.x6;
        LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(view, resourceId);
        if (topBar != null) {
            resourceId = R.id.o6;
            LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(view, resourceId);
            if (bottomBar != null) {
                resourceId = R.id.q6;
                // Fetched as a plain View because it is only handed to the nested bind, so no cast
                // is needed and any view class passes this step.
                View toolbarPartView = ViewBindings.findChildViewById(view, resourceId);
                if (toolbarPartView != null) {
                    // The nested bind runs before the remaining lookups. Whatever it throws
                    // propagates out of this method before R.id.u7 and the later IDs are checked.
                    ButtonImageBinding toolbarPart = ButtonImageBinding.bind(toolbarPartView);
                    resourceId = R.id.u7;
                    LinearLayout bottomPanel = (LinearLayout) ViewBindings.findChildViewById(view, resourceId);
                    if (bottomPanel != null) {
                        resourceId = R.id.M8;
                        ProgressWheel progressWheel = (ProgressWheel) ViewBindings.findChildViewById(view, resourceId);
                        if (progressWheel != null) {
                            resourceId = R.id.p9;
                            RecyclerView imageRecycler = (RecyclerView) ViewBindings.findChildViewById(view, resourceId);
                            if (imageRecycler != null) {
                                resourceId = R.id.s9;
                                RecyclerView folderRecycler = (RecyclerView) ViewBindings.findChildViewById(view, resourceId);
                                if (folderRecycler != null) {
                                    resourceId = R.id.R9;
                                    RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, resourceId);
                                    if (contentLayout != null) {
                                        resourceId = R.id.ob;
                                        // Same pattern as the toolbar part. If this view is
                                        // absent, resourceId still holds R.id.ob and the final
                                        // exception names it.
                                        View footerPartView = ViewBindings.findChildViewById(view, resourceId);
                                        if (footerPartView != null) {
                                            ShimmerCardBinding3 footerPart = ShimmerCardBinding3.bind(footerPartView);
                                            resourceId = R.id.jc;
                                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, resourceId);
                                            if (titleText != null) {
                                                resourceId = R.id.id;
                                                // Cast to the app's own ImagePickerToolbarCustom
                                                // class, so the view under R.id.id must be that
                                                // class or a subclass.
                                                ImagePickerToolbarCustom pickerToolbar = (ImagePickerToolbarCustom) ViewBindings.findChildViewById(view, resourceId);
                                                if (pickerToolbar != null) {
                                                    // Reached only when all eleven lookups and both
                                                    // nested binds succeeded. The root is cast to
                                                    // LinearLayout, so bind needs the picker's own root
                                                    // view.
                                                    return new ImagePickerBinding((LinearLayout) view, topBar, bottomBar, toolbarPart, bottomPanel, progressWheel, imageRecycler, folderRecycler, contentLayout, footerPart, titleText, pickerToolbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed ID into its resource name for the message, and throws
        // Resources.NotFoundException if the ID is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resourceId)));
    }

    public static ImagePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the new root; parent, if
        // non-null, only supplies LayoutParams.
        View view = inflater.inflate(R.layout.E1, parent, false);
        // Manual attach: a null parent with attachToParent true throws NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
