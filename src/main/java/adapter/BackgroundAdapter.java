/*
 * Shows a grid of background swatches from an array of drawable resource ids and keeps track of
 * one selected entry. onBindViewHolder hands each holder to loadColorItem. That method loads the
 * image with Glide and picks the frame drawable by comparing the position with selectedIndex. A
 * tap or a call to setSelectedIndex updates selectedIndex, saves the choice through PrefsHelper as
 * "text_bg_" plus the index, and asks RecyclerView to rebind the affected rows.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.ui.binding.CardItemBinding3;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import o5.AppUtils;
import utils.PrefsHelper;

public class BackgroundAdapter extends RecyclerView.Adapter {

    int[] colors;
    Context context;
    /**
     * The starting value 500 matches no position in an array shorter than 501 entries, so no
     * swatch is framed until a selection is made.
     */
    int selectedIndex = 500;

    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {
        CardItemBinding3 binding;

        public BackgroundViewHolder(CardItemBinding3 bindding) {
            super(bindding.getRootView());
            binding = bindding;
        }

    }

    public BackgroundAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public int getItemViewType(int i) {
        // Using the position as the view type gives each position its own holder pool, so a holder
        // is only reused for the same position.
        return i;
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CardItemBinding3 bindding = CardItemBinding3.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        // The root view id becomes the view type, which equals the adapter position.
        bindding.getRootView().setId(i);
        bindding.getRootView().setFocusable(false);
        bindding.getRootView().setFocusableInTouchMode(false);
        return new BackgroundViewHolder(bindding);
    }


    public void loadColorItem(BackgroundViewHolder backgroundViewHolder, int i) {
        // Each entry goes to Glide's load(Integer) as a resource id and is decoded at 100 by 100
        // pixels. V2 is shown while loading and on failure.
        RequestBuilder request = Glide.with(context).load(colors[i]).dontAnimate().centerCrop().placeholder(R.drawable.V2).error(R.drawable.V2).override(100, 100);


        request.into(backgroundViewHolder.binding.imageView);
        if (selectedIndex == i) {
            backgroundViewHolder.binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.s4));
        } else {
            backgroundViewHolder.binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.s0));
        }

        backgroundViewHolder.binding.container.setOnClickListener(view -> onColorSelected(i, view));
    }

    private void onColorSelected(int i, View view) {
        // The previous row is refreshed first so its frame reverts to s0, then the new one so it
        // gets s4. For example, tapping position 3 stores "text_bg_3".
        notifyItemChanged(selectedIndex);
        selectedIndex = i;
        notifyItemChanged(i);
        PrefsHelper.putString2(AppUtils.BG_TEXT_THEME_NAME_KEY, new StringBuilder("text_bg_").append(i).toString());
    }

    public void setSelectedIndex(int i) {
        selectedIndex = i;
        PrefsHelper.putString2(AppUtils.BG_TEXT_THEME_NAME_KEY, new StringBuilder("text_bg_").append(i).toString());
        // Every row is rebound because the old index is overwritten before any row is refreshed.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        loadColorItem((BackgroundViewHolder) holder, i);
    }
}
