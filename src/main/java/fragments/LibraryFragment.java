/*
 * Shows the stickers cached under AppStorage.KEY_STICKERS in a three-column grid, reloaded on each
 * onResume and on pull-to-refresh. Taps are forwarded to the host through the StickerPickListener
 * captured in onAttach. A delete request opens a confirmation dialog, and the sticker leaves the
 * list and the adapter only after BackgroundRepository reports the deletion. With an empty list
 * the container holding the action button replaces the grid, and that button asks the host
 * StickerCollectionActivity to select its tab through onStitcherTab.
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
import androidx.recyclerview.widget.GridLayoutManager;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.store.activities.stickers.StickerCollectionActivity;
import app.ui.binding.ButtonListRefreshBinding;

import adapters.ItemAdapter;

import java.util.ArrayList;

import listeners.StickerPickListener;

import logging.Logger;

import storage.AppStorage;
import storage.BackgroundRepository;

import utils.ViewUtils;

/**
 * The sticker store's first page: the stickers the user downloaded. A tap hands the sticker to
 * the store screen; with none downloaded, a button leads to the library page.
 */
public class LibraryFragment extends Fragment implements ItemAdapter.ItemActionListener {
    /**
     * Created in onCreateView; until then it is null, which loadStickers checks before touching
     * any view.
     */
    ButtonListRefreshBinding binding;
    ItemAdapter adapter;
    /**
     * Rebuilt on every load; the positions the adapter reports for deletion index into this list.
     */
    ArrayList stickerList;
    StickerPickListener listener;

    private void loadStickers() {
        // A refresh or resume that arrives while the fragment is detached, or before its view
        // exists, does nothing.
        if (getActivity() == null || binding == null) {
            return;
        }
        // A new list each time, so a reload never appends to the entries of the previous one.
        stickerList = new ArrayList();
        stickerList.addAll(BackgroundRepository.getCachedList(AppStorage.KEY_STICKERS));
        if (stickerList.isEmpty()) {
            ViewUtils.show(binding.container);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.container.setVisibility(View.GONE);
            ViewUtils.show(binding.recyclerView);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            adapter = new ItemAdapter(getActivity(), stickerList, this);
            binding.recyclerView.setAdapter(adapter);
        }
        // Ends the spinner for loads started by pull-to-refresh; for loads from onResume it is not
        // refreshing and nothing changes.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    private void deleteSticker(String path, int position, Dialog dialog) {
        // List and adapter change only when the repository confirms the deletion. On failure a
        // toast is shown and nothing is removed; in both cases the dialog is closed.
        if (BackgroundRepository.deleteBackground(path)) {
            // Uses the position captured when the dialog was opened for this sticker.
            stickerList.remove(position);
            if (adapter != null) {
                adapter.notifyItemRemoved(position);
            }
            if (stickerList.isEmpty()) {
                ViewUtils.show(binding.container);
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    private void openLibrary(View view) {
        if (getActivity() instanceof StickerCollectionActivity) {
            ((StickerCollectionActivity) getActivity()).onStitcherTab.onTabSelected();
        }
    }

    @Override
    public void onBackgroundSelected(String path) {
        if (listener != null) {
            listener.onStickerSelected(path);
        }
    }

    @Override
    public void onDeleteRequested(String path, int position) {
        // A new dialog is built for each request, and its lambdas capture this sticker's path and
        // position.
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_theme);
        ViewUtils.setupDialogWindow(dialog);
        dialog.setContentView(R.layout.dialog_delete_background);
        Button deleteButton = dialog.findViewById(R.id.delete_button);
        Button cancelButton = dialog.findViewById(R.id.cancel_button);
        deleteButton.setOnClickListener(view -> deleteSticker(path, position, dialog));
        cancelButton.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host lacks the interface, the listener stays null and onBackgroundSelected drops
        // sticker taps.
        if (context instanceof StickerPickListener) {
            listener = (StickerPickListener) context;
        } else {
            Logger.log("TAG", "onAttach: the host must implement StickerPickListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ButtonListRefreshBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.actionButton.setOnClickListener(this::openLibrary);
        // Refreshing runs the full load again, which also switches the spinner off at its end.
        binding.refreshLayout.setOnRefreshListener(this::loadStickers);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up stickers downloaded while the page was out of view.
        loadStickers();
    }
}
