/*
 * Shows icon-and-label items with a single selection kept in selectedPosition, where -1 means
 * none. A tap saves the old position, stores the new one, refreshes both rows and calls
 * OnFontSelectedListener. setOnItemSelectedListener and setSelectionListener assign the same
 * field, and one of them must be called before the first tap, because the tap handler calls the
 * listener without checking it.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;

import app.ui.binding.ImageTextBinding;
import listeners.OnFontSelectedListener;

public class SelectionAdapter extends RecyclerView.Adapter {

    private int selectedPosition = -1;
    int[] icons;
    String[] labels;
    int[] selectedIcons;
    private int previousPosition = -1;
    Activity activity;
    private OnFontSelectedListener listener;

    public SelectionAdapter(int[] icons, int[] selectedIcons, String[] labels, Activity activity) {
        this.icons = icons;
        this.labels = labels;
        this.selectedIcons = selectedIcons;
        this.activity = activity;
    }

    public void setOnItemSelectedListener(OnFontSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The old position is saved before being overwritten so both rows can be refreshed; the
     * listener receives null, the position, an empty string and the activity.
     */
    private void onItemSelected(int position, View view) {
        previousPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(previousPosition);
        listener.onFontSelected(null, position, "", activity);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        // The count comes from icons, so labels and selectedIcons must be at least as long.
        return icons.length;
    }

    public void bindSelection(SelectionViewHolder holder, final int position) {
        holder.binding.container.setOnClickListener(view -> onItemSelected(position, view));

        // The selected row shows its selected icon with the selected tint and text color.
        if (selectedPosition == position) {
            holder.binding.icon.setImageResource(selectedIcons[position]);
            holder.binding.icon.setColorFilter(ContextCompat.getColor(activity, R.color.selected_icon_tint));
            holder.binding.label.setText(labels[position]);
            holder.binding.label.setTextColor(activity.getResources().getColor(R.color.selected_text));

        } else {
            // The net result for an unselected row is the plain icon from icons, the unselected
            // tint and the unselected text color; the selected icon set first is replaced a few
            // lines below.
            holder.binding.icon.setImageResource(selectedIcons[position]);
            holder.binding.icon.setColorFilter(ContextCompat.getColor(activity, R.color.unselected_icon_tint));
            holder.binding.label.setText(labels[position]);
            holder.binding.label.setTextColor(activity.getResources().getColor(R.color.unselected_text));

            holder.binding.icon.setImageResource(icons[position]);
            holder.binding.label.setText(labels[position]);
            holder.binding.label.setTextColor(activity.getResources().getColor(R.color.unselected_text));

        }

    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageTextBinding binding = ImageTextBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SelectionViewHolder(binding);

    }

    // Clears the current selection
    public void clearSelection() {
        selectedPosition = -1;
        // Every row is rebound, so whichever row was selected goes back to the unselected look.
        notifyDataSetChanged();
    }

    public void setSelectionListener(OnFontSelectedListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSelection((SelectionViewHolder) holder, position);

    }

    // ViewHolder
    public static class SelectionViewHolder extends RecyclerView.ViewHolder {
        ImageTextBinding binding;

        public SelectionViewHolder(ImageTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
