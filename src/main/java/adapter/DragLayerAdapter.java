/*
 * Feeds a draggable layer list in which each entry pairs a long id with a poster layer view,
 * either a StickerView or an AutoFitTextLayout. Binding builds a preview from the layer's own
 * child views, sets a lock icon from the layer's touchEnabled flag and wires three click
 * listeners. The lock icon switches the layer's touch and lock state. The edit button and the
 * whole row both hide PMPosterActivity's static overlayLayout if it is showing, then simulate a
 * tap on the layer. Item ids come from the pair keys, which lets the drag library track rows while
 * they move.
 */
package adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.main.PMPosterActivity;
import app.poster.maker.postermaker.flyer.designer.view.PMAutoResizeTextView;

import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.woxthebox.draglistview.DragItemAdapter;

import pair.IndexedViewPair;

import java.util.ArrayList;

import imaging.BitmapUtils;

import utils.ViewUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import logging.Logger;

public class DragLayerAdapter extends DragItemAdapter<IndexedViewPair, DragLayerAdapter.LayerViewHolder> {
    /**
     * Used as the Glide request owner and for resource and package lookups while binding
     * text-layer backgrounds.
     */
    Activity activity;
    /**
     * Layout inflated for every row in onCreateViewHolder; the view type is ignored.
     */
    private final int itemLayoutId;
    /**
     * This id and allowLongPressDrag are passed to DragItemAdapter.ViewHolder, which uses them to
     * decide how a drag starts.
     */
    private final int dragHandleId;
    private final boolean allowLongPressDrag;
    /**
     * When false, bindLayer sets the options button to GONE on every row.
     */
    private final boolean showOptionsButton;

    /**
     * Non-static so its constructor can read the outer adapter's dragHandleId and
     * allowLongPressDrag fields.
     */
    class LayerViewHolder extends DragItemAdapter.ViewHolder {
        ImageView thumbnail, lockIcon, editButton, optionsButton;
        PMAutoResizeTextView labelText;

        LayerViewHolder(View view) {
            super(view, dragHandleId, allowLongPressDrag);
            thumbnail = view.findViewById(R.id.F2);
            editButton = view.findViewById(R.id.c);
            lockIcon = view.findViewById(R.id.M3);
            labelText = view.findViewById(R.id.o);
            optionsButton = view.findViewById(R.id.a3);
        }

        /**
         * Returning true reports the long click as handled.
         */
        @Override
        public boolean onItemLongClicked(View view) {
            return true;
        }
    }

    /**
     * The list elements must be IndexedViewPair instances with Long keys and View values, since
     * getUniqueItemId and bindLayer cast them that way; setItemList stores it as mItemList.
     */
    public DragLayerAdapter(Activity context, ArrayList items, int layoutId, int dragHandleResId, boolean longPressDrag, boolean showOptions) {
        itemLayoutId = layoutId;
        dragHandleId = dragHandleResId;
        activity = context;
        allowLongPressDrag = longPressDrag;
        showOptionsButton = showOptions;
        setItemList(items);
    }

    @Override
    public long getUniqueItemId(int position) {
        // The key is cast to Long and unboxed, so a key of another type throws ClassCastException
        // and a null key throws NullPointerException.
        return (Long) ((IndexedViewPair) mItemList.get(position)).key;
    }

    @Override
    public void onBindViewHolder(@NonNull LayerViewHolder holder, int position) {
        bindLayer(holder, position);
    }

    public void bindLayer(LayerViewHolder layerViewHolder, int position) {
        // DragItemAdapter's own bind runs first so its per-row drag state is set before the row's
        // views are filled in.
        super.onBindViewHolder(layerViewHolder, position);
        View child = (View) ((IndexedViewPair) mItemList.get(position)).value;
        try {
            if (child instanceof StickerView) {
                StickerView stickerView = (StickerView) child;
                View findImageView = findImageView(stickerView);
                // Only an image that has been laid out with a nonzero size is previewed; otherwise
                // the thumbnail is left as it is.
                if (findImageView.getWidth() > 0 && findImageView.getHeight() > 0) {
                    Drawable drawable = ((ImageView) findImageView).getDrawable();
                    Matrix imageMatrix = ((ImageView) findImageView).getImageMatrix();
                    float[] fArr = new float[9];
                    imageMatrix.getValues(fArr);
                    float f2 = fArr[Matrix.MSCALE_X];
                    float f3 = fArr[Matrix.MSCALE_Y];
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    int intrinsicHeight = drawable.getIntrinsicHeight();
                    // Displayed size is intrinsic size times the image matrix scale, e.g. a
                    // 400×300 drawable at scale 0.5 gives a 200×150 Glide override.
                    int round = Math.round(intrinsicWidth * f2);
                    int round2 = Math.round(intrinsicHeight * f3);
                    // Thumbnail at the size the sticker is displayed
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(drawable).override(round, round2)).centerCrop())
                            .transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(layerViewHolder.thumbnail);

                    // Copying rotationY makes a flipped sticker appear flipped in its thumbnail
                    // too.
                    layerViewHolder.thumbnail.setRotationY(findImageView.getRotationY());
                    // The tag holds the whole id/view pair so other code can recover the layer
                    // from the thumbnail view.
                    layerViewHolder.thumbnail.setTag(mItemList.get(position));
                    // Full opacity is restored here because a holder recycled from a text row may
                    // still carry a background alpha.
                    layerViewHolder.thumbnail.setAlpha(1.0f);
                    // A single space replaces any text a recycled holder kept from a text layer.
                    layerViewHolder.labelText.setText(" ");
                }
            } else if (child instanceof AutoFitTextLayout) {
                AutoFitTextLayout autoFitTextLayout = (AutoFitTextLayout) child;
                TextView findTextView = findTextView(autoFitTextLayout);
                layerViewHolder.labelText.setText(findTextView.getText());
                layerViewHolder.labelText.setTypeface(findTextView.getTypeface());
                layerViewHolder.labelText.setTextColor(findTextView.getTextColors());
                layerViewHolder.labelText.setGravity(Gravity.CENTER);
                // Lower bound of 10 for the auto-resize view when it shrinks a long label to fit.
                layerViewHolder.labelText.setMinTextSize(10.0f);
                // A nonzero background colour is painted into a fresh 150×150 bitmap; its alpha
                // comes from BG_ALPHA / 255, so 255 gives 1.0 and 51 gives 0.2.
                if (autoFitTextLayout.getTextInfo().getBG_COLOR() != 0) {
                    Bitmap createBitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    canvas.drawColor(autoFitTextLayout.getTextInfo().getBG_COLOR());
                    layerViewHolder.thumbnail.setImageBitmap(createBitmap);
                    layerViewHolder.thumbnail.setAlpha(autoFitTextLayout.getTextInfo().getBG_ALPHA() / 255.0f);
                } else if (autoFitTextLayout.getTextInfo().getBG_DRAWABLE().equals("0")) {
                    layerViewHolder.thumbnail.setAlpha(1.0f);
                    layerViewHolder.thumbnail.setImageResource(R.drawable.F5);
                } else {
                    // Otherwise BG_DRAWABLE is taken as a drawable resource name, resolved with
                    // getIdentifier in the app's own package and loaded scaled to 150×150.
                    layerViewHolder.thumbnail.setImageBitmap(BitmapUtils.loadScaledBitmap(activity, activity.getResources().getIdentifier(autoFitTextLayout.getTextInfo().getBG_DRAWABLE(), "drawable", activity.getPackageName()), 150, 150));
                    layerViewHolder.thumbnail.setAlpha(autoFitTextLayout.getTextInfo().getBG_ALPHA() / 255.0f);
                }
            }
        } catch (Exception e2) {
            // Any failure while building the preview is printed and binding continues, so the
            // options, lock icon and click listeners below are still set up.
            e2.printStackTrace();
        }
        if (!showOptionsButton) {
            layerViewHolder.optionsButton.setVisibility(View.GONE);
        } else {
            ViewUtils.show(layerViewHolder.optionsButton);
        }
        // The icon follows touchEnabled: R.drawable.D2 while the layer accepts touch,
        // R.drawable.l2 once it is locked.
        if (child instanceof StickerView) {
            if (((StickerView) child).touchEnabled) {
                layerViewHolder.lockIcon.setImageResource(R.drawable.D2);
            } else {
                layerViewHolder.lockIcon.setImageResource(R.drawable.l2);
            }
        }
        if (child instanceof AutoFitTextLayout) {
            if (((AutoFitTextLayout) child).touchEnabled) {
                layerViewHolder.lockIcon.setImageResource(R.drawable.D2);
            } else {
                layerViewHolder.lockIcon.setImageResource(R.drawable.l2);
            }
        }
        // Toggles whether the layer can be touched on the poster
        layerViewHolder.lockIcon.setOnClickListener(lockIcon -> {

            // For a sticker, the value setTouchMode returns is written back to touchEnabled, so
            // the flag holds what the view reports rather than the requested value; setLock gets 1
            // when locking and 0 when unlocking.
            if (child instanceof StickerView) {
                StickerView stickerView = (StickerView) child;
                if (stickerView.touchEnabled) {
                    ((StickerView) child).touchEnabled = ((StickerView) child).setTouchMode(false);
                    layerViewHolder.lockIcon.setImageResource(R.drawable.l2);
                    stickerView.setLock(1);
                } else {
                    ((StickerView) child).touchEnabled = ((StickerView) child).setTouchMode(true);
                    layerViewHolder.lockIcon.setImageResource(R.drawable.D2);
                    stickerView.setLock(0);
                }
            }
            // The text layer follows the same steps with setTouchHandlerEnabled; the return after
            // locking keeps the unlock steps below from running in the same click.
            if (child instanceof AutoFitTextLayout) {
                AutoFitTextLayout autoFitTextLayout = (AutoFitTextLayout) child;
                if (autoFitTextLayout.touchEnabled) {
                    ((AutoFitTextLayout) child).touchEnabled = ((AutoFitTextLayout) child).setTouchHandlerEnabled(false);
                    autoFitTextLayout.setLock(1);
                    layerViewHolder.lockIcon.setImageResource(R.drawable.l2);
                    return;
                }
                ((AutoFitTextLayout) child).touchEnabled = ((AutoFitTextLayout) child).setTouchHandlerEnabled(true);
                autoFitTextLayout.setLock(0);
                layerViewHolder.lockIcon.setImageResource(R.drawable.D2);
            }
        });

        // Both layer types first hide the static overlay panel if it is visible: it is animated
        // left by its right coordinate over 200 ms, set to GONE, and bgAlphaIcon is shown. The
        // layer then gets a simulated tap.
        layerViewHolder.editButton.setOnClickListener(v -> {
            if (child instanceof StickerView) {
                if (PMPosterActivity.overlayLayout.getVisibility() == View.VISIBLE) {
                    PMPosterActivity.overlayLayout.animate().translationX(-PMPosterActivity.overlayLayout.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                    PMPosterActivity.overlayLayout.setVisibility(View.GONE);
                    ViewUtils.show(PMPosterActivity.bgAlphaIcon);
                }
                ((StickerView) child).simulateTap();
            }
            if (child instanceof AutoFitTextLayout) {
                if (PMPosterActivity.overlayLayout.getVisibility() == View.VISIBLE) {
                    PMPosterActivity.overlayLayout.animate().translationX(-PMPosterActivity.overlayLayout.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                    PMPosterActivity.overlayLayout.setVisibility(View.GONE);
                    ViewUtils.show(PMPosterActivity.bgAlphaIcon);
                }

                ((AutoFitTextLayout) child).simulateTap();
            }

        });
        // A click anywhere on the row does the same as the edit button.
        layerViewHolder.itemView.setOnClickListener(view -> {
            if (child instanceof StickerView) {
                if (PMPosterActivity.overlayLayout.getVisibility() == View.VISIBLE) {
                    PMPosterActivity.overlayLayout.animate().translationX(-PMPosterActivity.overlayLayout.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                    PMPosterActivity.overlayLayout.setVisibility(View.GONE);
                    ViewUtils.show(PMPosterActivity.bgAlphaIcon);
                }
                ((StickerView) child).simulateTap();

            }
            if (child instanceof AutoFitTextLayout) {
                if (PMPosterActivity.overlayLayout.getVisibility() == View.VISIBLE) {
                    PMPosterActivity.overlayLayout.animate().translationX(-PMPosterActivity.overlayLayout.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                    PMPosterActivity.overlayLayout.setVisibility(View.GONE);
                    ViewUtils.show(PMPosterActivity.bgAlphaIcon);
                }
                ((AutoFitTextLayout) child).simulateTap();
            }
        });
    }

    @Override
    public LayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LayerViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
    }

    /**
     * Scans children in order but returns at the first nested ViewGroup, searching only inside it
     * and returning its result even when that is null; otherwise a direct ImageView is returned
     * only at index 0. For children [FrameLayout, ImageView] only the FrameLayout is searched.
     */
    public View findImageView(ViewGroup viewGroup) {
        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
            View childAt = viewGroup.getChildAt(i2);
            if (childAt instanceof ViewGroup) {
                return findImageView((ViewGroup) childAt);
            }
            if (childAt != null && (childAt instanceof ImageView) && i2 == 0) {
                return childAt;
            }
        }
        return null;
    }

    /**
     * Descends only into the first RelativeLayout child, skipping other ViewGroups, and returns a
     * PMAutoResizeTextView only when it sits at child index 1 of its parent; null if none matches.
     * Each visited child is written to the debug log.
     */
    public TextView findTextView(ViewGroup viewGroup) {
        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
            View childAt = viewGroup.getChildAt(i2);
            if (childAt instanceof ViewGroup) {
                if (childAt instanceof RelativeLayout) {
                    Logger.debug("asb", "recursiveLoopChildren: ++" + childAt);
                    return findTextView((ViewGroup) childAt);
                }
            } else if (childAt != null) {
                Logger.debug("asb", "Child of ChildView: ++" + childAt);
                if ((childAt instanceof PMAutoResizeTextView) && i2 == 1) {
                    return (TextView) childAt;
                }
            }
        }
        return null;
    }
}
