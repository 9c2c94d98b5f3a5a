/*
 * Builds the gallery toolbar in code as one horizontal row: a back icon, a column with title and
 * subtitle, a camera icon and a done label. setConfig then applies the Config's colours, texts and
 * visibility flags, while setTitle and setSubtitle change the texts later. The click listeners are
 * passed straight to the back, camera and done views, so the screen using the toolbar decides what
 * each one does.
 */
package app.poster.maker.postermaker.flyer.customgallery.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.poster.maker.postermaker.flyer.customgallery.model.Config;

/**
 * The gallery's toolbar: back, the title and subtitle (album or selection), the camera and the
 * done action, coloured and shown as the gallery's Config says.
 */
public class ImagePickerToolbarCustom extends LinearLayout {
    private final ImageView backButton;
    private final TextView titleText;
    private final TextView subtitleText;
    private final ImageView cameraButton;
    private final TextView doneButton;

    public ImagePickerToolbarCustom(Context context) {
        this(context, null);
    }

    public ImagePickerToolbarCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The 8 dp gap is used for the bar's padding, the text column's left margin and the done
        // label's side padding.
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);

        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        // Fixed 40 dp squares keep the back and camera icons the same size whatever the image.
        addView(backButton, new LayoutParams(dp(40), dp(40)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setSingleLine(true);
        // The title stays on one line and ends with an ellipsis, so a long album name cannot make
        // the bar taller.
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        subtitleText = new TextView(context);
        subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The subtitle starts hidden and appears only once setSubtitle gets non-empty text.
        subtitleText.setVisibility(GONE);
        texts.addView(titleText);
        texts.addView(subtitleText);
        // Zero width with weight 1 makes the text column take all the space left over, which
        // pushes the camera and done views to the right end.
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textParams.leftMargin = padding;
        addView(texts, textParams);

        cameraButton = new ImageView(context);
        cameraButton.setImageResource(android.R.drawable.ic_menu_camera);
        addView(cameraButton, new LayoutParams(dp(40), dp(40)));

        doneButton = new TextView(context);
        doneButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        doneButton.setPadding(padding, 0, padding, 0);
        addView(doneButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        // Turns dp into pixels and truncates; at density 2.75, dp(8) gives 22 rather than 22.0.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private static void setColor(TextView view, String color) {
        if (color != null) {
            // A null colour keeps the current text colour; a string Color.parseColor cannot read
            // throws IllegalArgumentException.
            view.setTextColor(Color.parseColor(color));
        }
    }

    public void setConfig(Config config) {
        // The background is only set when a toolbar colour is given; otherwise the current
        // background stays.
        if (config.getToolbarColor() != null) {
            setBackgroundColor(Color.parseColor(config.getToolbarColor()));
        }
        setColor(titleText, config.getTitleColor());
        setColor(subtitleText, config.getSubtitleColor());
        setColor(doneButton, config.getAccentColor());
        // When showToolbar is false the whole bar is gone, whatever the other flags say.
        setVisibility(config.isShowToolbar() ? VISIBLE : GONE);
        cameraButton.setVisibility(config.isShowCameraIcon() ? VISIBLE : GONE);
        doneButton.setText(config.getDoneText());
        doneButton.setVisibility(config.isShowDoneButton() ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitleText.setText(subtitle);
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the subtitle
        // line.
        subtitleText.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setOnCameraClickListener(View.OnClickListener listener) {
        cameraButton.setOnClickListener(listener);
    }

    public void setOnDoneClickListener(View.OnClickListener listener) {
        doneButton.setOnClickListener(listener);
    }
}
