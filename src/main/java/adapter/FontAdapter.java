/*
 * Lists font preview images from ThemeFontFileModel entries and marks one as selected.
 * onBindViewHolder casts each holder to FontViewHolder and calls bindFont. bindFont parses the
 * model's image string as a Uri, loads it with Glide at 50 by 50 pixels, and sets the image
 * background to s4 for selectedIndex or s0 otherwise. A tap moves selectedIndex and refreshes only
 * the old and new rows; nothing is saved or reported outside the adapter.
 */
package adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.main.PMPosterActivity;
import app.poster.maker.postermaker.flyer.designer.store.models.ThemeFontFileModel;
import app.ui.binding.CardItemBinding3;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList fonts;
    /**
     * 500 matches no position in a list of up to 500 fonts, so no preview is framed at first.
     */
    int selectedIndex = 500;

    public static class FontViewHolder extends RecyclerView.ViewHolder {

        CardItemBinding3 binding;

        public FontViewHolder(CardItemBinding3 paddingViewHolder) {
            super(paddingViewHolder.getRootView());
            binding = paddingViewHolder;
        }

    }

    public FontAdapter(PMPosterActivity pMPosterActivity, ArrayList fonts) {
        context = pMPosterActivity;
        this.fonts = fonts;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public int getItemViewType(int i) {
        // Using the position as the view type keeps each holder tied to one position.
        return i;
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CardItemBinding3 paddingViewHolder = CardItemBinding3.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        paddingViewHolder.getRootView().setId(i);
        paddingViewHolder.getRootView().setFocusable(false);
        paddingViewHolder.getRootView().setFocusableInTouchMode(false);
        return new FontViewHolder(paddingViewHolder);
    }

    public void bindFont(FontViewHolder fontViewHolder, int i) {
        // The list is raw, so each element is cast to ThemeFontFileModel here, and an element of
        // another type throws ClassCastException. The image string is parsed as a Uri before Glide
        // loads it.
        RequestBuilder request = Glide.with(context).load(Uri.parse(((ThemeFontFileModel) fonts.get(i)).getImage())).dontAnimate().centerCrop().placeholder(R.drawable.V2).error(R.drawable.V2).override(50, 50);
        request.into(fontViewHolder.binding.imageView);
        if (selectedIndex == i) {
            fontViewHolder.binding.imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.s4));
        } else {
            fontViewHolder.binding.imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.s0));
        }
        fontViewHolder.binding.container.setOnClickListener(view -> onFontSelected(i, view));
    }

    private void onFontSelected(int fontIndex, View view) {
        // The old row is refreshed first so it loses the s4 background, then the new row is
        // refreshed to gain it.
        notifyItemChanged(selectedIndex);
        selectedIndex = fontIndex;
        notifyItemChanged(fontIndex);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindFont((FontViewHolder) holder, i);
    }
}
