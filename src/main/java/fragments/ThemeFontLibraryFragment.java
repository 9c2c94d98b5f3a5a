/*
 * Reads the saved theme fonts from a TemplateDatabase opened in onViewCreated, removes entries
 * whose font file no longer exists, and lists the rest in a vertical list built by
 * ThemeFontFileAdapter. The load runs on view creation, on each onResume and on pull-to-refresh,
 * each time with a new list and a new adapter. An applied font passes its files and colours to the
 * host's ThemeFontPickListener. An item click asks for confirmation, then removes the database row
 * and the font, image and masking files. After a drag that ends in a new position, saveOrder
 * writes every entry again in list order.
 */
package fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.font.adapter.ThemeFontFileAdapter;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.store.activities.ThemeFonts.ThemeFontCollectionActivity;
import app.poster.maker.postermaker.flyer.designer.store.models.ThemeFontFileModel;
import app.poster.maker.postermaker.flyer.designer.store.utils.dragview.DragCallback;
import app.ui.binding.DragRecyclerRefreshBinding;

import java.io.File;
import java.util.ArrayList;

import listeners.ThemeFontPickListener;

import logging.Logger;

import utils.ViewUtils;

/**
 * The user's theme fonts (those downloaded into the collection): each shown in its own font; one
 * picked goes to the text, one can be deleted, and the list is reordered by dragging an item by its
 * picture. With none yet, the page leads to the categories.
 */
public class ThemeFontLibraryFragment extends Fragment implements ThemeFontFileAdapter.FontSelectionListener {
    FragmentActivity activity;
    DragRecyclerRefreshBinding binding;
    ThemeFontFileAdapter adapter;
    ArrayList<ThemeFontFileModel> themeFonts;
    /**
     * Created in onViewCreated; it stays null when no activity was available then, which onResume
     * checks.
     */
    TemplateDatabase fontStore;
    ThemeFontPickListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface only gets a log line; listener stays
            // null, and onFontApplied drops the choice.
            listener = (ThemeFontPickListener) context;
        } catch (ClassCastException e) {
            Logger.error("TAG", "onAttach: " + e.getLocalizedMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DragRecyclerRefreshBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        if (activity != null) {
            fontStore = new TemplateDatabase(activity.getApplicationContext());
            loadThemeFonts();
        }
        binding.actionButton.setOnClickListener(this::openCategories);
        binding.refreshLayout.setOnRefreshListener(this::loadThemeFonts);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fontStore != null) {
            loadThemeFonts();
        }
    }

    private void loadThemeFonts() {
        themeFonts = fontStore.getThemeFonts();
        // Theme fonts whose files are gone leave the collection
        for (int i = themeFonts.size() - 1; i >= 0; i--) {
            // A null font path counts as a missing file.
            if (themeFonts.get(i).getFont() == null || !new File(themeFonts.get(i).getFont()).exists()) {
                // The row is also deleted from the store, so the entry does not return on the next
                // load.
                fontStore.deleteThemeFont(themeFonts.get(i).getName());
                themeFonts.remove(i);
            }
        }
        if (themeFonts.size() > 0) {
            binding.container.setVisibility(View.GONE);
            adapter = new ThemeFontFileAdapter(activity, themeFonts, this);
            adapter.setDragCallback(new DragCallback() {
                @Override
                public void onDragStart(int position) {
                }

                @Override
                public void onMove(int fromPosition, int toPosition) {
                }

                @Override
                public void onDragEnd(int dragIndex, int dropIndex) {
                    // Only the drag end acts; a drop on the starting position writes nothing.
                    if (dragIndex != dropIndex) {
                        saveOrder();
                    }
                }
            });
            binding.dragRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.dragRecyclerView.setAdapter(adapter);
            adapter.setDragEnabled(false);
            adapter.setSwipeEnabled(false);
        } else {
            // Dropping the adapter keeps no stale rows behind the empty container.
            binding.dragRecyclerView.setAdapter(null);
            ViewUtils.show(binding.container);
        }
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    // The stored theme fonts keep the order they are stored in: store them again in the list's order
    private void saveOrder() {
        // Inserts in index order, so the store receives the entries in the order themeFonts holds
        // when the drag ends.
        for (int i = 0; i < themeFonts.size(); i++) {
            fontStore.insertThemeFont(themeFonts.get(i));
        }
    }

    private void openCategories(View view) {
        if (getActivity() instanceof ThemeFontCollectionActivity) {
            ((ThemeFontCollectionActivity) getActivity()).tabSwitcher.switchTab();
        }
    }

    public void refreshPremiumState() {
        // Rebinds the visible rows without reading the store again.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFontApplied(String font, String image, String maskingImage, String borderColor, String shadowColor) {
        if (listener != null) {
            listener.onFontsChosen(font, image, maskingImage, borderColor, shadowColor);
        }
    }

    @Override
    public void onFontItemClicked(String name, String font, String image, String maskingImage, int pos) {
        Dialog dialog = new Dialog(activity, R.style.f);
        ViewUtils.styleDialog(dialog);
        dialog.setContentView(R.layout.x1);
        Button deleteButton = dialog.findViewById(R.id.E0);
        Button cancelButton = dialog.findViewById(R.id.C);
        deleteButton.setOnClickListener(view -> onDeleteConfirmed(name, font, image, maskingImage, pos, dialog));
        cancelButton.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    private void onDeleteConfirmed(String name, String font, String image, String maskingImage, int pos, Dialog dialog) {
        // Files are touched only after the row is deleted. Each of the three paths is skipped when
        // it is null or missing, and a file that fails to delete is only logged.
        if (fontStore.deleteThemeFont(name)) {
            for (String path : new String[]{font, image, maskingImage}) {
                if (path != null && new File(path).exists() && !new File(path).delete()) {
                    Logger.log("ThemeFont", "not deleted: " + path);
                }
            }
            // pos is the position reported when the item was clicked, captured before the dialog
            // opened.
            themeFonts.remove(pos);
            adapter.notifyDataSetChanged();
            if (themeFonts.isEmpty()) {
                ViewUtils.show(binding.container);
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.Z), Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
