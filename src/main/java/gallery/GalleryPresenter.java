/*
 * Shows a grid that is either the album list or the pictures of one album, and keeps the user's
 * picked pictures in one list. The list starts from the config's preselected pictures. setImages
 * and setSelection swap in the matching adapter and reset the column count. A tap on a picture
 * goes through onImageClicked, which asks the toggle listener first and then changes the list.
 * Each change redraws the grid, and the changes made by a tap, selectImages or selectImage also
 * hand the selection callback a fresh copy. handleBack returns from a picture grid to the album
 * list, but only after setImages has run once.
 */
package gallery;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaFileUtils;
import app.poster.maker.postermaker.flyer.customgallery.model.Config;
import app.poster.maker.postermaker.flyer.customgallery.model.Image;
import app.ui.binding.InfoRowBinding;
import app.ui.binding.SquareItemBinding;

import com.bumptech.glide.Glide;

import data.NamedItemList;

import java.util.ArrayList;
import java.util.List;

import listeners.ActionListener;
import listeners.ItemToggleListener;
import listeners.ResultHandler;

/**
 * The gallery's grid: either the albums or the pictures of one album (or of all), with the
 * pictures the user selected. A tap on a picture asks the toggle listener whether it may be
 * selected; each change of the selection goes to the selection callback.
 */
public class GalleryPresenter {

    /**
     * Gets a new copy of the selection, never the live list, after a tap, selectImages or
     * selectImage changes it.
     */
    public interface SelectionCallback {
        void onSelectionChanged(List<Image> images);
    }

    private final RecyclerView recyclerView;
    private final Config config;
    private final Context context;
    private final GridLayoutManager layoutManager;
    /**
     * The grid's check icons and the subtitle count both read this list, so every change to it
     * must be followed by a redraw.
     */
    private final List<Image> selectedImages = new ArrayList<>();
    private ItemToggleListener toggleListener;
    private ResultHandler albumHandler;
    private SelectionCallback selectionCallback;
    /**
     * Stays null until setImages runs; while it is null, handleBack always cancels.
     */
    private List albums;
    private String albumName;
    /**
     * Both columns() and getTitle read this flag. It is false at construction, so the grid starts
     * with picture columns.
     */
    private boolean showingAlbums;
    /**
     * Compared only with Configuration.ORIENTATION_LANDSCAPE; any other value counts as portrait.
     */
    private int orientation;
    private final ImageGridAdapter imageAdapter = new ImageGridAdapter();
    private final AlbumAdapter albumAdapter = new AlbumAdapter();

    public GalleryPresenter(RecyclerView recyclerView, Config config, int orientation) {
        this.recyclerView = recyclerView;
        this.config = config;
        this.context = recyclerView.getContext();
        this.orientation = orientation;
        if (config.getSelectedImages() != null) {
            selectedImages.addAll(config.getSelectedImages());
        }
        // showingAlbums is still false here, so the first span count is the picture one: 3 in
        // portrait or 5 in landscape.
        layoutManager = new GridLayoutManager(context, columns());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }

    private int columns() {
        boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Albums get fewer, wider columns than pictures: in portrait 2 against 3, in landscape 4
        // against 5.
        if (showingAlbums) {
            return landscape ? 4 : 2;
        }
        return landscape ? 5 : 3;
    }

    public void setListeners(ItemToggleListener toggleListener, ResultHandler albumHandler) {
        this.toggleListener = toggleListener;
        this.albumHandler = albumHandler;
    }

    public void setImagesCallback(SelectionCallback selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    // Shows the albums
    public void setImages(List albums) {
        this.albums = albums;
        showingAlbums = true;
        albumAdapter.setItems(albums);
        // The span count must be refreshed after showingAlbums changes, because columns() reads
        // that flag.
        layoutManager.setSpanCount(columns());
        recyclerView.setAdapter(albumAdapter);
    }

    // Shows the given pictures under the given title
    public void setSelection(List images, String name) {
        // Kept for getTitle. A null name makes the title fall back to the config's hint text.
        albumName = name;
        showingAlbums = false;
        imageAdapter.setItems(images);
        layoutManager.setSpanCount(columns());
        recyclerView.setAdapter(imageAdapter);
    }

    // Whether a picture may be selected now; one picture at most replaces the previous one
    public boolean toggleSelection(boolean isChecked) {
        // In multiple mode a check is refused once the limit is reached, while an uncheck is
        // always allowed. For example, with a maximum of 3 and 3 already selected, a check shows
        // the toast and returns false.
        if (config.isMultipleSelection()) {
            if (isChecked && selectedImages.size() >= config.getMaxSelection()) {
                Toast.makeText(context, config.getEmptyText(), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (isChecked && !selectedImages.isEmpty()) {
            // In single mode, checking a new picture empties the selection and redraws the grid.
            // The new picture itself is added later by onImageClicked.
            selectedImages.clear();
            imageAdapter.notifyDataSetChanged();
        }
        return true;
    }

    public void selectImages(List images) {
        // In single selection the given pictures replace the old selection. Otherwise they are
        // merged in, and a picture already present (by equals) is skipped.
        if (config.isSingleSelection()) {
            selectedImages.clear();
        }
        for (Object image : images) {
            if (!selectedImages.contains(image)) {
                selectedImages.add((Image) image);
            }
        }
        imageAdapter.notifyDataSetChanged();
        notifySelection();
    }

    // Takes a picture out of the selection
    public void selectImage(Image image) {
        // remove returns false when the picture was not selected. Nothing is then redrawn or
        // reported.
        if (selectedImages.remove(image)) {
            imageAdapter.notifyDataSetChanged();
            notifySelection();
        }
    }

    public List<Image> getSelectedImages() {
        // A copy, so callers cannot change the internal selection.
        return new ArrayList<>(selectedImages);
    }

    public String getTitle() {
        if (showingAlbums) {
            return config.getTitleText();
        }
        return albumName != null ? albumName : config.getHintText();
    }

    public String getSubtitle() {
        if (config.isMultipleSelection()) {
            // For example, 2 selected with a maximum of 5 reads "2/5". Single mode has no
            // subtitle.
            return selectedImages.size() + "/" + config.getMaxSelection();
        }
        return "";
    }

    // Back goes from an album to the album list; from the list (or without albums) the screen ends
    public void handleBack(ActionListener listener) {
        if (!showingAlbums && albums != null) {
            // setImages restores the album columns and adapter before the listener is told that
            // the back press was handled.
            setImages(albums);
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }

    public void onOrientationChanged(int orientation) {
        this.orientation = orientation;
        // Only the column count changes; the adapter and the selection stay as they are.
        layoutManager.setSpanCount(columns());
    }

    private void notifySelection() {
        if (selectionCallback != null) {
            selectionCallback.onSelectionChanged(new ArrayList<>(selectedImages));
        }
    }

    private void onImageClicked(View view, int position, Image image) {
        boolean isSelected = selectedImages.contains(image);
        // The listener is asked with the state the tap would lead to (true means checking).
        // Without a listener every tap is allowed. Its answer only matters for a check: a selected
        // picture is removed even if the listener returns false.
        boolean allowed = toggleListener == null || toggleListener.onItemToggle(view, position, !isSelected);
        if (isSelected) {
            selectedImages.remove(image);
        } else if (allowed) {
            selectedImages.add(image);
        } else {
            // A refused check leaves the selection untouched, so there is no redraw and no
            // callback.
            return;
        }
        imageAdapter.notifyDataSetChanged();
        notifySelection();
    }

    class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageHolder> {
        private List items = new ArrayList();

        void setItems(List items) {
            // A null list becomes an empty one, so getItemCount never has to deal with null.
            this.items = items != null ? items : new ArrayList();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageHolder(SquareItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            Image image = (Image) items.get(position);
            Glide.with(context).load(image.getPath()).into(holder.binding.photoView);
            // The check icon is derived from selectedImages on every bind, which is why a
            // selection change redraws the whole grid.
            holder.binding.checkIcon.setVisibility(selectedImages.contains(image) ? View.VISIBLE : View.GONE);
            holder.binding.label.setVisibility(MediaFileUtils.isGifImage(image) ? View.VISIBLE : View.GONE);
            // The position is read when the tap happens, not at bind time, so it is the holder's
            // current place. The picture passed along is the one captured at bind time.
            holder.itemView.setOnClickListener(view -> onImageClicked(view, holder.getAdapterPosition(), image));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ImageHolder extends RecyclerView.ViewHolder {
            final SquareItemBinding binding;

            ImageHolder(SquareItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumHolder> {
        private List items = new ArrayList();

        void setItems(List items) {
            this.items = items != null ? items : new ArrayList();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AlbumHolder(InfoRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AlbumHolder holder, int position) {
            NamedItemList album = (NamedItemList) items.get(position);
            // An album with no pictures gets no cover load, but its name and count are still set.
            if (!album.getItems().isEmpty()) {
                Glide.with(context).load(((Image) album.getItems().get(0)).getPath()).into(holder.binding.iconView);
            }
            holder.binding.titleText.setText(album.getName());
            // The subtitle is the number of pictures in the album.
            holder.binding.subtitleText.setText(String.valueOf(album.getItems().size()));
            holder.itemView.setOnClickListener(view -> {
                // A tap on an album does nothing until setListeners has supplied a handler.
                if (albumHandler != null) {
                    albumHandler.handle(album);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class AlbumHolder extends RecyclerView.ViewHolder {
            final InfoRowBinding binding;

            AlbumHolder(InfoRowBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
