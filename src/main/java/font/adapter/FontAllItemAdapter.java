/*
 * Lists store fonts as cards with a preview image, a name and a download-state icon. For each row
 * it looks in two local font folders to choose between the downloaded and download icons. It loads
 * the preview from the stored domain prefix plus the item's image path. It then wires clicks based
 * on ad-free status, user status and the item's pro flag. Allowed actions go to
 * OnFontActionListener along with the row's progress bar and subtitle, so the listener can show
 * progress in place. Locked rows open the premium screen instead.
 */
package font.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.store.models.FontFileModel;

import java.io.File;
import java.util.List;

import o5.AppUtils;
import o5.ImageLoader;

import app.ui.binding.CardShimmerBinding;

import storage.AppStorage;

import utils.AdHelper;
import utils.AnalyticsLogger;
import utils.NoOpAnalytics;
import utils.PremiumRouter;
import utils.PrefsHelper;
import utils.ViewUtils;

public class FontAllItemAdapter extends RecyclerView.Adapter {
    Context context;
    List fonts;
    OnFontActionListener listener;
    /**
     * On the non-ad-free path, the value "1" locks every row behind premium, whatever each item's
     * pro flag is.
     */
    String userStatus;

    public interface OnFontActionListener {
        /**
         * iconClicked is true when the download icon (thumbnail) was tapped and false when the
         * card itself was tapped.
         */
        void onFontAction(String font, String name, String isPro, boolean iconClicked, ProgressBar progressBar, TextView textView);
    }

    public FontAllItemAdapter(Context context, List fonts, String userStatus, OnFontActionListener onFontActionListener) {
        this.context = context;
        this.fonts = fonts;
        listener = onFontActionListener;
        this.userStatus = userStatus;
    }

    private void onUnlockClick(View view) {
        // Opens the same premium screen as onGoPremiumClick but logs no analytics events.
        PremiumRouter.openPremiumActivity(context, AppUtils.IS_FROM_SPLASH_KEY, AppUtils.ST_FONTLST_ITEM_PREFIX, false);
    }

    private void onDownloadClick(int i, FontAllViewHolder fontAllViewHolder, View view) {
        listener.onFontAction(((FontFileModel) fonts.get(i)).getFont(), ((FontFileModel) fonts.get(i)).getName(), ((FontFileModel) fonts.get(i)).getIsPro(), true, fontAllViewHolder.binding.progressBar, fontAllViewHolder.binding.subtitle);
    }

    private void onSelectClick(int i, FontAllViewHolder fontAllViewHolder, View view) {
        listener.onFontAction(((FontFileModel) fonts.get(i)).getFont(), ((FontFileModel) fonts.get(i)).getName(), ((FontFileModel) fonts.get(i)).getIsPro(), false, fontAllViewHolder.binding.progressBar, fontAllViewHolder.binding.subtitle);
    }

    private void onGoPremiumClick(View view) {
        PremiumRouter.openPremiumActivity(context, AppUtils.IS_FROM_SPLASH_KEY, AppUtils.ST_FONTLST_ITEM_PREFIX, false);
        // Both analytics events are logged after the premium screen is requested.
        AnalyticsLogger.logEventWithParam(context, "Go_premium", "InAppPurchase", "FontAllItemAdapter");
        NoOpAnalytics.logNoOpEvent(context, "Store_GoPremium");
    }

    /**
     * Reached only on the ad-free path. It passes the same arguments as onDownloadClick.
     */
    private void onLockedDownloadClick(int i, FontAllViewHolder fontAllViewHolder, View view) {
        listener.onFontAction(((FontFileModel) fonts.get(i)).getFont(), ((FontFileModel) fonts.get(i)).getName(), ((FontFileModel) fonts.get(i)).getIsPro(), true, fontAllViewHolder.binding.progressBar, fontAllViewHolder.binding.subtitle);
    }

    private void onLockedSelectClick(int i, FontAllViewHolder fontAllViewHolder, View view) {
        listener.onFontAction(((FontFileModel) fonts.get(i)).getFont(), ((FontFileModel) fonts.get(i)).getName(), ((FontFileModel) fonts.get(i)).getIsPro(), false, fontAllViewHolder.binding.progressBar, fontAllViewHolder.binding.subtitle);
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindFontItem((FontAllViewHolder) holder, i);
    }

    public void bindFontItem(final FontAllViewHolder fontAllViewHolder, final int i) {
        // The extension is the text after the first dot of the font field, so fonts/Roboto.ttf
        // gives ttf. A value with no dot throws ArrayIndexOutOfBoundsException here.
        String str = ((FontFileModel) fonts.get(i)).getFont().split("\\.")[1];
        // The local file name is built from the item's name, not from the remote file name. An
        // item named Lato whose font field is x.otf is looked up as FONT_DIR/Lato.otf and
        // FONT_DIR_ALT/Lato.otf.
        File file = new File(AppStorage.FONT_DIR + "/" + ((FontFileModel) fonts.get(i)).getName() + "." + str);
        File file2 = new File(AppStorage.FONT_DIR_ALT + "/" + ((FontFileModel) fonts.get(i)).getName() + "." + str);
        // The font counts as downloaded when it exists in either folder
        if (file.exists() || file2.exists()) {
            fontAllViewHolder.binding.thumbnail.setImageResource(R.drawable.ic_downloaded);
        } else {
            fontAllViewHolder.binding.thumbnail.setImageResource(R.drawable.ic_download);
        }
        // The loading color shows until a load callback replaces it with the placeholder color.
        fontAllViewHolder.binding.icon.setBackgroundColor(context.getResources().getColor(R.color.loading_background));
        ImageLoader.INSTANCE.loadImage(fontAllViewHolder.binding.icon, PrefsHelper.getString("domain", "") + ((FontFileModel) fonts.get(i)).getImage(), R.color.image_placeholder, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onSuccess() {
                // 8 is View.GONE. Success and error both hide the shimmer and set the same
                // background, so a failed preview looks the same as a blank loaded one.
                fontAllViewHolder.binding.shimmerLayout.setVisibility(8);
                fontAllViewHolder.binding.icon.setBackgroundColor(context.getResources().getColor(R.color.image_placeholder));
            }

            @Override
            public void onError() {
                fontAllViewHolder.binding.shimmerLayout.setVisibility(8);
                fontAllViewHolder.binding.icon.setBackgroundColor(context.getResources().getColor(R.color.image_placeholder));
            }

            @Override
            public void onStart() {
                ViewUtils.show(fontAllViewHolder.binding.shimmerLayout);
            }
        });
        fontAllViewHolder.binding.title.setText(((FontFileModel) fonts.get(i)).getName());
        // Checks run in this order: ad-free skips every lock, then user status "1" locks the row,
        // then pro flag "0" marks the row free, and anything else is pro. Each non-ad-free branch
        // returns, so the listeners at the end apply only to ad-free users.
        if (!AdHelper.isAdFree()) {
            if (userStatus.equals("1")) {
                ViewUtils.show(fontAllViewHolder.binding.badge);
                // Hiding the thumbnail removes the download icon from locked rows, leaving only
                // the card click that opens premium.
                fontAllViewHolder.binding.thumbnail.setVisibility(8);
                fontAllViewHolder.itemView.setOnClickListener(
                        view -> onUnlockClick(view));
                return;
            } else if (((FontFileModel) fonts.get(i)).getIsPro().equals("0")) {
                fontAllViewHolder.binding.badge.setVisibility(8);
                ViewUtils.show(fontAllViewHolder.binding.thumbnail);
                fontAllViewHolder.binding.thumbnail.setOnClickListener(
                        view -> onDownloadClick(i, fontAllViewHolder, view));
                fontAllViewHolder.itemView.setOnClickListener(
                        view -> onSelectClick(i, fontAllViewHolder, view));
                return;
            } else {
                ViewUtils.show(fontAllViewHolder.binding.badge);
                fontAllViewHolder.binding.thumbnail.setVisibility(8);
                fontAllViewHolder.itemView.setOnClickListener(
                        view -> onGoPremiumClick(view));
                return;
            }
        }
        // This path does not set the visibility of the badge or thumbnail, so a recycled holder
        // keeps whatever its previous bind left there.
        fontAllViewHolder.binding.thumbnail.setOnClickListener(
                view -> onLockedDownloadClick(i, fontAllViewHolder, view));
        fontAllViewHolder.itemView.setOnClickListener(
                view -> onLockedSelectClick(i, fontAllViewHolder, view));
    }

    @Override
    public FontAllViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FontAllViewHolder(CardShimmerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    /**
     * Static, so it holds no reference to the adapter. All view access goes through the binding.
     */
    public static class FontAllViewHolder extends RecyclerView.ViewHolder {
        CardShimmerBinding binding;

        public FontAllViewHolder(CardShimmerBinding cardShimmerBinding) {
            super(cardShimmerBinding.getRoot());
            binding = cardShimmerBinding;
        }
    }
}
