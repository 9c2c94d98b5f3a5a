/*
 * Builds a vertical list in which each category item becomes a titled row holding its own
 * horizontal poster list, and every other item becomes a native ad slot. getItemViewType picks the
 * kind of row from the element's class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills category rows through bindPosterRow. It also wires the row subtitle to
 * onSeeAllClick, which starts SeeAllActivity with the category id, name and its posters as Gson
 * JSON. The hasMore flag, set by showLoadingFooter and cleared by hideLoadingFooter, turns the
 * last position into a progress footer. All inner poster lists share one recycled view pool.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.main.SeeAllActivity;
import app.poster.maker.postermaker.flyer.designer.model.PMCatTypeModel;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.dalsavio.AdScreenNames;
import app.ui.binding.CardPanelBinding;
import app.ui.binding.ProgressContainerBinding;
import app.ui.binding.RecyclerListBinding;
import utils.AdHelper;
import utils.ViewUtils;

public class CategoryAdapter2 extends RecyclerView.Adapter {
    /**
     * Holds PMCatTypeModel entries mixed with other objects; each element's class decides its row
     * type, and the whole list is also handed to the ad loader.
     */
    ArrayList categories;
    Activity activity;
    private boolean hasMore;
    /**
     * Given to every inner horizontal list so poster item views can be reused across category rows
     * instead of each row keeping its own pool.
     */
    RecyclerView.RecycledViewPool viewPool;
    public CategoryAdapter2(Activity activity, ArrayList categories) {
        this.activity = activity;
        this.categories = categories;
        // Stable ids come from getItemId, which returns the position, so an id belongs to a slot
        // rather than to a category.
        setHasStableIds(true);
        this.viewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * Checks connectivity before building anything; offline, it only shows the no-internet message
     * and starts no activity.
     */
    private void onSeeAllClick(int position, View view) {
        if (ConnectivityReceiver.isConnected(activity)) {
            try {

                Intent intent = new Intent(activity, SeeAllActivity.class);
                intent.putExtra("TYPE_ID", ((PMCatTypeModel) categories.get(position)).getId());
                intent.putExtra("CAT_NAME", ((PMCatTypeModel) categories.get(position)).getTypeName());
                intent.putExtra("Activity", "PMCateNameAdapter");
                // Posters travel as a JSON string only when the list is non-null and has at least
                // one entry; otherwise the extra is an empty string.
                if (((PMCatTypeModel) categories.get(position)).getPosters() != null && ((PMCatTypeModel) categories.get(position)).getPosters().size() > 0) {
                    intent.putExtra("POSTERS_DATA", new Gson().toJson(((PMCatTypeModel) categories.get(position)).getPosters()));

                } else {
                    intent.putExtra("POSTERS_DATA", "");
                }
                activity.startActivity(intent);


            } catch (IndexOutOfBoundsException e) {

                // Reached when the position captured at bind time no longer indexes the list, for
                // example after the list got shorter; it opens the first category instead, and
                // with an empty list nothing starts.
                if (categories.size() > 0) {

                    Intent intent = new Intent(activity, SeeAllActivity.class);
                    intent.putExtra("TYPE_ID", ((PMCatTypeModel) categories.get(0)).getId());
                    intent.putExtra("CAT_NAME", ((PMCatTypeModel) categories.get(0)).getTypeName());
                    intent.putExtra("Activity", "PMCateNameAdapter");
                    if (((PMCatTypeModel) categories.get(0)).getPosters() != null && ((PMCatTypeModel) categories.get(0)).getPosters().size() > 0) {
                        intent.putExtra("POSTERS_DATA", new Gson().toJson(((PMCatTypeModel) categories.get(0)).getPosters()));

                    } else {
                        intent.putExtra("POSTERS_DATA", "");
                    }
                    activity.startActivity(intent);


                }


            }

        } else {
            ViewUtils.showNoInternet(activity);
        }

    }

    /**
     * With posters, it shows the list, title and subtitle and gives the row a fresh
     * PosterListAdapter; with a null or empty list, it hides all three views, so the row shows
     * nothing.
     */
    private void bindPosterRow(CategoryListViewHolder holder, int position) {


        ArrayList posters = ((PMCatTypeModel) categories.get(position)).getPosters();
        if (posters != null && !posters.isEmpty()) {
            ViewUtils.show(holder.binding.itemList);
            ViewUtils.show(holder.binding.subtitleText);
            ViewUtils.show(holder.binding.titleText);
            // The inner adapter gets a new list object, so the category's own list is not the one
            // handed to it.
            ArrayList templateList = new ArrayList(posters);

            // The subtitle, which opens the see-all screen, stays visible only for 5 or more
            // posters; with 4 it is hidden again right after being shown above.
            if (posters.size() >= 5) {
                ViewUtils.show(holder.binding.subtitleText);
            } else {
                holder.binding.subtitleText.setVisibility(View.GONE);
            }
            // A new layout manager and adapter are set on every bind, so a recycled holder drops
            // the previous row's content.
            holder.binding.itemList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            RecyclerView.Adapter adapter = new PosterListAdapter(activity, templateList, false, ((PMCatTypeModel) categories.get(position)).getId(), ((PMCatTypeModel) categories.get(position)).getTypeName());
            holder.binding.itemList.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } else {
            holder.binding.itemList.setVisibility(View.GONE);
            holder.binding.subtitleText.setVisibility(View.GONE);
            holder.binding.titleText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // With hasMore set, the last position is a footer whatever its element is; with 10 items,
        // position 9 returns 2, which onCreateViewHolder turns into the progress footer and
        // onBindViewHolder leaves unbound.
        if ((categories.size() - 1 == position) && hasMore) {
            return 2;
        }


        // 0 marks a category row; any other element class gives 3, an ad slot.
        return categories.get(position) instanceof PMCatTypeModel ? 0 : 3;
    }

    public void showLoadingFooter() {
        hasMore = true;

    }

    public void hideLoadingFooter() {
        hasMore = false;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The title is set after bindPosterRow, which may already have hidden it for an empty
        // category; the click lambda keeps this bind's position.
        if (getItemViewType(position) == 0) {
            CategoryListViewHolder viewHolder = (CategoryListViewHolder) holder;
            bindPosterRow(viewHolder, position);
            viewHolder.binding.titleText.setText(((PMCatTypeModel) categories.get(position)).getTypeName());
            viewHolder.binding.subtitleText.setOnClickListener(view -> onSeeAllClick(position, view));
        } else if (getItemViewType(position) == 3) {
            // Ad-free users get an empty slot with both the ad body and the shimmer hidden;
            // otherwise AdHelper fills the slot, receiving the position and the full list.
            if (AdHelper.isAdFree()) {
                PlaceholderViewHolder placeholderViewHolder = (PlaceholderViewHolder) holder;
                placeholderViewHolder.binding.body.setVisibility(View.GONE);
                placeholderViewHolder.binding.sharedPanel.shimmerLayout.setVisibility(View.GONE);

            } else {
                AdHelper.loadNativeAdList(activity, AdScreenNames.nativeNewHome, R.layout.native_ad_home, ((PlaceholderViewHolder) holder).binding.body, ((PlaceholderViewHolder) holder).binding.sharedPanel.shimmerLayout, position, categories);
            }

        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Each new inner list joins the shared pool as soon as it is created.
        if (viewType == 0) { // Category List ViewHolder
            RecyclerListBinding binding = RecyclerListBinding.inflate(layoutInflater, parent,
                    false);
            binding.itemList.setRecycledViewPool(viewPool);
            return new CategoryListViewHolder(binding);
        }
        // Types 1 and 3 share the card placeholder layout.
        if (viewType == 1 || viewType == 3) { // Ad placeholder ViewHolder
            CardPanelBinding binding = CardPanelBinding.inflate(layoutInflater, parent, false);


            return new PlaceholderViewHolder(binding);
        }

        // Any other type, including the footer type 2, gets the progress layout.
        ProgressContainerBinding binding = ProgressContainerBinding
                .inflate(layoutInflater, parent, false);
        return new FooterViewHolder(binding);

    }

    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        CardPanelBinding binding;

        PlaceholderViewHolder(CardPanelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class CategoryListViewHolder extends RecyclerView.ViewHolder {
        RecyclerListBinding binding;

        CategoryListViewHolder(RecyclerListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressContainerBinding binding;

        FooterViewHolder(ProgressContainerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
