/*
 * Lets the user design a two-color linear or radial gradient, preview it cropped to the poster's
 * aspect ratio, and export it as a poster background. The two colors live in preferences under
 * COLOR_1 and COLOR_2, so every change writes there first and updateGradientPreview reads them
 * back along with the current orientation, type and radius. onClick dispatches the controls
 * (orientation buttons, color pickers, color swap and the linear/radial switch), and each of its
 * branches ends in a redraw or a picker. Export passes exportAndFinish to the ad helper as a
 * callback, and in both export paths the image is left in AppUtils.CACHED_BITMAP_1.
 */
package background;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dalsavio.AdScreenNames;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.main.PMPosterActivity;
import app.ui.binding.EditorPanelBinding2;

import o5.AppUtils;

import imaging.BitmapUtils;

import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

import yuku.ambilwarna.AmbilWarnaDialog;

public class GradientEditorFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private static final String ARG_PARAM1 = "param1";
    String firstParam;
    private static final String ARG_PARAM2 = "param2";
    String secondParam;
    FragmentActivity activity;
    EditorPanelBinding2 binding;
    /**
     * Orientation buttons in array order; highlightColorOption matches an id against these, and
     * any id that matches none of the first three highlights the fourth.
     */
    ImageView[] colorViews = new ImageView[4];
    Animation endAnimation, startAnimation;
    /**
     * Set to TOP_BOTTOM in onViewCreated and passed straight to each new GradientDrawable, so it
     * must be set before the first redraw.
     */
    GradientDrawable.Orientation gradientOrientation;
    /**
     * Radial radius as a percentage of the preview's shorter side; onProgressChanged keeps it at 2
     * or more.
     */
    private int gradientRadiusPercent = 50;
    /**
     * Width and height as "W:H". It is replaced by the RATIO argument and reset to "1:1" when null
     * or empty, before it is split.
     */
    String ratio = "1:1";
    float previewHeight;
    /**
     * Holds "LINEAR" or "RADIAL"; any value other than "LINEAR" is drawn radially.
     */
    String gradientType = "LINEAR";
    /**
     * Tapping this view starts the export; only the one-argument constructor sets it.
     */
    ImageView previewView;
    float previewWidth;
    /**
     * Value of the "From" argument; exportAndFinish calls equals on it, so that argument must be
     * present.
     */
    String source;

    public GradientEditorFragment(ImageView imageView) {
        this.previewView = imageView;
    }

    public GradientEditorFragment() {
    }

    /**
     * Height that matches width f at ratio i:i2; for example, a width of 160 at 16:9 gives 9 × 160
     * / 16 = 90.
     */
    private float scaleHeight(int i, int i2, float f) {
        return (((float) i2) * f) / ((float) i);
    }

    /**
     * Width that matches height f at ratio i:i2; for example, a height of 160 at 16:9 gives 16 ×
     * 160 / 9 ≈ 284.4.
     */
    private float scaleWidth(int i, int i2, float f) {
        return (((float) i) * f) / ((float) i2);
    }

    private void onCaptureClick(View view) {
        requestSave();
    }

    /**
     * Highlights the button for the given orientation; any orientation other than the first three
     * maps to R.id.I3.
     */
    private void selectOrientation(GradientDrawable.Orientation orientation) {
        if (orientation == GradientDrawable.Orientation.TOP_BOTTOM) {
            highlightColorOption(R.id.F3);
        } else if (orientation == GradientDrawable.Orientation.LEFT_RIGHT) {
            highlightColorOption(R.id.G3);
        } else if (orientation == GradientDrawable.Orientation.TL_BR) {
            highlightColorOption(R.id.H3);
        } else {
            highlightColorOption(R.id.I3);
        }
    }

    /**
     * Opens the picker on the stored color: "start" reads COLOR_1 and any other tag reads COLOR_2.
     * The true flag turns on the picker's alpha control, and only OK saves a color, through
     * applyPickedColor.
     */
    private void openColorPicker(String str) {
        int i = str.equals("start") ? PrefsHelper.getInt("COLOR_1", Color.parseColor("#623DAF")) : PrefsHelper.getInt("COLOR_2", Color.parseColor("#AF95F1"));
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this.activity, i, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int i) {
                GradientEditorFragment.this.applyPickedColor(i, str);
            }
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        });
        colorPicker.show();
    }

    /**
     * Captures the preview view's drawing cache, crops it to the ratio and stores it in the static
     * AppUtils.CACHED_BITMAP_1, then opens PMPosterActivity with loadUserFrame set. Nothing
     * happens if the cache is null, and no activity is started once the fragment is detached. The
     * current activity is finished after the new one starts.
     */
    private void openPosterEditor() {
        String str = this.ratio;
        if (str == null || str.equals("")) {
            this.ratio = "1:1";
        }
        this.binding.stikerImg.setDrawingCacheEnabled(true);
        String[] split = this.ratio.split(":");
        if (this.binding.stikerImg.getDrawingCache() != null) {
            AppUtils.CACHED_BITMAP_1 = cropBitmapToRatio(this.binding.stikerImg.getDrawingCache(), Integer.parseInt(split[0]), Integer.parseInt(split[1]));
            if (!isAdded() || isDetached()) {
                return;
            }
            Intent intent = new Intent(this.activity, PMPosterActivity.class);
            intent.putExtra("ratio", AppUtils.EMPTY_STRING_VALUE);
            intent.putExtra("loadUserFrame", true);
            startActivity(intent);
            FragmentActivity activity2 = this.activity;
            if (activity2 != null && !activity2.isFinishing()) {
                this.activity.finish();
            }
        }
    }

    /**
     * Rebuilds the preview from the stored colors and the current orientation, type and radius.
     * Linear draws a 160x160 gradient and crops it to the ratio. Radial first crops a blank
     * 160x160 bitmap only to learn the target size, then sets the radius from the shorter side and
     * draws at that size: at 16:9 the target is 160x90, so the default 50 percent gives a radius
     * of 90 × 50 / 100 = 45.
     */
    private void updateGradientPreview() {
        String str = this.ratio;
        if (str == null || "".equals(str)) {
            this.ratio = "1:1";
        }
        GradientDrawable gradientDrawable = new GradientDrawable(this.gradientOrientation, new int[]{PrefsHelper.getInt("COLOR_1", Color.parseColor("#623DAF")), PrefsHelper.getInt("COLOR_2", Color.parseColor("#AF95F1"))});
        // Gives this drawable its own state, so the type and radius set below apply only to it.
        gradientDrawable.mutate();
        Bitmap bitmap;
        if (this.gradientType.equals("LINEAR")) {
            // 0 is GradientDrawable's linear type; the radial branch uses 1.
            gradientDrawable.setGradientType(0);
            bitmap = ViewUtils.drawableToBitmap(gradientDrawable, 160, 160);
            String[] split = this.ratio.split(":");
            if (bitmap != null) {
                Bitmap cropBitmapToRatio = cropBitmapToRatio(bitmap, Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                this.binding.stikerImg.setImageBitmap(cropBitmapToRatio);
            }
        } else {
            bitmap = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
            String[] split2 = this.ratio.split(":");
            Bitmap cropBitmapToRatio2 = cropBitmapToRatio(bitmap, Integer.parseInt(split2[0]), Integer.parseInt(split2[1]));
            gradientDrawable.setGradientType(1);
            if (cropBitmapToRatio2.getWidth() > cropBitmapToRatio2.getHeight()) {
                gradientDrawable.setGradientRadius(cropBitmapToRatio2.getHeight() * this.gradientRadiusPercent / 100);
            } else {
                gradientDrawable.setGradientRadius(cropBitmapToRatio2.getWidth() * this.gradientRadiusPercent / 100);
            }
            this.binding.stikerImg.setImageBitmap(ViewUtils.drawableToBitmap(gradientDrawable, cropBitmapToRatio2.getWidth(), cropBitmapToRatio2.getHeight()));
        }
    }

    /**
     * Selects the linear type button and fills colorViews. Clicks from every control are routed to
     * onClick and seek bar changes to this fragment. Both panel animations are loaded here and
     * reused by onClick and onViewCreated.
     */
    private void setupViews() {
        highlightTypeButton(1);

        this.colorViews[0] = this.binding.sleeveImg;
        this.colorViews[1] = this.binding.texImg;
        this.colorViews[2] = this.binding.sticker2;
        this.colorViews[3] = this.binding.lookupImg;

        this.binding.sticker3.setOnClickListener(this);
        this.binding.sticker1.setOnClickListener(this);
        this.binding.text.setOnClickListener(this);
        this.binding.text1.setOnClickListener(this);
        this.binding.sleeveImg.setOnClickListener(this);
        this.binding.texImg.setOnClickListener(this);
        this.binding.sticker2.setOnClickListener(this);
        this.binding.lookupImg.setOnClickListener(this);
        this.binding.lookupImg1.setOnClickListener(this);
        this.binding.seekBar.setOnSeekBarChangeListener(this);

        this.startAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.linear_panel_anim);
        this.endAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.radial_panel_anim);

        View view2 = this.previewView;

        if (view2 != null) {
            view2.setOnClickListener(view3 -> onCaptureClick(view3));
        }
    }

    /**
     * R.id.P3 opens the start-color picker and R.id.K3 the end-color picker. Each orientation
     * button stores its orientation, highlights itself and redraws. R.id.L3 swaps the two stored
     * colors and refreshes the swatches and labels. R.id.fe and R.id.De switch to the linear or
     * radial panel with its animation, and any other id does nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.P3) {
            if (id == R.id.F3) {
                this.gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
                highlightColorOption(R.id.F3);
                updateGradientPreview();
            } else if (id == R.id.G3) {
                this.gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
                highlightColorOption(R.id.G3);
                updateGradientPreview();
            } else if (id == R.id.H3) {
                this.gradientOrientation = GradientDrawable.Orientation.TL_BR;
                highlightColorOption(R.id.H3);
                updateGradientPreview();
            } else if (id == R.id.I3) {
                this.gradientOrientation = GradientDrawable.Orientation.TR_BL;
                highlightColorOption(R.id.I3);
                updateGradientPreview();
            } else if (id == R.id.K3) {
                openColorPicker("end");
            } else if (id == R.id.L3) {
                // Swaps through a temporary: COLOR_1 is saved, COLOR_2 is copied into it, and the
                // saved value is written to COLOR_2.
                int i = PrefsHelper.getInt("COLOR_1", Color.parseColor("#623DAF"));
                PrefsHelper.putInt("COLOR_1", PrefsHelper.getInt("COLOR_2", Color.parseColor("#AF95F1")));
                PrefsHelper.putInt("COLOR_2", i);
                this.binding.sticker3.setBackgroundColor(PrefsHelper.getInt("COLOR_1", Color.parseColor("#623DAF")));
                this.binding.sticker1.setBackgroundColor(PrefsHelper.getInt("COLOR_2", Color.parseColor("#AF95F1")));
                updateColorLabels();

                updateGradientPreview();
            } else if (id == R.id.fe) {
                highlightTypeButton(1);
                this.gradientType = "LINEAR";
                ViewUtils.showView(this.binding.edtLay);
                this.binding.edtLay.startAnimation(this.startAnimation);
                this.binding.lutLay.setVisibility(View.GONE);
                updateGradientPreview();
            } else if (id == R.id.De) {
                highlightTypeButton(2);
                this.gradientType = "RADIAL";
                this.binding.edtLay.setVisibility(View.GONE);
                ViewUtils.showView(this.binding.lutLay);
                this.binding.lutLay.startAnimation(this.endAnimation);
                updateGradientPreview();
            }
        } else {
            openColorPicker("start");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.firstParam = getArguments().getString(ARG_PARAM1);
            this.secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = EditorPanelBinding2.inflate(getLayoutInflater(), viewGroup, false);
        return this.binding.getRoot();
    }

    /**
     * Progress 0 and 1 become 2, so the radius never drops below 2 percent; with a 90-pixel short
     * side that is 90 × 2 / 100 = 1 pixel. Every change redraws the preview.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        this.gradientRadiusPercent = i;
        if (i <= 1) {
            this.gradientRadiusPercent = 2;
        }
        updateGradientPreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Arguments are read first so that ratio and source are set before any drawing, and activity
     * is set before setupViews because highlightTypeButton uses it. The orientation is assigned
     * before the seek bar progress, so a redraw triggered by the progress callback already has an
     * orientation.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getArguments() != null) {
            this.source = getArguments().getString("From");
            this.ratio = getArguments().getString("RATIO");
        }
        this.activity = getActivity();
        setupViews();
        this.binding.sticker3.setBackgroundColor(PrefsHelper.getInt("COLOR_1", Color.parseColor("#623DAF")));
        this.binding.sticker1.setBackgroundColor(PrefsHelper.getInt("COLOR_2", Color.parseColor("#AF95F1")));
        updateColorLabels();
        this.gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
        this.binding.seekBar.setProgress(this.gradientRadiusPercent);
        this.binding.seekBar.setMax(100);

        // With the initial LINEAR type, the linear panel is shown and the radial one is hidden.
        if (this.gradientType.equals("LINEAR")) {
            highlightTypeButton(1);
            ViewUtils.showView(this.binding.edtLay);
            this.binding.edtLay.setAnimation(this.startAnimation);
            this.binding.lutLay.setVisibility(View.GONE);
        } else {
            highlightTypeButton(2);
            this.binding.edtLay.setVisibility(View.GONE);
            ViewUtils.showView(this.binding.lutLay);
            this.binding.lutLay.setAnimation(this.endAnimation);
        }
        selectOrientation(this.gradientOrientation);
    }

    // Center-crops the bitmap to the width:height ratio i:i2.
    public Bitmap cropBitmapToRatio(Bitmap bitmap, int i, int i2) {
        // Compares the height that fits the current width with the width that fits the current
        // height, and cuts a centered strip along whichever is smaller than the bitmap. At 16:9 on
        // 160x160, the fitting height of 90 is smaller, so 90 rows starting at (160 − 90) / 2 = 35
        // are kept. At 1:1 both equal the bitmap's size and the same bitmap is returned. A
        // zero-sized bitmap or an exception also returns the input.
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            try {
                float width = (float) bitmap.getWidth();
                float height = (float) bitmap.getHeight();
                float scaleHeight = scaleHeight(i, i2, width);
                float scaleWidth = scaleWidth(i, i2, height);
                Bitmap bitmap2 = null;
                if (scaleWidth < width) {
                    bitmap2 = Bitmap.createBitmap(bitmap, (int) ((width - scaleWidth) / 2.0f), 0, (int) scaleWidth, (int) height);
                }
                if (scaleHeight < height) {
                    bitmap2 = Bitmap.createBitmap(bitmap, 0, (int) ((height - scaleHeight) / 2.0f), (int) width, (int) scaleHeight);
                }
                if (scaleWidth != width || scaleHeight != height) {
                    return bitmap2;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * When source is "POSTERACTIVITY", the preview is scaled using PMPosterActivity.previewImage's
     * height and width and announced by a USER_ACTION broadcast prefixed with the package name,
     * and then the activity finishes. Nothing happens there if that image or the activity is
     * missing. Any other source opens a new poster editor.
     */
    public void exportAndFinish() {
        if (!this.source.equals("POSTERACTIVITY")) {
            openPosterEditor();
        } else if (this.activity != null && PMPosterActivity.previewImage != null) {
            this.previewWidth = (float) PMPosterActivity.previewImage.getWidth();
            this.previewHeight = (float) PMPosterActivity.previewImage.getHeight();
            this.binding.stikerImg.setDrawingCacheEnabled(true);
            if (this.binding.stikerImg.getDrawingCache() != null) {
                AppUtils.CACHED_BITMAP_1 = BitmapUtils.scaleBitmap(this.binding.stikerImg.getDrawingCache(), (int) this.previewHeight, (int) this.previewWidth);
                Intent intent = new Intent(this.activity.getPackageName() + ".USER_ACTION");
                intent.putExtra("profile", "no");
                intent.putExtra("value", "image");
                intent.putExtra("loadUserFrame", true);
                this.activity.sendBroadcast(intent);
                this.activity.finish();
            }
        }
    }

    /**
     * The export runs as the callback given to AdHelper.loadInterstitialAd rather than directly;
     * without an activity nothing happens.
     */
    public void requestSave() {
        if (this.activity != null) {
            AdHelper.loadInterstitialAd(this.activity, AdScreenNames.interstitialGradientBackground, this::exportAndFinish);
        }
    }

    /**
     * Resets both type buttons to unselected, then marks the linear button for 1 and the radial
     * button for any other value.
     */
    public void highlightTypeButton(int i) {
        this.binding.text.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.option_unselected_bg));
        this.binding.text1.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.option_unselected_bg));
        this.binding.text.setTextColor(this.activity.getResources().getColor(R.color.type_label_text));
        this.binding.text1.setTextColor(this.activity.getResources().getColor(R.color.type_label_text));
        if (i == 1) {
            this.binding.text.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.option_selected_bg));
            this.binding.text.setTextColor(this.activity.getResources().getColor(R.color.type_label_text_selected));
            return;
        }
        this.binding.text1.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.option_selected_bg));
        this.binding.text1.setTextColor(this.activity.getResources().getColor(R.color.type_label_text_selected));
    }

    /**
     * Masking with 16777215 keeps the low 24 bits and drops alpha, so a stored 0x80FF0000 is shown
     * as #FF0000.
     */
    public void updateColorLabels() {
        String format = String.format("#%06X", new Object[]{Integer.valueOf(PrefsHelper.getInt("COLOR_1", Color.parseColor("#623DAF")) & 16777215)});
        this.binding.text3.setText(format);
        String format2 = String.format("#%06X", new Object[]{Integer.valueOf(PrefsHelper.getInt("COLOR_2", Color.parseColor("#AF95F1")) & 16777215)});
        this.binding.text2.setText(format2);
    }

    /**
     * Clears every orientation option, then highlights the one whose id equals i. For the third
     * and fourth options, the background is set on imageCard and toolCard rather than on the icon
     * itself.
     */
    public void highlightColorOption(int i) {
        this.colorViews[0].setColorFilter(getResources().getColor(R.color.orientation_icon_tint));
        this.colorViews[0].setBackground(ContextCompat.getDrawable(this.activity, R.drawable.option_unselected_bg));
        this.colorViews[1].setColorFilter(getResources().getColor(R.color.orientation_icon_tint));
        this.colorViews[1].setBackground(ContextCompat.getDrawable(this.activity, R.drawable.option_unselected_bg));
        this.colorViews[2].setColorFilter(getResources().getColor(R.color.orientation_icon_tint));
        this.binding.imageCard.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.option_unselected_bg));
        this.colorViews[3].setColorFilter(getResources().getColor(R.color.orientation_icon_tint));
        this.binding.toolCard.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.option_unselected_bg));
        if (this.colorViews[0].getId() == i) {
            this.colorViews[0].setColorFilter(getResources().getColor(R.color.orientation_icon_tint_selected));
            this.colorViews[0].setBackground(ContextCompat.getDrawable(this.activity, R.drawable.option_selected_bg));
        } else if (this.colorViews[1].getId() == i) {
            this.colorViews[1].setColorFilter(getResources().getColor(R.color.orientation_icon_tint_selected));
            this.colorViews[1].setBackground(ContextCompat.getDrawable(this.activity, R.drawable.option_selected_bg));
        } else if (this.colorViews[2].getId() == i) {
            this.colorViews[2].setColorFilter(getResources().getColor(R.color.orientation_icon_tint_selected));
            this.binding.imageCard.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.option_selected_bg));
        } else {
            this.colorViews[3].setColorFilter(getResources().getColor(R.color.orientation_icon_tint_selected));
            this.binding.toolCard.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.option_selected_bg));
        }
    }

    /**
     * Formats the picked color as eight hex digits including alpha and parses it back for the
     * swatch. The "start" tag writes COLOR_1 and sticker3, and any other tag writes COLOR_2 and
     * sticker1. The labels and preview are then refreshed.
     */
    public void applyPickedColor(int i, String str) {
        String format = "#" + String.format("%08X", new Object[]{Integer.valueOf(i)});
        ImageView imageView;
        if (str.equals("start")) {
            PrefsHelper.putInt("COLOR_1", i);
            imageView = this.binding.sticker3;
        } else {
            PrefsHelper.putInt("COLOR_2", i);
            imageView = this.binding.sticker1;
        }
        imageView.setBackgroundColor(Color.parseColor(format));
        updateColorLabels();
        updateGradientPreview();
    }
}
