/*
 * Lists font names, showing each in its own typeface, and tracks one selected row. Binding looks
 * for the name under four StoragePaths locations in a fixed order and uses the first file that
 * exists; clicking a row whose file exists moves the highlight, redraws the old and new rows and
 * reports the name to the OnFontSelectedListener. moveFontToTop reorders the backing list so a
 * chosen font becomes the first, selected row.
 */
package adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;

import app.ui.binding.ItemFontBinding;

import listeners.OnFontSelectedListener;

import utils.StoragePaths;

import logging.Logger;

import java.io.File;
import java.util.ArrayList;

public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontViewHolder> {
    /**
     * Raw list; each element is turned into a file name with toString.
     */
    ArrayList fonts;
    Activity activity;
    /**
     * -1 means no row is highlighted.
     */
    private int selectedPosition = -1;
    /**
     * Must be set through setListener before a row with an existing font file is clicked, since
     * selectFont calls it without a null check.
     */
    OnFontSelectedListener listener;


    public FontListAdapter(Activity activity, ArrayList fonts) {
        this.activity = activity;
        this.fonts = fonts;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }


    public void bindFontItem(FontViewHolder holder, int position) {

        try {
            // The font name is appended directly to each StoragePaths prefix; no separator is
            // added here.
            File file = new File(StoragePaths.fontPath + fonts.get(position).toString());
            File fileCollection = new File(StoragePaths.fontsDir + fonts.get(position).toString());
            File file2 = new File(StoragePaths.fontCollectionPath + fonts.get(position).toString());
            File file2Collection = new File(StoragePaths.fontCollectionDir + fonts.get(position).toString());
            String fontname = fonts.get(position).toString();
            holder.binding.fontName.setText(fontname);

            // Use the first font file found, otherwise fall back to sans serif
            if (file.exists()) {
                holder.binding.fontName.setTypeface(Typeface.createFromFile(file));
                holder.binding.fontPreview.setTypeface(Typeface.createFromFile(file));


            } else if (fileCollection.exists()) {
                holder.binding.fontName.setTypeface(Typeface.createFromFile(fileCollection));
                holder.binding.fontPreview.setTypeface(Typeface.createFromFile(fileCollection));

            } else if (file2.exists()) {
                holder.binding.fontName.setTypeface(Typeface.createFromFile(file2));
                holder.binding.fontPreview.setTypeface(Typeface.createFromFile(file2));


            } else if (file2Collection.exists()) {
                holder.binding.fontName.setTypeface(Typeface.createFromFile(file2Collection));
                holder.binding.fontPreview.setTypeface(Typeface.createFromFile(file2Collection));

            } else {
                holder.binding.fontName.setTypeface(Typeface.SANS_SERIF);
                holder.binding.fontPreview.setTypeface(Typeface.SANS_SERIF);

            }

            // Text colours and background are reset for every row before the selected one is
            // highlighted, so a recycled holder does not keep an old highlight.
            holder.binding.fontName.setTextColor(activity.getResources().getColor(R.color.d));
            holder.binding.fontPreview.setTextColor(activity.getResources().getColor(R.color.d));
            holder.binding.itemLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.X0));
            if (position == selectedPosition) {
                holder.binding.fontName.setTextColor(activity.getResources().getColor(R.color.i));
                holder.binding.fontPreview.setTextColor(activity.getResources().getColor(R.color.i));
                holder.binding.itemLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.Y0));

            }

            // The four File objects and the position are captured at bind time and checked again
            // when the click arrives.
            holder.binding.itemLayout.setOnClickListener(v -> selectFont(file, fileCollection, file2, file2Collection, position, fontname, v));
        } catch (Exception ex) {
            // A font file that cannot be loaded, or any other error, is logged with an empty tag
            // and leaves the row partly bound.
            Logger.error("", ex.getMessage());
        }
    }


    /**
     * Clicks on names with no file in any of the four locations are ignored. The old index is
     * saved before being overwritten so both rows redraw: with row 3 selected, clicking row 5
     * refreshes 3 and then 5.
     */
    private void selectFont(File file, File fileCollection, File file2, File file2Collection, int position, String fontname, View v) {
        if (file.exists() || fileCollection.exists() || file2.exists() || file2Collection.exists()) {

            int i2 = selectedPosition;
            selectedPosition = position;
            if (i2 != -1) {
                notifyItemChanged(i2);
            }
            notifyItemChanged(selectedPosition);
            listener.onFontSelected(null, position, fontname, activity);

        }
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFontBinding binding = ItemFontBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FontViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        bindFontItem(holder, position);
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        ItemFontBinding binding;

        public FontViewHolder(ItemFontBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public void setListener(OnFontSelectedListener listener) {
        this.listener = listener;

    }


    // Moves the given font to the top of the list and selects it
    public void moveFontToTop(String fontname) {
        // The whole list is redrawn once before the search and again after a successful move.
        notifyDataSetChanged();
        try {
            // Only two of the four locations are checked here, and the entry put back at the top
            // is file.getName(), the last path segment of the given name.
            File file = new File(StoragePaths.fontPath + fontname);
            if (!file.exists()) {
                file = new File(StoragePaths.fontCollectionPath + fontname);
            }
            for (int i2 = 0; i2 < fonts.size(); i2++) {
                String str2 = fonts.get(i2).toString();
                // A null name leaves selectedPosition unchanged. Each non-matching entry before
                // the match resets it to -1, so a name not in a non-empty list ends with no
                // selection. Moving "C" in [A, B, C] gives [C, A, B] with row 0 selected.
                if (fontname != null) {
                    if (fontname.equals(str2)) {
                        selectedPosition = 0;
                        fonts.remove(i2);
                        fonts.add(0, file.getName());
                        notifyDataSetChanged();
                        break;
                    } else {
                        selectedPosition = -1;
                    }
                }
            }
        } catch (Exception e2) {
            // Errors are logged with empty tag and message.
            Logger.error("", "");
        }
    }


    /**
     * Every row is rebound so the previous highlight is cleared as well.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
