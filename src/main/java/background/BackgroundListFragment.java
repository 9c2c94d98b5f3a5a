/*
 * Shows the backgrounds stored in two local directories as a three-column grid and lets the user
 * pick or delete them. loadBackgrounds rebuilds the list and adapter from storage when the view is
 * created, on every resume and on pull-to-refresh, and the adapter reports taps back through
 * ItemActionListener. Selections go to the host activity through the BackgroundPassListener
 * captured in onAttach. Deletions go through a confirmation dialog, and the action button asks the
 * host BackgroundCollectionActivity to switch tabs.
 */
package background;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.store.activities.backgrounds.BackgroundCollectionActivity;
import app.ui.binding.CoordinatorListBinding;

import adapters.ItemAdapter;

import java.util.ArrayList;

import listeners.BackgroundPassListener;

import storage.AppStorage;
import storage.BackgroundRepository;

import utils.ViewUtils;

import logging.Logger;

public class BackgroundListFragment extends Fragment implements ItemAdapter.ItemActionListener {
    FragmentActivity activity;
    ItemAdapter adapter;
    /**
     * Raw list shared with the adapter; positions reported by the adapter index into it, so
     * deletions must remove from this same list.
     */
    ArrayList backgroundList;
    CoordinatorListBinding binding;
    BackgroundPassListener listener;

    /**
     * Builds a fresh list with the main directory's entries first and the extra directory's after
     * them, then replaces the adapter, so earlier positions no longer apply. An empty result shows
     * the empty-state layout instead of the grid. In both cases a running refresh spinner is
     * stopped, and all view work is skipped when the fragment has no activity.
     */
    private void loadBackgrounds() {
        this.backgroundList = new ArrayList();
        this.backgroundList.addAll(BackgroundRepository.listBackgrounds(AppStorage.BACKGROUND_DIR));
        this.backgroundList.addAll(BackgroundRepository.listBackgrounds(AppStorage.EXTRA_BACKGROUND_DIR));
        if (getActivity() != null) {
            ArrayList arrayList = this.backgroundList;
            if (arrayList == null || arrayList.isEmpty()) {
                ViewUtils.showView(this.binding.contentLayout);
            } else {
                this.binding.contentLayout.setVisibility(View.GONE);
                this.binding.itemList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                ItemAdapter itemAdapter = new ItemAdapter(getActivity(), this.backgroundList, this);
                this.adapter = itemAdapter;
                this.binding.itemList.setAdapter(itemAdapter);
            }
            if (this.binding.refreshLayout.isRefreshing()) {
                this.binding.refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Runs from the dialog's delete button with the tapped position i. Only a successful delete
     * updates the adapter and removes the entry from the list; a failed one shows a toast and
     * leaves both unchanged. The dialog is dismissed in both cases, and removing the last entry
     * brings back the empty-state layout.
     */
    private void deleteBackground(String str, int i, Dialog dialog, View view) {
        if (BackgroundRepository.deleteBackground(str)) {
            RecyclerView.Adapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyItemChanged(i);
                this.adapter.notifyItemRemoved(i);
            }
            this.backgroundList.remove(i);
            if (this.backgroundList.isEmpty()) {
                ViewUtils.showView(this.binding.contentLayout);
            }
        } else {
            Toast.makeText(this.activity, getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    /**
     * Requires the host to be a BackgroundCollectionActivity, since the activity is cast to that
     * type before its tab listener is called.
     */
    private void openCollection(View view) {
        if (getActivity() != null) {
            ((BackgroundCollectionActivity) getActivity()).tabSwitchListener.onTabSelected();
        }
    }

    /**
     * The delete button's lambda captures the path and position given here and hands them to
     * deleteBackground, while cancel only dismisses the dialog.
     */
    @Override
    public void onDeleteRequested(String str, int i) {
        Dialog dialog = new Dialog(this.activity, R.style.dialog_theme);
        ViewUtils.setupDialogWindow(dialog);
        dialog.setContentView(R.layout.dialog_delete_background);
        Button button = (Button) dialog.findViewById(R.id.delete_button);
        Button button2 = (Button) dialog.findViewById(R.id.cancel_button);
        button.setOnClickListener(view -> {
            deleteBackground(str, i, dialog, view);
        });
        button2.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onBackgroundSelected(String str) {
        this.listener.passBackground(str);
    }

    /**
     * If the host does not implement BackgroundPassListener, the cast error is only logged and
     * listener stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.listener = (BackgroundPassListener) context;
        } catch (ClassCastException e) {
            Logger.log("TAG", "onAttach: You must implement OnCollectedBackgroundPassData");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = CoordinatorListBinding.inflate(getLayoutInflater(), viewGroup, false);
        this.activity = getActivity();
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBackgrounds();
    }

    /**
     * Loads once here and again from onResume, which follows; the refresh listener reuses the same
     * loader.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        loadBackgrounds();
        this.binding.actionButton.setOnClickListener(view1 -> {
            openCollection(view1);
        });
        this.binding.refreshLayout.setOnRefreshListener(() -> {
            loadBackgrounds();
        });
    }
}
