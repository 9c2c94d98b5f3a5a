/*
 * Shows a fixed list of premium features as rows holding an icon and a title. The adapter reads
 * the list it was given for the row count and for each bound position. Each holder keeps the
 * IconTextBinding it was inflated with, so binding only has to set that row's image and text.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.IconTextBinding;
import model.FeatureItem;

/**
 * The premium features on the premium screens: each feature's icon and title, side by side in a
 * horizontal list.
 */
public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.FeatureHolder> {

    /**
     * The same list object the caller passed in, not a copy; later changes to it appear only after
     * the caller notifies the adapter.
     */
    private final List<FeatureItem> features;

    public FeatureAdapter(List<FeatureItem> features) {
        this.features = features;
    }

    @NonNull
    @Override
    public FeatureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeatureHolder(IconTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureHolder holder, int position) {
        FeatureItem feature = features.get(position);
        // getIcon() is used as a drawable resource id and getTitle() as the text, so a reused
        // holder always gets both values overwritten.
        holder.binding.icon.setImageResource(feature.getIcon());
        holder.binding.text.setText(feature.getTitle());
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    static class FeatureHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can reach the icon and text views without looking them up by
         * id.
         */
        final IconTextBinding binding;

        FeatureHolder(IconTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
