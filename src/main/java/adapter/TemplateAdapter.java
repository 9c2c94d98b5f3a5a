/*
 * Lists saved poster templates mixed with native ad slots, and lets the user open or delete a
 * template. PMTemplateModel entries become type 0 rows, sized from their "W:H" ratio; for the
 * "MY_TEMP" type they also get a thumbnail from THUMB_URI. Any other entry becomes a type 2 row
 * that AdHelper fills. Tapping a row reports a template and an adjusted index to
 * OnTemplateClickListener. The delete control opens a dialog; confirming removes the record from
 * TemplateDatabase, deletes the thumbnail file, drops the entry from the list and rebinds every
 * row.
 */
package adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsavio.AdScreenNames;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.ui.binding.DialogButtonsBinding;
import app.ui.binding.ProgressCardBinding;
import app.ui.binding.ShimmerCardBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import o5.ImageLoader;
import imaging.BitmapUtils;
import listeners.OnTemplateClickListener;
import logging.Logger;
import utils.AdHelper;
import utils.ViewUtils;

public class TemplateAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList templates;
    OnTemplateClickListener listener;
    /**
     * Compared with "MY_TEMP" on every bind; only that value shows the thumbnail control and loads
     * preview images.
     */
    String type;


    public TemplateAdapter(Context context, ArrayList arrayList, String type, OnTemplateClickListener onTemplateClickListener) {
        this.context = context;
        this.type = type;
        this.templates = arrayList;
        this.listener = onTemplateClickListener;
        // Ids equal positions, so any removal shifts every later id, and confirmDelete therefore
        // rebinds the whole list.
        setHasStableIds(true);
    }

    /**
     * A null path, an I/O failure or an unknown class all end in null, with the stack trace
     * printed for the two failures.
     */
    private byte[] loadRawThumbnail(String str) {
        if (str != null) {
            File file = new File(str);
            try {
                // Reads the stored thumbnail object; its bytes are not returned
                try (ObjectInputStream objectInputStream = new ObjectInputStream(new FileInputStream(file))) {
                    objectInputStream.readObject();
                }
                return null;
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public static class TemplateViewHolder extends RecyclerView.ViewHolder {


        ProgressCardBinding binding;

        public TemplateViewHolder(ProgressCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return this.templates.size();
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }


    @Override
    public int getItemViewType(int i) {
        return this.templates.get(i) instanceof PMTemplateModel ? 0 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (i == 0) {
            ProgressCardBinding itemBinding = ProgressCardBinding.inflate(inflater, viewGroup, false);
            return new TemplateViewHolder(itemBinding);
        }
        ShimmerCardBinding shimmerBinding = ShimmerCardBinding.inflate(inflater, viewGroup, false);
        return new AddItemViewHolder(shimmerBinding);
    }

    /**
     * Tries three ways to remove the file: the path as given, its canonical form, then its name in
     * the app's private files directory through Context.deleteFile. It then broadcasts a media
     * scan for a FileProvider URI whose authority is the package name plus ".provider". Any
     * exception, including one from FileProvider, is logged rather than thrown.
     */
    void deleteThumbnailFile(Uri uri) {
        try {
            if (uri != null && uri.getPath() != null) {
                File file = new File(uri.getPath());
                file.delete();
                if (file.exists()) {
                    try {
                        file.getCanonicalFile().delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // This is reached only when both earlier deletes left the file in place.
                    if (file.exists()) {
                        context.deleteFile(file.getName());
                    }

                }
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {
            Logger.log("PMDesignTemplateAdapter", "deleteFile: " + e);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        if (getItemViewType(i) == 0) {
            TemplateViewHolder templateViewHolder = (TemplateViewHolder) holder;
            PMTemplateModel templateModel = (PMTemplateModel) templates.get(i);
            templateViewHolder.binding.labelText.setText(templateModel.getRATIO());
            // A null or empty ratio falls back to a 300 by 400 dp card.
            if (templateModel.getRATIO() == null || templateModel.getRATIO().equals("")) {
                templateViewHolder.binding.cardView.setLayoutParams(new RelativeLayout.LayoutParams(BitmapUtils.dpToPx(context, 300), BitmapUtils.dpToPx(context, 400)));
            } else {
                int dpToPx = BitmapUtils.dpToPx(context, 300);
                String[] parts = templateModel.getRATIO().split(":");
                // Height is 300 dp divided by width over height. For example, "3:4" gives 300 /
                // 0.75 = 400 dp and "16:9" gives about 168 dp. A ratio without ":" or with
                // non-numeric parts throws here.
                templateViewHolder.binding.cardView.setLayoutParams(new RelativeLayout.LayoutParams(dpToPx, (int) (((double) dpToPx) / (((double) Integer.parseInt(parts[0])) / ((double) Integer.parseInt(parts[1]))))));
            }
            if (type.equals("MY_TEMP")) {
                ViewUtils.setVisible(templateViewHolder.binding.thumbnail);
                try {
                    templateViewHolder.binding.progressBar.setVisibility(View.GONE);
                    // Paths containing "thumb" load as files and paths containing "raw" go through
                    // loadRawThumbnail; any other path leaves the icon as it was.
                    if (templateModel.getTHUMB_URI().contains("thumb")) {
                        ImageLoader.INSTANCE.load(((TemplateViewHolder) holder).binding.iconImage, new File(templateModel.getTHUMB_URI()).getAbsoluteFile(), R.drawable.U2, null);
                    } else if (templateModel.getTHUMB_URI().contains("raw")) {
                        Uri thumbUri = Uri.parse(templateModel.getTHUMB_URI());
                        if (!(thumbUri == null || thumbUri.getPath() == null)) {
                            ImageLoader.INSTANCE.load(((TemplateViewHolder) holder).binding.iconImage, loadRawThumbnail(thumbUri.getPath()), R.drawable.U2, null);
                        }
                    }
                } catch (NullPointerException e) {
                    // A null THUMB_URI throws inside the try block, and the row then gets the U2
                    // drawable decoded directly from resources.
                    e.printStackTrace();
                    templateViewHolder.binding.iconImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.U2));
                }
            }
            // Both listeners capture the bound position, which stays in step with the list because
            // a deletion rebinds every row.
            templateViewHolder.binding.thumbnail.setOnClickListener(view -> onDeleteClick(i, view));
            templateViewHolder.itemView.setOnClickListener(view -> onItemClick(i, view));
        } else if (getItemViewType(i) == 2) {
            AddItemViewHolder addItemViewHolder = (AddItemViewHolder) holder;
            // Ad rows hand their content and shimmer containers, the position and the whole list
            // to AdHelper.
            AdHelper.loadNativeAdList((Activity) context, AdScreenNames.nativeMyDraftList, R.layout.C, addItemViewHolder.binding.contentLayout, addItemViewHolder.binding.shimmerLayout, i, templates);
        }
    }

    private void onDeleteClick(int i, View view) {
        // The dialog opens only when ViewUtils.isClickAllowed returns true.
        if (ViewUtils.isClickAllowed()) {
            showDeleteDialog(i);
        }
    }

    private void onItemClick(int postion, View view) {
        // Once the position exceeds 1, the reported index is the position minus position / 3. For
        // example, position 4 reports 3 and position 7 reports 5, while positions 0, 1 and 2
        // report themselves. The template itself always comes from the unadjusted position.
        int i = (int) (postion / 3);
        if (postion > 1) {
            listener.onTemplateClick(postion - i, (PMTemplateModel) templates.get(postion));
        } else
            listener.onTemplateClick(postion, (PMTemplateModel) templates.get(postion));
    }

    void showDeleteDialog(int i) {
        Dialog dialog = new Dialog(context, R.style.d);

        DialogButtonsBinding dialogBinding = DialogButtonsBinding.inflate(LayoutInflater.from(context));
        ViewUtils.prepareDialog(dialog);
        dialog.setContentView(dialogBinding.getRoot());
        // The dialog is non-cancelable, so back presses and outside taps don't close it; only the
        // two buttons act.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.a;
        }
        ViewUtils.styleButton(context, dialogBinding.positiveButton);
        ViewUtils.styleButton(context, dialogBinding.negativeButton);
        dialogBinding.positiveButton.setOnClickListener(view -> confirmDelete(i, dialog, view));
        dialogBinding.negativeButton.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    private void confirmDelete(int i, Dialog dialog, View view) {
        PMTemplateModel templateModel = (PMTemplateModel) templates.get(i);
        TemplateDatabase database = TemplateDatabase.getInstance(context);
        // The database is closed right after the delete, before its result is acted on.
        boolean q = database.deleteTemplate(templateModel.getTEMPLATE_ID());
        database.close();
        if (q) {
            // The file, the list entry and the rows are cleaned up only after the database
            // confirms the delete. On failure the dialog stays open and an error message is shown.
            deleteThumbnailFile(Uri.parse(templateModel.getTHUMB_URI()));
            templates.remove(i);
            notifyDataSetChanged();
            dialog.dismiss();
            return;
        }
        ViewUtils.showMessage((Activity) context, "Error in delete");
    }

    /**
     * Holder for ad rows; onCreateViewHolder returns it for every view type other than 0.
     */
    public static class AddItemViewHolder extends RecyclerView.ViewHolder {
        ShimmerCardBinding binding;

        AddItemViewHolder(ShimmerCardBinding builder) {
            super(builder.getRoot());
            binding = builder;
        }

    }
}
