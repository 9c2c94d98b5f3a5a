/*
 * Lists the features a premium user has, one row each with an icon and a label. The adapter reads
 * the list it was given for the row count and for each bound position. Each holder keeps its
 * ImageTextItemBinding, so binding only has to set that row's image and text.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.ImageTextItemBinding;
import model.FeatureItem;

/**
 * The features a premium user now has, one row each (icon and title), on the purchased screen.
 */
public class PremiumPurchasedFeaturesAdapter extends RecyclerView.Adapter<PremiumPurchasedFeaturesAdapter.FeatureRowHolder> {

    /**
     * The caller's list itself, not a copy; changes made to it later show only after the adapter
     * is notified.
     */
    private final List<FeatureItem> features;

    public PremiumPurchasedFeaturesAdapter(List<FeatureItem> features) {
        this.features = features;
    }

    @NonNull
    @Override
    public FeatureRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeatureRowHolder(ImageTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureRowHolder holder, int position) {
        FeatureItem feature = features.get(position);
        // The feature's icon is treated as a drawable resource id and its title fills the label,
        // so a reused row loses its previous values.
        holder.binding.icon.setImageResource(feature.getIcon());
        holder.binding.label.setText(feature.getTitle());
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    static class FeatureRowHolder extends RecyclerView.ViewHolder {
        /**
         * Held so binding reaches the icon and label views directly instead of looking them up
         * again.
         */
        final ImageTextItemBinding binding;

        FeatureRowHolder(ImageTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
