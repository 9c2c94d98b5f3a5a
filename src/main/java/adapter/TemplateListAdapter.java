/*
 * Lists template thumbnails, either the user's saved ones (category "MY_TEMP") or remote ones
 * loaded from the stored domain. Three flags pick the layout and sizing rules; preview and compact
 * modes cap the list at five rows. Each row is sized from its RATIO string in "w:h" form. Row taps
 * go to OnTemplateClickListener. In MY_TEMP mode, a select button opens a confirmation dialog.
 * Confirming deletes the database row and the thumbnail file, removes the row, sets draft
 * preference flags, and swaps the list for the empty view once nothing is left.
 */
package adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDataModel;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.ui.binding.DialogButtonsBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import o5.AppUtils;
import o5.ImageLoader;

import listeners.OnTemplateClickListener;
import utils.PrefsHelper;
import utils.ViewUtils;
import imaging.BitmapUtils;
import display.DpUtils;
import logging.Logger;

public class TemplateListAdapter extends RecyclerView.Adapter {
    boolean fullWidth;
    DisplayMetrics displayMetrics;
    ArrayList templates;
    OnTemplateClickListener listener;
    Context context;
    boolean compact;
    boolean preview;
    String category;
    TextView emptyView;
    RecyclerView recyclerView;
    TemplateListAdapter adapterRef;

    public TemplateListAdapter(Context context, ArrayList arrayList, String category, OnTemplateClickListener onTemplateClickListener, boolean fullWidth, boolean compact, boolean preview, TextView textView, RecyclerView recyclerView2) {
        this.context = context;
        this.category = category;
        this.templates = arrayList;
        this.fullWidth = fullWidth;
        this.compact = compact;
        this.preview = preview;
        this.listener = onTemplateClickListener;
        // Ids equal positions, so an id follows a slot rather than a template; after a removal
        // every later template takes a new id.
        setHasStableIds(true);
        this.displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        this.emptyView = textView;
        this.recyclerView = recyclerView2;
        this.adapterRef = this;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // The default gives the same view type to every position, so one holder class serves all
        // rows.
        return super.getItemViewType(position);
    }

    /**
     * Deletion is tried up to three ways: the plain path, then the canonical path, then
     * Context.deleteFile by file name, which only covers the app's private files directory. Each
     * later attempt runs only if the file still exists.
     */
    private void deleteFile(Uri fileUri) {
        try {
            if (fileUri != null) {
                // If the URI path is not null, proceed with file deletion
                if (fileUri.getPath() != null) {
                    File fileToDelete = new File(fileUri.getPath());
                    fileToDelete.delete();
                    // Ensure the file is removed from the file system
                    if (fileToDelete.exists()) {
                        try {
                            fileToDelete.getCanonicalFile().delete();
                        } catch (IOException unused) {
                            Logger.debug("", "");
                        }
                        if (fileToDelete.exists()) {
                            context.deleteFile(fileToDelete.getName());
                        }
                    }

                    // Notify the system about the change by broadcasting an intent
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // The media scan URI comes from FileProvider with the package name plus
                    // ".provider" as authority. FileProvider throws IllegalArgumentException for a
                    // file outside its configured paths, and the outer catch logs it.
                    Uri recoveredFileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", fileToDelete);
                    intent.setData(recoveredFileUri);
                    context.sendBroadcast(intent);
                }
            }
        } catch (Exception e) {
            Logger.error("PMDesignTemplateAdapter", "deleteFile: " + e);
        }
    }

    // Reads the serialized object stored at the given path; always yields null
    private TemplateDataModel loadObject(String fileName) {
        try {
            // Reading the stream runs deserialisation of the stored object, but the object is
            // discarded; nothing from the file reaches a view.
            new ObjectInputStream(new FileInputStream(fileName)).readObject();
            return null;
        } catch (IOException | ClassNotFoundException e) {
            Logger.debug("","");
            return null;
        }
    }

    public int getItemCount() {
        if (this.preview || this.compact) {
            // Preview and compact modes show at most five rows, e.g. 8 templates give 5 and 3 give
            // 3.
            return this.templates.size() >= 5 ? 5 : this.templates.size();
        }
        return this.templates.size();
    }

    private void onThumbnailClicked(int position, View v) {
        // The delete dialog opens only when ViewUtils.isClickAllowed() returns true; otherwise the
        // tap is ignored.
        if (ViewUtils.isClickAllowed()) {
            showDeleteDialog(position,((PMTemplateModel) templates.get(position)).getTHUMB_URI(), ((PMTemplateModel) templates.get(position)).getTEMPLATE_ID());
        }
    }

    private void onItemClicked(int position, View v) {
        // The position is the one captured when the row was last bound.
        listener.onTemplateClick(position, (PMTemplateModel) templates.get(position));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view;
        // Any of the three flags selects the same layout; only the plain grid mode inflates the
        // other one.
        if (this.fullWidth || this.preview || this.compact) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.O, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.x0, parent, false);
        }
        return new TemplateViewHolder(view);
    }

    public static class TemplateViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        ProgressBar progressBar;
        TextView ratioText;
        ImageView selectButton;
        CardView card;

        public TemplateViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.E2);
            progressBar = itemView.findViewById(R.id.S3);
            selectButton = itemView.findViewById(R.id.Z2);
            ratioText = itemView.findViewById(R.id.Ng);
            card = itemView.findViewById(R.id.k2);
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Sizing depends on the mode. When RATIO is missing, the whole card gets a fixed size.
        // Otherwise only the thumbnail is sized: height is width divided by w/h, with the width
        // set per mode. Errors in parsing RATIO are caught and the view keeps its current params.
        if (!this.fullWidth) {
            if (this.preview) {
                if (((PMTemplateModel) this.templates.get(position)).getRATIO() == null || ((PMTemplateModel) this.templates.get(position)).getRATIO().isEmpty()) {
                    ((TemplateViewHolder) holder).card.setLayoutParams(new LinearLayout.LayoutParams(BitmapUtils.dpToPx(this.context, 130), BitmapUtils.dpToPx(this.context, 175)));
                } else {
                    try {
                        // Preview width is a fixed 135 dp, e.g. 405 px at density 3, so "4:5"
                        // gives a height of 506 px.
                        int finalWidth = BitmapUtils.dpToPx(this.context, 135);
                        String rat = ((PMTemplateModel) this.templates.get(position)).getRATIO();
                        String[] split = rat.split(":");
                        // Only the first operand is cast, but that makes the division floating
                        // point: "4:5" gives 0.8, and "1:0" gives Infinity and so a height of 0
                        // instead of throwing. A value without a colon, or with non-numeric parts,
                        // throws and lands in the catch.
                        double ratio = (double) Integer.parseInt(split[0]) / Integer.parseInt(split[1]);
                        ((TemplateViewHolder) holder).thumbnail.setLayoutParams(new FrameLayout.LayoutParams(finalWidth, (int) (((double) finalWidth) / ratio)));
                    } catch (Exception unused) {
                        Logger.debug("","");
                    }
                }
            } else if (this.compact) {
                Logger.debug("TAG", "dm.heightPixels : " + this.displayMetrics.heightPixels);
                if (((PMTemplateModel) this.templates.get(position)).getRATIO() == null || ((PMTemplateModel) this.templates.get(position)).getRATIO().isEmpty()) {
                    ((TemplateViewHolder) holder).card.setLayoutParams(new LinearLayout.LayoutParams(BitmapUtils.dpToPx(this.context, 130), BitmapUtils.dpToPx(this.context, 175)));
                } else {
                    try {
                        // Compact width is half of the screen width less 135 dp, e.g. (1080 - 405)
                        // / 2 = 337 px at density 3.
                        int finalWidth2 = (this.displayMetrics.widthPixels - DpUtils.dpToPx(135)) / 2;
                        String ratioValue = ((PMTemplateModel) this.templates.get(position)).getRATIO();
                        String[] split2 = ratioValue.split(":");
                        double ratio2 = (double) Integer.parseInt(split2[0]) / Integer.parseInt(split2[1]);
                        ((TemplateViewHolder) holder).thumbnail.setLayoutParams(new FrameLayout.LayoutParams(finalWidth2, (int) (((double) finalWidth2) / ratio2)));
                    } catch (Exception unused3) {
                        try {
                            Logger.debug("","");
                        } catch (Exception unused4) {
                            Logger.debug("","");
                        }
                    }
                }
            } else if (((PMTemplateModel) this.templates.get(position)).getRATIO() == null || ((PMTemplateModel) this.templates.get(position)).getRATIO().isEmpty()) {
                ((TemplateViewHolder) holder).card.setLayoutParams(new LinearLayout.LayoutParams(-1, BitmapUtils.dpToPx(this.context, 220)));
            } else if (!((PMTemplateModel) this.templates.get(position)).getRATIO().equals("16:7")) {
                try {
                    // Grid width is half of the screen width less 20 dp, e.g. (1080 - 60) / 2 =
                    // 510 px at density 3.
                    int finalWidth3 = (this.displayMetrics.widthPixels - DpUtils.dpToPx(20)) / 2;
                    String obj = ((PMTemplateModel) this.templates.get(position)).getRATIO();
                    String[] split3 = obj.split(":");
                    double ratio3 = (double) Integer.parseInt(split3[0]) / Integer.parseInt(split3[1]);
                    ((TemplateViewHolder) holder).thumbnail.setLayoutParams(new FrameLayout.LayoutParams(finalWidth3, (int) (((double) finalWidth3) / ratio3)));
                } catch (Exception unused5) {
                    Logger.debug("","");
                }
            }
        } else if (((PMTemplateModel) this.templates.get(position)).getRATIO() == null || ((PMTemplateModel) this.templates.get(position)).getRATIO().isEmpty()) {
            ((TemplateViewHolder) holder).card.setLayoutParams(new LinearLayout.LayoutParams(BitmapUtils.dpToPx(this.context, 130), BitmapUtils.dpToPx(this.context, 175)));
        } else {
            try {
                // Full-width mode uses half of the screen width less 50 dp, e.g. (1080 - 150) / 2
                // = 465 px at density 3.
                int finalWidth4 = (this.displayMetrics.widthPixels - DpUtils.dpToPx(50)) / 2;
                String[] split4 = ((PMTemplateModel) this.templates.get(position)).getRATIO().split(":");
                double ratio4 = (double) Integer.parseInt(split4[0]) / Integer.parseInt(split4[1]);
                ((TemplateViewHolder) holder).thumbnail.setLayoutParams(new FrameLayout.LayoutParams(finalWidth4, (int) (((double) finalWidth4) / ratio4)));
            } catch (Exception unused6) {
                Logger.debug("","");
            }
        }
        ((TemplateViewHolder) holder).ratioText.setText(((PMTemplateModel) this.templates.get(position)).getRATIO());
        // Saved templates are local, so the progress bar is hidden at once. A THUMB_URI containing
        // "thumb" is loaded as a file. One containing "raw" goes through loadObject, which sets
        // nothing on the view. A null THUMB_URI throws NullPointerException, which is caught to
        // show the default drawable.
        if (this.category.equals("MY_TEMP")) {
            ViewUtils.showView(((TemplateViewHolder) holder).selectButton);
            try {
                ((TemplateViewHolder) holder).progressBar.setVisibility(View.GONE);

                if(((PMTemplateModel) templates.get(position)).getTHUMB_URI().contains("thumb")) {
                    File imgFile = new File(((PMTemplateModel) templates.get(position)).getTHUMB_URI());
                    ImageLoader.INSTANCE.load(((TemplateViewHolder) holder).thumbnail, imgFile.getAbsoluteFile(),R.drawable.U2,null);
                }else if( ((PMTemplateModel) templates.get(position)).getTHUMB_URI().contains("raw")) {
                    loadObject(Uri.parse(
                            ((PMTemplateModel) templates.get(position)).getTHUMB_URI()).getPath());
                }
            } catch (NullPointerException unused7) {
                Logger.debug("","");
                ((TemplateViewHolder) holder).thumbnail.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.U2));
            }
        } else {
            // Remote "16:7" templates get a fixed 280x110 dp banner card, and their ratio text is
            // replaced by a string resource.
            if (((PMTemplateModel) this.templates.get(position)).getRATIO() != null && ((PMTemplateModel) this.templates.get(position)).getRATIO().equals("16:7")) {
                ((TemplateViewHolder) holder).card.setLayoutParams(new LinearLayout.LayoutParams(BitmapUtils.dpToPx(this.context, 280), BitmapUtils.dpToPx(this.context, 110)));
                ((TemplateViewHolder) holder).ratioText.setText(this.context.getResources().getString(R.string.c));
            }
            ((TemplateViewHolder) holder).selectButton.setVisibility(View.GONE);
            // The domain is read on every bind, unlike an adapter that caches it, so a preference
            // change shows up on the next bind.
            String str = PrefsHelper.getString("domain", "");
            ImageLoader.INSTANCE.load(((TemplateViewHolder) holder).thumbnail, str+((PMTemplateModel)
                            this.templates.get(position)).getTHUMB_URI(), R.color.z,
                    new ImageLoader.ImageLoadCallback() {
                        @Override
                        public void onSuccess() {
                            ((TemplateViewHolder) holder).progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            ((TemplateViewHolder) holder).progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onStart() {
                            ((TemplateViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                        }
                    });
        }
        ((TemplateViewHolder) holder).selectButton.setOnClickListener(v -> onThumbnailClicked(position, v));
        // Both listeners capture the position at bind time; rows must be rebound after a removal
        // for these positions to stay correct.
        holder.itemView.setOnClickListener(v -> onItemClicked(position, v));
    }

    void showDeleteDialog(int pos,String thumb_uri, int template_id) {
        // An empty list or an out-of-range position only logs; no dialog is shown.
        if (templates == null || templates.isEmpty() || pos < 0 || pos >= templates.size()) {
            Logger.debug("--->", "templateList is empty, cannot remove item");
        }else{
            Dialog dialog = new Dialog(context, R.style.d);
            DialogButtonsBinding dialogBinding = DialogButtonsBinding.inflate(LayoutInflater.from(context));
            ViewUtils.setupDialog(dialog);
            dialog.setContentView(dialogBinding.getRoot());
            // The dialog cannot be dismissed by back or an outside tap; the user must press one of
            // the two buttons.
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.a;
            }

            ViewUtils.applyClickEffect(context, dialogBinding.positiveButton);
            ViewUtils.applyClickEffect(context, dialogBinding.negativeButton);

            dialogBinding.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TemplateDatabase db_obj = TemplateDatabase.getInstance(context);
                    // The database delete comes first. The file and the list are touched only when
                    // it reports success; otherwise an error message is shown and the dialog stays
                    // open. The database is closed after each attempt.
                    boolean delete_template = db_obj.deleteTemplate(template_id);
                    db_obj.close();
                    if (delete_template) {
                        deleteFile(Uri.parse(thumb_uri));
                        // The position is checked again because the list may have shrunk between
                        // opening the dialog and confirming.
                        if (pos < templates.size()) {
                            templates.remove(pos);
                            notifyItemRemoved(pos);
                            // Rebinding from pos to the end refreshes the positions captured by
                            // the later rows' click listeners; without it they would act on the
                            // wrong templates.
                            notifyItemRangeChanged(pos, templates.size());

                            // Which flags are set depends on AppUtils.POSTER_TYPE_KEY. "USER" sets
                            // both poster flags to true; any other value sets the logo save flag
                            // to true and the logo load flag to false.
                            if (AppUtils.POSTER_TYPE_KEY.equals("USER")) {
                                PrefsHelper.putBoolean2(AppUtils.SAVE_POSTER_FRAGMENT_KEY, true);
                                PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_DRAFT_KEY, true);
                            } else {
                                PrefsHelper.putBoolean2(AppUtils.SAVE_LOGO_FRAGMENT_KEY, true);
                                PrefsHelper.putBoolean2(AppUtils.LOAD_LOGO_DRAFT_KEY, false);
                            }
                        }
                        // The empty view appears only if one was supplied, and the list is hidden
                        // only when both views are present.
                        if (templates.isEmpty()) {
                            // Show the empty state view and hide the RecyclerView
                            if (emptyView != null){
                                ViewUtils.showView(emptyView);
                                if (recyclerView != null){
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        }
                        Logger.debug("--->", "dialog close");
                        dialog.dismiss();
                    } else {
                        ViewUtils.showMessage((Activity) context, "ERROR in DELETE");
                    }
                }
            });
            dialogBinding.negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
