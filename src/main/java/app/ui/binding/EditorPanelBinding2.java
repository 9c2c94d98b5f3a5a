/*
 * Binds the views of an editor panel whose root is a LinearLayout: two CardViews, several
 * ImageViews and one ShapeableImageView, two LinearLayouts, two RelativeLayouts, a SeekBar and
 * four TextViews. inflate creates the layout and, if asked, attaches it to a parent; both inflate
 * and a direct call end in bind. bind fetches twenty children one after another and builds the
 * instance only if every one exists and has the expected class. All references are public final
 * fields set once, so code holding the binding reads views directly instead of calling
 * findViewById again. The class only locates views; listeners, images and SeekBar ranges are left
 * to the code that owns the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.poster.maker.postermaker.flyer.designer.R;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;

public final class EditorPanelBinding2 {
    /**
     * Private and exposed through getRoot, while the twenty child views are public final fields
     * that bind fills once.
     */
    private final LinearLayout root;
    public final CardView imageCard;
    public final CardView toolCard;
    public final ImageView sleeveImg;
    public final ImageView texImg;
    public final ImageView sticker2;
    public final ImageView lookupImg;
    public final ImageView sticker1;
    public final ImageView lookupImg1;
    /**
     * Declared as the Material ShapeableImageView. The view under R.id.O3 must be that class or a
     * subclass, or bind fails at the cast with ClassCastException.
     */
    public final ShapeableImageView stikerImg;
    public final ImageView sticker3;
    public final LinearLayout edtLay;
    public final LinearLayout lutLay;
    public final ImageView tickImg;
    public final RelativeLayout mainLayout;
    public final RelativeLayout bottomTab;
    /**
     * Only the reference is held; no range, progress or listener is set here.
     */
    public final SeekBar seekBar;
    public final TextView text;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null before it is stored.
     */
    private EditorPanelBinding2(LinearLayout root, CardView imageCard, CardView toolCard, ImageView sleeveImg, ImageView texImg, ImageView sticker2, ImageView lookupImg, ImageView sticker1, ImageView lookupImg1, ShapeableImageView stikerImg, ImageView sticker3, LinearLayout edtLay, LinearLayout lutLay, ImageView tickImg, RelativeLayout mainLayout, RelativeLayout bottomTab, SeekBar seekBar, TextView text, TextView text1, TextView text2, TextView text3) {
        this.root = root;
        this.imageCard = imageCard;
        this.toolCard = toolCard;
        this.sleeveImg = sleeveImg;
        this.texImg = texImg;
        this.sticker2 = sticker2;
        this.lookupImg = lookupImg;
        this.sticker1 = sticker1;
        this.lookupImg1 = lookupImg1;
        this.stikerImg = stikerImg;
        this.sticker3 = sticker3;
        this.edtLay = edtLay;
        this.lutLay = lutLay;
        this.tickImg = tickImg;
        this.mainLayout = mainLayout;
        this.bottomTab = bottomTab;
        this.seekBar = seekBar;
        this.text = text;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    /**
     * Each lookup is nested inside the previous one's null check, so the first missing child ends
     * the chain and control drops to the throw at the bottom. The root must be the panel's
     * LinearLayout, because the final step casts view itself.
     */
    public static EditorPanelBinding2 bind(View view) {
        // resourceId is overwritten just before each lookup. When the chain falls through, it
        // therefore holds the ID of the first child that was not found, not the last ID in the
        // list.
        int resourceId = R.id.Y0;
        // findChildViewById returns null rather than throwing when nothing matches. That null is
        // what every if in this chain tests.
        CardView imageCard = (CardView) ViewBindings.findChildViewById(view, resourceId);
        if (imageCard != null) {
            resourceId = R.id.Z0;
            CardView toolCard = (CardView) ViewBindings.findChildViewById(view, resourceId);
            if (toolCard != null) {
                resourceId = R.id.F3;
                ImageView sleeveImg = (ImageView) ViewBindings.findChildViewById(view, resourceId);
                if (sleeveImg != null) {
                    resourceId = R.id.G3;
                    ImageView texImg = (ImageView) ViewBindings.findChildViewById(view, resourceId);
                    if (texImg != null) {
                        resourceId = R.id.H3;
                        ImageView sticker2 = (ImageView) ViewBindings.findChildViewById(view, resourceId);
                        if (sticker2 != null) {
                            resourceId = R.id.I3;
                            ImageView lookupImg = (ImageView) ViewBindings.findChildViewById(view, resourceId);
                            if (lookupImg != null) {
                                resourceId = R.id.K3;
                                ImageView sticker1 = (ImageView) ViewBindings.findChildViewById(view, resourceId);
                                if (sticker1 != null) {
                                    resourceId = R.id.L3;
                                    ImageView lookupImg1 = (ImageView) ViewBindings.findChildViewById(view, resourceId);
                                    if (lookupImg1 != null) {
                                        resourceId = R.id.O3;
                                        // The only Material view in the chain. A layout that
                                        // places a plain ImageView here fails this cast, not the
                                        // null check.
                                        ShapeableImageView stikerImg = (ShapeableImageView) ViewBindings.findChildViewById(view, resourceId);
                                        if (stikerImg != null) {
                                            resourceId = R.id.P3;
                                            ImageView sticker3 = (ImageView) ViewBindings.findChildViewById(view, resourceId);
                                            if (sticker3 != null) {
                                                resourceId = R.id.a6;
                                                LinearLayout edtLay = (LinearLayout) ViewBindings.findChildViewById(view, resourceId);
                                                if (edtLay != null) {
                                                    resourceId = R.id.b6;
                                                    LinearLayout lutLay = (LinearLayout) ViewBindings.findChildViewById(view, resourceId);
                                                    if (lutLay != null) {
                                                        resourceId = R.id.r9;
                                                        ImageView tickImg = (ImageView) ViewBindings.findChildViewById(view, resourceId);
                                                        if (tickImg != null) {
                                                            resourceId = R.id.ba;
                                                            RelativeLayout mainLayout = (RelativeLayout) ViewBindings.findChildViewById(view, resourceId);
                                                            if (mainLayout != null) {
                                                                resourceId = R.id.ca;
                                                                RelativeLayout bottomTab = (RelativeLayout) ViewBindings.findChildViewById(view, resourceId);
                                                                if (bottomTab != null) {
                                                                    resourceId = R.id.ab;
                                                                    // The SeekBar lookup follows the two
                                                                    // RelativeLayouts. If mainLayout or bottomTab is
                                                                    // absent, this line never runs.
                                                                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, resourceId);
                                                                    if (seekBar != null) {
                                                                        resourceId = R.id.fe;
                                                                        TextView text = (TextView) ViewBindings.findChildViewById(view, resourceId);
                                                                        if (text != null) {
                                                                            resourceId = R.id.De;
                                                                            TextView text1 = (TextView) ViewBindings.findChildViewById(view, resourceId);
                                                                            if (text1 != null) {
                                                                                resourceId = R.id.kg;
                                                                                TextView text2 = (TextView) ViewBindings.findChildViewById(view, resourceId);
                                                                                if (text2 != null) {
                                                                                    resourceId = R.id.mg;
                                                                                    // Last of the twenty lookups. Only when text3 is
                                                                                    // non-null does control reach the constructor call.
                                                                                    TextView text3 = (TextView) ViewBindings.findChildViewById(view, resourceId);
                                                                                    if (text3 != null) {
                                                                                        // Reached only when all twenty lookups succeeded.
                                                                                        // The cast of view to LinearLayout means bind must
                                                                                        // receive the panel's own root, not a child or
                                                                                        // another layout's root.
                                                                                        return new EditorPanelBinding2((LinearLayout) view, imageCard, toolCard, sleeveImg, texImg, sticker2, lookupImg, sticker1, lookupImg1, stikerImg, sticker3, edtLay, lutLay, tickImg, mainLayout, bottomTab, seekBar, text, text1, text2, text3);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the lookups for R.id.Y0 through R.id.F3 succeed but R.id.G3 returns null,
        // resourceId is still R.id.G3 here and the message carries its name from getResourceName.
        // getResourceName throws Resources.NotFoundException if the view's resources do not know
        // the ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resourceId)));
    }

    /**
     * The only factory on this class, so callers always supply a parent argument, which may be
     * null when attachToParent is false.
     */
    public static EditorPanelBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the new root itself rather than
        // parent. A non-null parent still provides matching LayoutParams.
        View view = inflater.inflate(R.layout.F1, parent, false);
        // Attaching is done by hand after inflation. A null parent combined with attachToParent
        // true throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the attach. A missing child therefore throws with the new view already
        // added to parent.
        return bind(view);
    }

    /**
     * Returns the same view bind received, already cast to LinearLayout.
     */
    public LinearLayout getRoot() {
        return this.root;
    }
}
