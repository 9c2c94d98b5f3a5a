/*
 * Shows canvas size options as tiles, each frame sized to the item's aspect ratio and captioned
 * with that ratio's pixel resolution. When lockFirstItem is set, position 0 acts as a premium
 * item: a badge shows for users AppDataUtils does not report as premium, and a click opens the
 * background picker if AdHelper reports ad-free, or otherwise the premium screen with analytics
 * events. Other items clear IS_CUSTOM_KEY and open BackgroundCollectionActivity directly. The
 * chosen ratio reaches that screen through the static AppUtils.EMPTY_STRING_VALUE.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.model.ItemModel;
import app.poster.maker.postermaker.flyer.designer.store.activities.backgrounds.BackgroundCollectionActivity;

import app.network.KeyboardUtils;
import app.ui.binding.RoundedPhotoItemBinding;

import com.bumptech.glide.Glide;
import com.jaltanix.customadstimer.AppDataUtils;

import java.util.List;

import o5.AppUtils;

import utils.AdHelper;
import utils.AnalyticsLogger;
import utils.NoOpAnalytics;
import utils.PremiumRouter;
import utils.PrefsHelper;
import utils.ViewUtils;

public class RatioSizeAdapter extends RecyclerView.Adapter<RatioSizeAdapter.RatioViewHolder> {

    private final Context context;
    private final List items;
    // When set, the first item requires premium
    private final boolean lockFirstItem;

    public RatioSizeAdapter(Context context, List items, boolean lockFirstItem) {
        this.context = context;
        this.items = items;
        this.lockFirstItem = lockFirstItem;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than throwing.
        return items != null ? items.size() : 0;
    }

    public void bindRatio(RatioViewHolder holder, int position) {
        // Raw list; elements must be ItemModel or the cast throws.
        ItemModel item = (ItemModel) items.get(position);
        holder.binding.title.setText(item.getItemName());

        // Unknown ratios map to an empty string and the subtitle is hidden; "16:9", for example,
        // shows "1920×1080".
        String resolution = ratioToResolution(item.getRatioSize());
        if (!resolution.isEmpty()) {
            KeyboardUtils.show(holder.binding.subtitle);
            holder.binding.subtitle.setText(resolution);
        } else {
            KeyboardUtils.hide(holder.binding.subtitle);
        }

        // Loads through the application context, so the request is not tied to an activity's
        // lifecycle.
        Glide.with(context.getApplicationContext())
                .load(item.getItemIcon())
                .into(holder.binding.photo);

        // The existing params object is changed in place and set again so the frame is laid out at
        // the new size.
        ViewGroup.LayoutParams layoutParams = holder.binding.frame.getLayoutParams();
        applyRatioSize(item.getRatioSize(), layoutParams);
        holder.binding.frame.setLayoutParams(layoutParams);

        // The badge uses the premium-user check, while the click path in openPremiumOrSelect
        // checks AdHelper.isAdFree.
        if (!AppDataUtils.isPremiumUser() && lockFirstItem && position == 0) {
            ViewUtils.show(holder.binding.badge);
        } else {
            ViewUtils.hide(holder.binding.badge);
        }

        // Position and item are captured when the row is bound.
        holder.itemView.setOnClickListener((view) -> onItemClicked(position, item, view));
    }

    @Override
    public RatioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RoundedPhotoItemBinding binding = RoundedPhotoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RatioViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RatioViewHolder holder, int position) {
        bindRatio(holder, position);
    }

    public static class RatioViewHolder extends RecyclerView.ViewHolder {
        RoundedPhotoItemBinding binding;

        RatioViewHolder(RoundedPhotoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private void onItemClicked(int position, ItemModel item, View view) {
        // Only position 0 of a locked list goes through the premium path; every other item clears
        // IS_CUSTOM_KEY before opening the picker.
        if (lockFirstItem && position == 0) {
            openPremiumOrSelect(item);
        } else {
            PrefsHelper.putBoolean2(AppUtils.IS_CUSTOM_KEY, false);
            openBackgroundPicker(item.getRatioSize());
        }
    }

    private void openPremiumOrSelect(ItemModel item) {
        // IS_CUSTOM_KEY is set to true before the ad-free check, so it stays true when the user is
        // sent to the premium screen instead.
        PrefsHelper.putBoolean2(AppUtils.IS_CUSTOM_KEY, true);
        if (AdHelper.isAdFree()) {
            openBackgroundPicker(item.getRatioSize());
        } else {
            PremiumRouter.openPremiumActivity(context, AppUtils.IS_FROM_SPLASH_KEY, AppUtils.SCT_CUSTOMSIZ_ITEM_PREFIX, false);
            AnalyticsLogger.logEventWithParam(context, "Go_premium", "InAppPurchase", "SelectSizeAdapter");
            NoOpAnalytics.logNoOpEvent(context, "Unlock_GoPremium");
        }
    }

    /**
     * Frame sizes are raw layout-param pixels that keep each ratio, e.g. "9:16" gives 135×240 (135
     * / 240 = 0.5625). Unlisted ratios get 150×300, and a null ratio throws NullPointerException
     * in the string switch.
     */
    private void applyRatioSize(String ratio, ViewGroup.LayoutParams params) {
        switch (ratio) {
            case "3:4":
                params.width = 150;
                params.height = 200;
                break;
            case "4:3":
                params.width = 200;
                params.height = 150;
                break;
            case "1:1":
                params.width = 200;
                params.height = 200;
                break;
            case "9:16":
                params.width = 135;
                params.height = 240;
                break;
            case "16:9":
                params.width = 240;
                params.height = 135;
                break;
            case "2:1":
                params.width = 240;
                params.height = 120;
                break;
            case "3:1":
                params.width = 300;
                params.height = 100;
                break;
            default:
                params.width = 150;
                params.height = 300;
                break;
        }
    }

    /**
     * Covers the same seven ratios as applyRatioSize; anything else returns "".
     */
    private String ratioToResolution(String ratio) {
        switch (ratio) {
            case "3:4":
                return "1200×1600";
            case "4:3":
                return "1600×1200";
            case "1:1":
                return "1200×1200";
            case "9:16":
                return "1080×1920";
            case "16:9":
                return "1920×1080";
            case "2:1":
                return "2000×1000";
            case "3:1":
                return "3000×1000";
            default:
                return "";
        }
    }

    private void openBackgroundPicker(String ratioSize) {
        // A static field carries the ratio to the next screen, so it must be set before
        // startActivity and is shared across the app.
        AppUtils.EMPTY_STRING_VALUE = ratioSize;
        // The stored background position is reset to 0 each time the picker is opened from here.
        PrefsHelper.putInt("background_position", 0);
        Intent intent = new Intent(context, BackgroundCollectionActivity.class);
        intent.putExtra("CHOOSE_TYPE", "Background");
        intent.putExtra("IsFromPosterActivity", false);
        context.startActivity(intent);
    }
}
