/*
 * Shows a reorderable list of font files, each captioned with its file name and drawn in that font
 * when the file loads. The same list of FontModel objects is shared with the base drag adapter.
 * Tapping the caption reports the font path as picked. Tapping the second image reports the path
 * together with its position and order. Each bind registers the third image as the drag handle and
 * then hands the holder to the base bind.
 */
package font.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.model.FontModel;
import app.poster.maker.postermaker.flyer.designer.store.utils.dragview.DragAdapter;
import app.poster.maker.postermaker.flyer.designer.store.utils.dragview.DragViewHolder;

import java.io.File;
import java.util.ArrayList;

import app.ui.binding.ThreeImageBinding;

public class DraggableFontAdapter extends DragAdapter {
    Context context;
    ArrayList fonts;
    FontPickListener listener;

    public interface FontPickListener {
        void onFontFileClicked(String fontPath, int position, int order);

        void onFontPicked(String fontPath);
    }

    /**
     * The same list reference goes to the base adapter and into this field, so both read the same
     * items and the same order.
     */
    public DraggableFontAdapter(Context context, ArrayList fonts, FontPickListener fontPickListener) {
        super(context, fonts);
        this.context = context;
        this.fonts = fonts;
        this.listener = fontPickListener;
    }

    private void onFontClick(int i, View view) {
        // Uses the index captured when the row was bound, not a position read at click time.
        this.listener.onFontFileClicked(((FontModel) fonts.get(i)).getFontPath(), i, ((FontModel) fonts.get(i)).getOrder());
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public void bindFontItem(DragViewHolder dragViewHolder, int i) {
        // File name without folder and extension
        String str = ((FontModel) fonts.get(i)).getFontPath().split("/")[((FontModel) fonts.get(i)).getFontPath().split("/").length - 1].split("\\.")[0];
        FontFileViewHolder fontFileViewHolder = (FontFileViewHolder) dragViewHolder;
        // Passes the third image's view id to the base adapter as the drag handle. The id is the
        // same for every row, so setting it again on each bind changes nothing.
        setDragHandleId(fontFileViewHolder.binding.thirdImage.getId());
        // For a path such as /sd/fonts/Lato.Bold.ttf the caption is Lato, because only the text
        // before the first dot of the last path segment is kept.
        fontFileViewHolder.binding.caption.setText(str);
        File file = new File(((FontModel) fonts.get(i)).getFontPath());
        if (file.exists()) {

            // Typeface.createFromFile throws a RuntimeException when the font data cannot be read.
            // The catch falls back to sans serif, so a damaged file still shows a caption.
            try {
                fontFileViewHolder.binding.caption.setTypeface(Typeface.createFromFile(file));
            } catch (RuntimeException e) {
                fontFileViewHolder.binding.caption.setTypeface(Typeface.SANS_SERIF);
            }
        } else {
            fontFileViewHolder.binding.caption.setTypeface(Typeface.SANS_SERIF);
        }
        fontFileViewHolder.binding.secondImage.setOnClickListener(view -> onFontClick(i, view));
        // The base bind runs after this row's caption, typeface and click listener are set.
        super.bindFontItem(dragViewHolder, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindFontItem((DragViewHolder) holder, i);
    }

    @Override
    public FontFileViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FontFileViewHolder(ThreeImageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    private final class FontFileViewHolder extends DragViewHolder {
        ThreeImageBinding binding;

        FontFileViewHolder(ThreeImageBinding threeImageBinding) {
            super(threeImageBinding.getRoot());
            this.binding = threeImageBinding;
            // Returning true for every drag event keeps this view receiving the rest of each drag.
            threeImageBinding.thirdImage.setOnDragListener(new View.OnDragListener() {
                @Override
                public final boolean onDrag(View view, DragEvent dragEvent) {
                    return true;
                }
            });
            this.binding.caption.setOnClickListener(
                    view -> onFontSelected(view));
        }

        private void onFontSelected(View view) {
            // The position is read when the caption is clicked, unlike the second image, which
            // uses the index captured at bind time.
            listener.onFontPicked(((FontModel) fonts.get(getAdapterPosition())).getFontPath());
        }
    }
}
