/*
 * Binds ThemeFontFileModel entries into draggable rows on top of DragAdapter, showing each entry's
 * name and a label drawn in the font file at the entry's font path. Clicking the icon reports the
 * entry through onFontItemClicked, using the position captured at bind time. Clicking the
 * description text reports font, images and colors through onFontApplied, using the holder's
 * adapter position at click time. bindItem styles the row and sets the drag handle id before
 * handing over to the superclass bind.
 */
package app.font.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.store.models.ThemeFontFileModel;
import app.poster.maker.postermaker.flyer.designer.store.utils.dragview.DragAdapter;
import app.poster.maker.postermaker.flyer.designer.store.utils.dragview.DragViewHolder;

import java.io.File;
import java.util.ArrayList;

import app.ui.binding.TextImageBinding;

public class ThemeFontFileAdapter extends DragAdapter {
    /**
     * Same list object that is handed to the DragAdapter constructor.
     */
    ArrayList fontFiles;
    ThemeFontFileAdapter.FontSelectionListener listener;
    Context context;

    public ThemeFontFileAdapter(Context context, ArrayList font_files, ThemeFontFileAdapter.FontSelectionListener listener) {
        super(context, font_files);
        this.context = context;
        this.fontFiles = font_files;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return fontFiles.size();
    }

    /**
     * Passes the name, font, image and masking image of the entry at the bound position, together
     * with that position.
     */
    private void onItemClicked(int position, View view) {
        this.listener.onFontItemClicked(((ThemeFontFileModel) this.fontFiles.get(position)).getName(), ((ThemeFontFileModel) this.fontFiles.get(position)).getFont(), ((ThemeFontFileModel) this.fontFiles.get(position)).getImage(), ((ThemeFontFileModel) this.fontFiles.get(position)).getMaskingImage(), position);
    }

    @Override
    public void bindItem(DragViewHolder holder, int position) {

        ThemeFontFileViewHolder typefaceViewHolder = (ThemeFontFileViewHolder) holder;
        // The thumbnail's view id is given to setHandleViewId on every bind, before the superclass
        // bind runs.
        setHandleViewId(typefaceViewHolder.binding.thumbnail.getId());
        String textPrefix = ((ThemeFontFileModel) this.fontFiles.get(position)).getName();
        typefaceViewHolder.binding.descriptionText.setText(textPrefix);
        typefaceViewHolder.binding.titleText.setText(R.string.C);
        // getFont is treated as a local file path. A missing or unreadable file leaves both texts
        // in sans serif, which also resets recycled rows that earlier showed another font.
        File fontFile = new File(((ThemeFontFileModel) this.fontFiles.get(position)).getFont());
        if (fontFile.exists()) {
            try {
                typefaceViewHolder.binding.titleText.setTypeface(Typeface.createFromFile(fontFile));
                typefaceViewHolder.binding.descriptionText.setTypeface(Typeface.createFromFile(fontFile));
            } catch (RuntimeException ignored) {
                typefaceViewHolder.binding.titleText.setTypeface(Typeface.SANS_SERIF);
                typefaceViewHolder.binding.descriptionText.setTypeface(Typeface.SANS_SERIF);
            }
        } else {
            typefaceViewHolder.binding.titleText.setTypeface(Typeface.SANS_SERIF);
            typefaceViewHolder.binding.descriptionText.setTypeface(Typeface.SANS_SERIF);
        }

        typefaceViewHolder.binding.iconView.setOnClickListener(view -> onItemClicked(position, view));
        // Runs last so the superclass bind sees this row's text, fonts and listeners already set.
        super.bindItem(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DragViewHolder) holder, position);
    }

    @Override
    public ThemeFontFileAdapter.ThemeFontFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeFontFileViewHolder(TextImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * onFontApplied fires from the description text and onFontItemClicked from the icon; only the
     * latter carries a position.
     */
    public interface FontSelectionListener {
        void onFontApplied(String font, String image, String maskingImage, String borderColor, String shadowColor);

        void onFontItemClicked(String name, String font, String image, String maskingImage, int pos);
    }

    private final class ThemeFontFileViewHolder extends DragViewHolder {
        TextImageBinding binding;

        ThemeFontFileViewHolder(TextImageBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // Returning true keeps the thumbnail receiving drag events after a drag starts.
            this.binding.thumbnail.setOnDragListener((view, event) -> true);
            // Set once per holder rather than per bind, so onApplyClicked looks up the entry by
            // getAdapterPosition at click time.
            this.binding.descriptionText.setOnClickListener(view -> onApplyClicked(view));

        }

        private void onApplyClicked(View v) {
            ThemeFontFileAdapter.this.listener.onFontApplied(
                    ((ThemeFontFileModel) ThemeFontFileAdapter.this.fontFiles.get(getAdapterPosition())).getFont(),
                    ((ThemeFontFileModel) ThemeFontFileAdapter.this.fontFiles.get(getAdapterPosition())).getImage(),
                    ((ThemeFontFileModel) ThemeFontFileAdapter.this.fontFiles.get(getAdapterPosition())).getMaskingImage(),
                    ((ThemeFontFileModel) ThemeFontFileAdapter.this.fontFiles.get(getAdapterPosition())).getBorderColor(),
                    ((ThemeFontFileModel) ThemeFontFileAdapter.this.fontFiles.get(getAdapterPosition())).getShadowColor());
        }
    }
}
