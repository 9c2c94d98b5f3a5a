/*
 * Shows a list of LanguageModel rows, each with a radio button, an image and a name, and reports
 * the chosen language code to a listener. bindLanguage takes each row's checked state from the
 * static LanguageActivity.selectedIndex, not from this adapter's selectedPosition, and styles the
 * row from that state. Tapping the row or its radio records the holder's position, calls the
 * listener with the position and code, and rebinds all rows. The highlight shown after a tap is
 * therefore whatever LanguageActivity.selectedIndex holds when the rows rebind.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.main.LanguageActivity;
import app.poster.maker.postermaker.flyer.designer.model.LanguageModel;

import java.util.List;

import app.ui.binding.ItemCardBinding;

public class LanguageAdapter extends RecyclerView.Adapter {

    Context context;
    private final List languages;
    /**
     * This must be set with setOnLanguageSelectedListener before any tap, because both click
     * handlers call it without a null check.
     */
    private OnLanguageSelectedListener listener;
    int selectedPosition = 0;

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(int i, String str);
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        ItemCardBinding binding;

        LanguageViewHolder(ItemCardBinding builder) {
            super(builder.getRoot());
            binding = builder;
        }

    }

    public LanguageAdapter(Context context, List list) {
        languages = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    public void bindLanguage(LanguageViewHolder holder, final int i) {

        // The radio state is set first because the styling branch below reads it back with
        // isChecked.
        holder.binding.selectRadio.setChecked(LanguageActivity.selectedIndex == i);
        final LanguageModel languageModel = (LanguageModel) languages.get(i);
        holder.binding.labelText.setText(languageModel.name);
        holder.binding.roundedImage.setImageResource(languageModel.image);
        if (holder.binding.selectRadio.isChecked()) {
            // Checked rows get the H2 background, the w2 icon and color b; unchecked rows get I2,
            // F2 and color s.
            holder.binding.contentLayout.setBackgroundResource(R.drawable.H2);
            holder.binding.iconImage.setImageResource(R.drawable.w2);
            holder.binding.labelText.setTextColor(context.getResources().getColor(R.color.b));
        } else {
            holder.binding.contentLayout.setBackgroundResource(R.drawable.I2);
            holder.binding.iconImage.setImageResource(R.drawable.F2);
            holder.binding.labelText.setTextColor(context.getResources().getColor(R.color.s));
        }

        // Both listeners are reassigned on every bind so they capture this row's holder and model
        // rather than a recycled one.
        holder.binding.contentLayout.setOnClickListener(view -> onLanguageClick(holder, languageModel, view));
        holder.binding.selectRadio.setOnClickListener(view -> onRadioClick(holder, languageModel, view));
    }

    private void onLanguageClick(LanguageViewHolder holder, LanguageModel languageModel, View view) {
        // getAdapterPosition gives the holder's current position, which can differ from the index
        // it was bound with if the list changed since binding.
        selectedPosition = holder.getAdapterPosition();
        listener.onLanguageSelected(holder.getPosition(), languageModel.getCode());
        holder.binding.selectRadio.setChecked(true);
        // A full rebind is needed so the previously checked row is unchecked, since only this
        // holder's radio was changed directly.
        notifyDataSetChanged();
    }

    private void onRadioClick(LanguageViewHolder holder, LanguageModel languageModel, View view) {
        // These are the same steps as a row tap, for taps that land on the radio itself.
        selectedPosition = holder.getAdapterPosition();
        listener.onLanguageSelected(holder.getPosition(), languageModel.getCode());
        holder.binding.selectRadio.setChecked(true);
        notifyDataSetChanged();
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemCardBinding itemCardBinding = ItemCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

        return new LanguageViewHolder(itemCardBinding);
    }

    public void setOnLanguageSelectedListener(OnLanguageSelectedListener onLanguageSelectedListener) {
        listener = onLanguageSelectedListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindLanguage((LanguageViewHolder) holder, i);
    }
}
