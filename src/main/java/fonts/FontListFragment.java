/*
 * Lists the user's imported fonts in order. A font can be picked for the host, or deleted after a
 * confirmation dialog. loadFonts fills fontModels from a scan of the user fonts directory on the
 * first run, or otherwise from the font table after pruning rows whose files are gone. It then
 * shows either the list or the empty layout. The font table in fontStore holds the order, and both
 * the drag callback and deletion write back to it. fontStore is created in onViewCreated, which
 * must run before loadFonts; loadFonts is called there and on each resume.
 */
package fonts;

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
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.FontModel;
import app.poster.maker.postermaker.flyer.designer.store.activities.fonts.FontCollectionActivity;
import app.poster.maker.postermaker.flyer.designer.store.utils.dragview.DragCallback;

import app.ui.binding.SwipeRecyclerBinding;

import font.adapter.DraggableFontAdapter;

import java.io.File;
import java.util.ArrayList;

import o5.AppUtils;

import listeners.FontCollectionListener;

import storage.AppStorage;
import storage.BackgroundRepository;

import utils.PrefsHelper;
import utils.ViewUtils;

import logging.Logger;

public class FontListFragment extends Fragment implements DraggableFontAdapter.FontPickListener {
    SwipeRecyclerBinding binding;
    FragmentActivity activity;
    DraggableFontAdapter adapter;
    /**
     * Raw list of FontModel objects in display order. fontPaths holds the scanned path strings on
     * the first run.
     */
    ArrayList fontModels;
    FontCollectionListener listener;
    ArrayList fontPaths;
    TemplateDatabase fontStore;

    private void loadFonts() {
        // The flag defaults to true and is cleared before scanning, so only the first load ever
        // reads the directory. Later loads use the table even if it came out empty.
        if (PrefsHelper.getBoolean(AppUtils.GET_COLLECTED_FONT_FIRST_TIME_KEY, true)) {
            PrefsHelper.putBoolean2(AppUtils.GET_COLLECTED_FONT_FIRST_TIME_KEY, false);
            ArrayList arrayList = new ArrayList<>();

            this.fontPaths = arrayList;
            arrayList.addAll(BackgroundRepository.listFontFiles(AppStorage.userFontsDir));
            this.fontModels = new ArrayList<>();
            for (int i2 = 0; i2 < this.fontPaths.size(); i2++) {
                FontModel fontModel = new FontModel();
                // Orders follow scan order, from 0 to n-1.
                fontModel.setOrder(i2);
                fontModel.setFontPath((String) this.fontPaths.get(i2));
                this.fontModels.add(fontModel);
            }
            this.fontStore.clearFonts();
            for (int i3 = 0; i3 < this.fontModels.size(); i3++) {
                this.fontStore.insertFont((FontModel) this.fontModels.get(i3));
            }
        } else {
            this.fontModels = this.fontStore.getAllFonts();
            for (int i4 = 0; i4 < this.fontModels.size(); i4++) {
                // Rows whose file is missing are deleted by their order value. The list is then
                // reloaded from the table rather than edited in place.
                if (!new File(((FontModel) this.fontModels.get(i4)).getFontPath()).exists()) {
                    this.fontStore.deleteFont(((FontModel) this.fontModels.get(i4)).getOrder());
                }
            }
            this.fontModels.clear();
            this.fontModels = this.fontStore.getAllFonts();
        }
        if (this.activity != null) {
            if (this.fontModels.size() > 0) {
                // contentLayout is shown only when the list is empty.
                this.binding.contentLayout.setVisibility(8);
                DraggableFontAdapter draggableFontAdapter = new DraggableFontAdapter(this.activity, this.fontModels, this);
                this.adapter = draggableFontAdapter;
                draggableFontAdapter.setDragCallback(new DragCallback() {
                    @Override
                    public void onDragEnd(int dragIndex, int dropIndex) {
                        // After a real move, the table is cleared and refilled in the current
                        // order of fontModels. Both branches give order j equal to i, so three
                        // fonts get orders 0, 1 and 2.
                        if (dragIndex != dropIndex) {
                            ArrayList list = fontModels;
                            fontStore.clearFonts();
                            int j = 0;
                            for (int i = 0; i < list.size(); i = i + 1) {
                                if (i == 0) {
                                    ((FontModel) list.get(i)).setOrder(j);
                                    fontStore.insertFont((FontModel) list.get(i));
                                } else {
                                    j++;
                                    ((FontModel) list.get(i)).setOrder(j);
                                    fontStore.insertFont((FontModel) list.get(i));
                                }
                            }
                        }
                    }

                    @Override
                    public void onDragStart(int position) {
                    }

                    @Override
                    public void onMove(int fromPosition, int toPosition) {
                    }
                });
                this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                this.binding.recyclerView.setAdapter(this.adapter);
                this.adapter.setDragEnabled(false);
                this.adapter.setSwipeEnabled(false);
            } else {
                ViewUtils.showView(this.binding.contentLayout);
            }
            // Stops the pull-to-refresh spinner whichever branch ran.
            if (this.binding.swipeRefresh.isRefreshing()) {
                this.binding.swipeRefresh.setRefreshing(false);
            }
        }
    }

    private void onDeleteConfirmed(String fontPath, int order, int position, Dialog dialog, View view) {
        // The row is removed only if the file delete succeeds first. On any failure the R.string.Z
        // toast shows and the dialog stays open.
        if (BackgroundRepository.deleteFont(fontPath) && this.fontStore.deleteFont(order)) {
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // The item at the adapter position leaves the list once both file and row are gone,
            // and an emptied list brings contentLayout back.
            this.fontModels.remove(position);
            if (this.fontModels.isEmpty()) {
                ViewUtils.showView(this.binding.contentLayout);
            }
            dialog.dismiss();
            return;
        }
        Toast.makeText(getContext(), getString(R.string.Z), 0).show();
    }

    private void openFontCollection(View v) {
        // The host must be FontCollectionActivity. The button asks it to switch tabs through
        // tabSwitchListener.
        if (this.activity != null) {
            ((FontCollectionActivity) getActivity()).tabSwitchListener.onTabSelected();
        }
    }

    @Override
    public void onFontPicked(String fontPath) {
        // Forwards the picked path to the host's saveFontAndFinish.
        this.listener.saveFontAndFinish(fontPath);
    }

    @Override
    public void onFontFileClicked(final String fontPath, final int position, final int order) {
        // Each tap builds a new dialog from layout x1. Its E0 button confirms deletion using the
        // captured path, order and position, and its C button just dismisses the dialog.
        final Dialog dialog = new Dialog(this.activity, R.style.f);
        ViewUtils.styleDialog(dialog);
        dialog.setContentView(R.layout.x1);
        Button deleteButton = (Button) dialog.findViewById(R.id.E0);
        Button cancelButton = (Button) dialog.findViewById(R.id.C);
        dialog.show();
        deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onDeleteConfirmed(fontPath, order, position, dialog, view);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without FontCollectionListener only logs the cast error, and listener stays null.
        try {
            this.listener = (FontCollectionListener) context;
        } catch (ClassCastException e) {
            Logger.error("TAG", "onAttach: " + e.getLocalizedMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SwipeRecyclerBinding inflate = SwipeRecyclerBinding.inflate(getLayoutInflater(), container, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFonts();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        if (this.activity != null) {
            // fontStore exists only if an activity was present here, and loadFonts depends on it.
            this.fontStore = new TemplateDatabase(this.activity);
            loadFonts();
        }
        this.binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFontCollection(v);
            }
        });
        // Pull-to-refresh reruns loadFonts, which also prunes rows whose files are gone.
        this.binding.swipeRefresh.setOnRefreshListener(() -> loadFonts());
    }
}
