/*
 * Shows a row of color swatches parsed from color strings and marks the one at selectedIndex with
 * an image. A tap reports the position and its parsed color int to ColorSelectListener. The mark
 * moves only when setSelectedIndex is called, which then rebinds every row.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageRowBinding2;
import listeners.ColorSelectListener;
import utils.ViewUtils;

public class ColorAdapter extends RecyclerView.Adapter {

    ColorSelectListener listener;
    String[] colors;
    /**
     * 500 means nothing is marked as long as the list holds fewer than 501 colors.
     */
    int selectedIndex = 500;

    Context context;

    public ColorAdapter(Context context, String[] colors, ColorSelectListener listener) {
        this.context = context;
        this.listener = listener;
        this.colors = colors;
    }

    private void onColorClick(int position, int[] colorValuearray, View view) {
        listener.onColorSelected(position, colorValuearray[position]);
    }

    @Override

    public int getItemCount() {
        return colors.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder created for one position is never
        // rebound to another.
        return position;
    }

    public void bindColor(ColorViewHolder holder, int position) {
        // Every bind parses the whole array, so one string that Color.parseColor rejects throws an
        // IllegalArgumentException whenever any swatch binds.
        int[] colorValuearray = new int[colors.length];
        for (int i = 0; i < colorValuearray.length; i++) {
            colorValuearray[i] = Color.parseColor(colors[i]);
        }

        holder.binding.divider.setBackgroundColor(colorValuearray[position]);
        // INVISIBLE rather than GONE keeps the mark's space, so swatches keep the same size
        // whether or not they are selected.
        if (selectedIndex == position)
            ViewUtils.show(holder.binding.imageView);
        else
            holder.binding.imageView.setVisibility(View.INVISIBLE);
        // The lambda keeps the array parsed in this bind and looks up the tapped position in it.
        holder.binding.container.setOnClickListener(view -> onColorClick(position, colorValuearray, view));
    }

    @Override

    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageRowBinding2 binding = ImageRowBinding2
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ColorViewHolder(binding);

    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // The previous index is not kept, so every row is rebound to clear the old mark.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindColor((ColorViewHolder) holder, position);

    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        ImageRowBinding2 binding;

        public ColorViewHolder(ImageRowBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
