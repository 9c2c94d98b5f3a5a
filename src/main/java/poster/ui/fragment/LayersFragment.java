/*
 * Builds a draggable list of poster layers that mirrors the children of the shared static canvas
 * in PMPosterActivity, and pushes any drag reordering back onto that canvas. refreshLayers takes a
 * snapshot of the canvas children, topmost first, into layerPairs and layerViews, then binds a
 * DragLayerAdapter over layerPairs. When a drag ends at a new position, the listener reads the
 * order from that same list and restacks the canvas. The left panel's click handler slides the
 * overlay away and then refreshes the lock icon. refreshLayers and getLayerIcons need the binding,
 * so they only work after onCreateView has run.
 */
package poster.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.DragLayerAdapter;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.main.PMPosterActivity;

import app.ui.binding.DragPanelBinding;

import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

import pair.IndexedViewPair;

import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;

import utils.ViewUtils;

public class LayersFragment extends Fragment {
    private final ArrayList layerPairs = new ArrayList();
    ArrayList layerViews = new ArrayList();
    DragPanelBinding binding;
    public static View layersView;

    /**
     * Returns the fragment's own list, not a copy, so the inner drag listener sees the order the
     * adapter holds.
     */
    static ArrayList getLayerPairs(LayersFragment layersFragment) {
        return layersFragment.layerPairs;
    }

    private void setupList() {
        this.binding.dragList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The two adapters differ only in the last boolean, which is false when the canvas holds
        // exactly one child and true otherwise; both share layerPairs.
        DragLayerAdapter dragLayerAdapter = PMPosterActivity.canvasLayout.getChildCount() == 1 ? new DragLayerAdapter(requireActivity(), this.layerPairs, R.layout.item_layer, R.id.layer_handle, false, false) : new DragLayerAdapter(requireActivity(), this.layerPairs, R.layout.item_layer, R.id.layer_handle, false, true);
        this.binding.dragList.setAdapter(dragLayerAdapter, true);
        // Layers can only be dragged vertically.
        this.binding.dragList.setCanDragHorizontally(false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DragPanelBinding.inflate(getLayoutInflater(), viewGroup, false);
        this.binding.dragList.getRecyclerView().setVerticalScrollBarEnabled(true);
        this.binding.dragList.setDragListListener(new LayerDragListener());
        // Publishes the divider through a static field, which is replaced each time the view is
        // created.
        layersView = this.binding.divider;
        this.binding.panelLeft.setOnClickListener(new PanelClickListener());
        return this.binding.getRootView();
    }

    // Shows the locked icon only when at least one lockable layer exists and all of them are locked.
    void updateLockIcon() {
        int childCount = PMPosterActivity.canvasLayout.getChildCount();
        boolean anyLocked = false;
        boolean foundUnlocked = false;
        for (int i = 0; i < childCount; i++) {
            View childAt = PMPosterActivity.canvasLayout.getChildAt(i);
            if (childAt instanceof StickerView) {
                // Any lock value other than 1 counts as unlocked and ends the scan at once.
                // Children that are neither stickers nor text layouts are skipped. For example, an
                // image child, a locked sticker and a locked text layout give the locked icon,
                // while an empty canvas gives the unlocked one.
                if (((StickerView) childAt).getLock() != 1) {
                    foundUnlocked = true;
                    break;
                }
                anyLocked = true;
            }
            if (childAt instanceof AutoFitTextLayout) {
                if (((AutoFitTextLayout) childAt).getLock() != 1) {
                    foundUnlocked = true;
                    break;
                }
                anyLocked = true;
            }
        }
        if (!foundUnlocked && anyLocked) {
            PMPosterActivity.backgroundImage.setImageResource(R.drawable.ic_layers_locked);
        } else {
            PMPosterActivity.backgroundImage.setImageResource(R.drawable.ic_layers_unlocked);
        }
    }

    public ArrayList getLayerIcons() {
        ImageView imageView;
        ImageView imageView2;
        ImageView imageView3;
        // The returned list always has three entries in the order handle, option, action, all
        // taken from the first row. If dragList is null, all three entries are null.
        if (this.binding.dragList != null) {
            imageView = (ImageView) this.binding.dragList.getChildAt(0).findViewById(R.id.layer_handle);
            imageView2 = (ImageView) this.binding.dragList.getChildAt(0).findViewById(R.id.layer_option);
            imageView3 = (ImageView) this.binding.dragList.getChildAt(0).findViewById(R.id.layer_action);
        } else {
            imageView = null;
            imageView2 = null;
            imageView3 = null;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(imageView);
        arrayList.add(imageView2);
        arrayList.add(imageView3);
        return arrayList;
    }

    public void refreshLayers() {
        // Both lists are cleared first so repeated refreshes don't duplicate entries.
        this.layerViews.clear();
        this.layerPairs.clear();
        if (PMPosterActivity.canvasLayout.getChildCount() != 0) {
            this.binding.panelRight.setVisibility(View.GONE);
            // Topmost canvas child comes first in the list
            for (int childCount = PMPosterActivity.canvasLayout.getChildCount() - 1; childCount >= 0; childCount--) {
                // Each pair keeps the child's canvas index, so three children give pairs (2, c2),
                // (1, c1), (0, c0).
                this.layerPairs.add(new IndexedViewPair(Long.valueOf((long) childCount), PMPosterActivity.canvasLayout.getChildAt(childCount)));
                this.layerViews.add(PMPosterActivity.canvasLayout.getChildAt(childCount));
            }
        } else {
            // With an empty canvas the right panel is shown, and setupList still runs with an
            // empty list.
            ViewUtils.showView(this.binding.panelRight);
        }
        setupList();
    }

    class LayerDragListener extends DragListView.DragListListenerAdapter {
        // Brings canvas children to front in reverse list order so the canvas matches the new layer order.
        @Override
        public void onItemDragEnded(int i, int i2) {
            // Equal positions mean the item was dropped where it started, so nothing is restacked
            // or saved.
            if (i != i2) {
                // Each bringToFront moves its view above all others, so the list's first item ends
                // on top. For [A, B, C] the loop brings C forward, then B, then A, leaving A
                // topmost.
                for (int size = LayersFragment.getLayerPairs(LayersFragment.this).size() - 1; size >= 0; size--) {
                    ((View) ((IndexedViewPair) LayersFragment.getLayerPairs(LayersFragment.this).get(size)).view).bringToFront();
                }
                // Forces a new layout and a redraw so the changed stacking order becomes visible,
                // then starts a save record in the activity.
                PMPosterActivity.canvasLayout.requestLayout();
                PMPosterActivity.canvasLayout.postInvalidate();
                PMPosterActivity.instance.beginSaveRecord();
            }
        }
    }

    class PanelClickListener implements View.OnClickListener {
        class HidePanelTask implements Runnable {
            HidePanelTask() {
            }

            @Override
            public void run() {
                PMPosterActivity.overlayLayout.setVisibility(View.GONE);
                ViewUtils.showView(PMPosterActivity.bgAlphaIcon);
                LayersFragment.this.updateLockIcon();
            }
        }

        PanelClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (PMPosterActivity.overlayLayout.getVisibility() == View.VISIBLE) {
                // Slides the overlay left by its right edge so it moves fully off screen over 200
                // ms. The hide task is posted with the same delay so it runs as the animation
                // ends.
                PMPosterActivity.overlayLayout.animate().translationX((float) (-PMPosterActivity.overlayLayout.getRight())).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                new Handler().postDelayed(new HidePanelTask(), 200L);
            }
        }
    }
}
