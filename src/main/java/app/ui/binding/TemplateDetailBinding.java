/*
 * Binds the layout R.layout.w into 41 typed child references plus its ConstraintLayout root. The
 * children are three ConstraintLayout sections, fifteen AppCompatImageViews, sixteen
 * AppCompatTextViews, a LinearLayout, a ProgressBar and five plain Views. inflate creates the tree
 * and hands it to bind. bind looks up every child in a fixed order, stops at the first one
 * missing, and only when all are found calls the private constructor. Because that constructor is
 * reached only from bind, every field of an instance is non-null and fixed for its lifetime.
 * Callers read the public fields directly and use getRoot for the top view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.poster.maker.postermaker.flyer.designer.R;

/**
 * Immutable holder: every field is final and set once in the private constructor.
 */
public final class TemplateDetailBinding {
    /**
     * Image under R.id.X4, the last of the four image lookups that follow the title text.
     */
    public final AppCompatImageView arrowImage;
    /**
     * Text under R.id.Be, the first of six consecutive text lookups: Be, Ee, Fe, He, ff, qf.
     */
    public final AppCompatTextView authorText;
    /**
     * Image under R.id.r4, the fourth image in the run that starts at k4.
     */
    public final AppCompatImageView backgroundImage;
    /**
     * Image under R.id.F4, which ends the run of nine images starting at k4.
     */
    public final AppCompatImageView badgeImage;
    /**
     * Text under R.id.Id, the fourth of the seven text lookups from kd to Vd.
     */
    public final AppCompatTextView categoryText;
    /**
     * Text under R.id.Xd, looked up right after the favorite image.
     */
    public final AppCompatTextView countText;
    /**
     * The only LinearLayout child, found under R.id.O6 just before the progress bar.
     */
    public final LinearLayout contentLayout;
    /**
     * Text under R.id.ye, checked between countText and the share image.
     */
    public final AppCompatTextView dateText;
    /**
     * Plain View under R.id.ih. This is the final lookup, and once it succeeds bind constructs the
     * holder.
     */
    public final View dividerFive;
    /**
     * Plain View under R.id.hh, the fourth divider lookup.
     */
    public final View dividerFour;
    /**
     * Plain View under R.id.eh, the first of five untyped children eh to ih. It is kept as a View
     * with no cast.
     */
    public final View dividerOne;
    /**
     * Plain View under R.id.gh, the third divider lookup.
     */
    public final View dividerThree;
    /**
     * Plain View under R.id.fh, the second divider lookup.
     */
    public final View dividerTwo;
    /**
     * Text under R.id.He, the fourth lookup in the Be to qf run.
     */
    public final AppCompatTextView downloadsText;
    /**
     * Text under R.id.Hd, the third in the kd to Vd run.
     */
    public final AppCompatTextView descriptionText;
    /**
     * Image under R.id.Wd. In the constructor it sits between subtitleText and countText.
     */
    public final AppCompatImageView favoriteImage;
    /**
     * Image under R.id.q4, the third in the k4 run.
     */
    public final AppCompatImageView frameImage;
    /**
     * Image under R.id.V4, the third of the four images after the title text.
     */
    public final AppCompatImageView iconImage;
    /**
     * Text under R.id.Td, the sixth in the kd to Vd run.
     */
    public final AppCompatTextView labelText;
    /**
     * Text under R.id.Ee, the second in the Be to qf run.
     */
    public final AppCompatTextView likesText;
    /**
     * Image under R.id.D4, the seventh in the k4 run.
     */
    public final AppCompatImageView logoImage;
    /**
     * Platform ProgressBar under R.id.K8, checked right after contentLayout.
     */
    public final ProgressBar loadingProgress;
    /**
     * Text under R.id.kd, the first of seven text lookups: kd, rd, Hd, Id, Kd, Td, Vd.
     */
    public final AppCompatTextView nameText;
    /**
     * Third section layout, taken from R.id.w1.
     */
    public final ConstraintLayout bottomLayout;
    /**
     * Second section layout, taken from R.id.v1.
     */
    public final ConstraintLayout middleLayout;
    /**
     * Image under R.id.C4, the sixth in the k4 run.
     */
    public final AppCompatImageView overlayImage;
    /**
     * Image under R.id.U4, the second of the four images after the title text.
     */
    public final AppCompatImageView photoImage;
    /**
     * Image under R.id.k4, the first child looked up after the three section layouts.
     */
    public final AppCompatImageView previewImage;
    /**
     * The view given to bind, cast to ConstraintLayout. It is the first constructor argument and
     * what getRoot returns, unlike topLayout, which is a child found under R.id.u1.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Text under R.id.rd, the second in the kd to Vd run.
     */
    public final AppCompatTextView priceText;
    /**
     * Text under R.id.ff, the fifth in the Be to qf run.
     */
    public final AppCompatTextView ratingText;
    /**
     * Image under R.id.T4, the first of the four images after titleText.
     */
    public final AppCompatImageView shapeImage;
    /**
     * Image under R.id.ze, the last image lookup in bind.
     */
    public final AppCompatImageView shareImage;
    /**
     * Text under R.id.qf, the last typed lookup before the dividers.
     */
    public final AppCompatTextView sizeText;
    /**
     * Image under R.id.s4, the fifth in the k4 run.
     */
    public final AppCompatImageView stickerImage;
    /**
     * Text under R.id.Vd, which closes the kd to Vd run.
     */
    public final AppCompatTextView subtitleText;
    /**
     * Text under R.id.Kd, the fifth in the kd to Vd run.
     */
    public final AppCompatTextView tagText;
    /**
     * Image under R.id.o4, the second in the k4 run.
     */
    public final AppCompatImageView thumbnailImage;
    /**
     * AppCompatTextView under R.id.H4. It sits between badgeImage and shapeImage in both bind and
     * the constructor, so the positional argument order mixes text and image types at that point.
     */
    public final AppCompatTextView titleText;
    /**
     * Image under R.id.E4, the eighth in the k4 run.
     */
    public final AppCompatImageView watermarkImage;
    /**
     * Text under R.id.Fe, the third in the Be to qf run.
     */
    public final AppCompatTextView viewsText;
    /**
     * First section layout, taken from R.id.u1. It is the first child bind checks.
     */
    public final ConstraintLayout topLayout;

    /**
     * Assigns each argument to one field purely by position. Because parameter types repeat,
     * swapping two AppCompatImageViews or two AppCompatTextViews in the call from bind would still
     * compile but would bind the wrong child to a field.
     */
    private TemplateDetailBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, AppCompatImageView appCompatImageView8, AppCompatImageView appCompatImageView9, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView10, AppCompatImageView appCompatImageView11, AppCompatImageView appCompatImageView12, AppCompatImageView appCompatImageView13, LinearLayout linearLayout, ProgressBar progressBar, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatImageView appCompatImageView14, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatImageView appCompatImageView15, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16, View view, View view2, View view3, View view4, View view5) {
        this.rootLayout = constraintLayout;
        this.topLayout = constraintLayout2;
        this.middleLayout = constraintLayout3;
        this.bottomLayout = constraintLayout4;
        this.previewImage = appCompatImageView;
        this.thumbnailImage = appCompatImageView2;
        this.frameImage = appCompatImageView3;
        this.backgroundImage = appCompatImageView4;
        this.stickerImage = appCompatImageView5;
        this.overlayImage = appCompatImageView6;
        this.logoImage = appCompatImageView7;
        this.watermarkImage = appCompatImageView8;
        this.badgeImage = appCompatImageView9;
        this.titleText = appCompatTextView;
        this.shapeImage = appCompatImageView10;
        this.photoImage = appCompatImageView11;
        this.iconImage = appCompatImageView12;
        this.arrowImage = appCompatImageView13;
        this.contentLayout = linearLayout;
        this.loadingProgress = progressBar;
        this.nameText = appCompatTextView2;
        this.priceText = appCompatTextView3;
        this.descriptionText = appCompatTextView4;
        this.categoryText = appCompatTextView5;
        this.tagText = appCompatTextView6;
        this.labelText = appCompatTextView7;
        this.subtitleText = appCompatTextView8;
        this.favoriteImage = appCompatImageView14;
        this.countText = appCompatTextView9;
        this.dateText = appCompatTextView10;
        this.shareImage = appCompatImageView15;
        this.authorText = appCompatTextView11;
        this.likesText = appCompatTextView12;
        this.viewsText = appCompatTextView13;
        this.downloadsText = appCompatTextView14;
        this.ratingText = appCompatTextView15;
        this.sizeText = appCompatTextView16;
        this.dividerOne = view;
        this.dividerTwo = view2;
        this.dividerThree = view3;
        this.dividerFour = view4;
        this.dividerFive = view5;
    }

    /**
     * Looks up 41 children of view in a fixed order, each inside the previous null check, so
     * construction happens only if all are found. The first null ends the chain and falls through
     * to the throw. A child of the wrong type fails its cast with ClassCastException, and a root
     * that is not a ConstraintLayout fails the final cast.
     */
    public static TemplateDetailBinding bind(View view) {
        // i is reassigned before every lookup and never afterwards, so at the throw it holds the
        // ID that returned null. For example, if u1 and v1 are found but w1 is not, the message
        // carries w1's resource name.
        int i = R.id.u1;
        ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            // v1 is checked only once u1 exists. When u1 is missing, none of the later IDs are
            // looked up at all.
            i = R.id.v1;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (constraintLayout2 != null) {
                i = R.id.w1;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (constraintLayout3 != null) {
                    // From here, fourteen lookups switch type only around one element: nine images
                    // k4 to F4, then the text H4, then four images T4 to X4.
                    i = R.id.k4;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (appCompatImageView != null) {
                        i = R.id.o4;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (appCompatImageView2 != null) {
                            i = R.id.q4;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (appCompatImageView3 != null) {
                                // The cast runs before the null check. A null result passes the
                                // cast, while a present child of another class throws
                                // ClassCastException at this line.
                                i = R.id.r4;
                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (appCompatImageView4 != null) {
                                    i = R.id.s4;
                                    AppCompatImageView appCompatImageView5 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (appCompatImageView5 != null) {
                                        i = R.id.C4;
                                        AppCompatImageView appCompatImageView6 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (appCompatImageView6 != null) {
                                            i = R.id.D4;
                                            AppCompatImageView appCompatImageView7 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (appCompatImageView7 != null) {
                                                i = R.id.E4;
                                                AppCompatImageView appCompatImageView8 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                if (appCompatImageView8 != null) {
                                                    i = R.id.F4;
                                                    AppCompatImageView appCompatImageView9 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                    if (appCompatImageView9 != null) {
                                                        // A text view inside the image run: it casts to
                                                        // AppCompatTextView while its neighbours cast to
                                                        // AppCompatImageView.
                                                        i = R.id.H4;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                        if (appCompatTextView != null) {
                                                            i = R.id.T4;
                                                            AppCompatImageView appCompatImageView10 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                            if (appCompatImageView10 != null) {
                                                                i = R.id.U4;
                                                                AppCompatImageView appCompatImageView11 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                if (appCompatImageView11 != null) {
                                                                    i = R.id.V4;
                                                                    AppCompatImageView appCompatImageView12 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                    if (appCompatImageView12 != null) {
                                                                        i = R.id.X4;
                                                                        AppCompatImageView appCompatImageView13 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                        if (appCompatImageView13 != null) {
                                                                            // The sole LinearLayout lookup. A view of another
                                                                            // type here throws ClassCastException rather than
                                                                            // the missing-ID NullPointerException.
                                                                            i = R.id.O6;
                                                                            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                            if (linearLayout != null) {
                                                                                // K8 casts to the platform ProgressBar, not to an
                                                                                // AppCompat class.
                                                                                i = R.id.K8;
                                                                                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                if (progressBar != null) {
                                                                                    // Seven text lookups in a row, kd through Vd, feed
                                                                                    // nameText through subtitleText in that order.
                                                                                    i = R.id.kd;
                                                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                    if (appCompatTextView2 != null) {
                                                                                        i = R.id.rd;
                                                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                        if (appCompatTextView3 != null) {
                                                                                            i = R.id.Hd;
                                                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                            if (appCompatTextView4 != null) {
                                                                                                i = R.id.Id;
                                                                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                if (appCompatTextView5 != null) {
                                                                                                    i = R.id.Kd;
                                                                                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                    if (appCompatTextView6 != null) {
                                                                                                        i = R.id.Td;
                                                                                                        AppCompatTextView appCompatTextView7 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                        if (appCompatTextView7 != null) {
                                                                                                            i = R.id.Vd;
                                                                                                            AppCompatTextView appCompatTextView8 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                            if (appCompatTextView8 != null) {
                                                                                                                // Wd is an image between two text runs, and it
                                                                                                                // becomes favoriteImage.
                                                                                                                i = R.id.Wd;
                                                                                                                AppCompatImageView appCompatImageView14 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                if (appCompatImageView14 != null) {
                                                                                                                    // Xd follows the Wd image and becomes countText,
                                                                                                                    // whose constructor slot comes right after
                                                                                                                    // favoriteImage.
                                                                                                                    i = R.id.Xd;
                                                                                                                    AppCompatTextView appCompatTextView9 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                    if (appCompatTextView9 != null) {
                                                                                                                        i = R.id.ye;
                                                                                                                        AppCompatTextView appCompatTextView10 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                        if (appCompatTextView10 != null) {
                                                                                                                            // ze is the last image lookup; after it come six
                                                                                                                            // text lookups, Be to qf.
                                                                                                                            i = R.id.ze;
                                                                                                                            AppCompatImageView appCompatImageView15 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                            if (appCompatImageView15 != null) {
                                                                                                                                i = R.id.Be;
                                                                                                                                AppCompatTextView appCompatTextView11 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                                if (appCompatTextView11 != null) {
                                                                                                                                    // Ee, Fe and He become likesText, viewsText and
                                                                                                                                    // downloadsText, in that order.
                                                                                                                                    i = R.id.Ee;
                                                                                                                                    AppCompatTextView appCompatTextView12 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (appCompatTextView12 != null) {
                                                                                                                                        i = R.id.Fe;
                                                                                                                                        AppCompatTextView appCompatTextView13 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (appCompatTextView13 != null) {
                                                                                                                                            i = R.id.He;
                                                                                                                                            AppCompatTextView appCompatTextView14 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (appCompatTextView14 != null) {
                                                                                                                                                // ff and qf become ratingText and sizeText, the last
                                                                                                                                                // two typed lookups.
                                                                                                                                                i = R.id.ff;
                                                                                                                                                AppCompatTextView appCompatTextView15 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (appCompatTextView15 != null) {
                                                                                                                                                    i = R.id.qf;
                                                                                                                                                    AppCompatTextView appCompatTextView16 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                                                    if (appCompatTextView16 != null) {
                                                                                                                                                        // The five divider lookups need no cast because the
                                                                                                                                                        // fields are plain View, so only their presence is
                                                                                                                                                        // checked.
                                                                                                                                                        i = R.id.eh;
                                                                                                                                                        View dividerView1 = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                                                        if (dividerView1 != null) {
                                                                                                                                                            i = R.id.fh;
                                                                                                                                                            View dividerView2 = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                                                            if (dividerView2 != null) {
                                                                                                                                                                i = R.id.gh;
                                                                                                                                                                View dividerView3 = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                                                                if (dividerView3 != null) {
                                                                                                                                                                    i = R.id.hh;
                                                                                                                                                                    View dividerView4 = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                                                                    if (dividerView4 != null) {
                                                                                                                                                                        // ih is the 41st and final lookup. If it is found,
                                                                                                                                                                        // the only failure left in bind is the root's
                                                                                                                                                                        // ConstraintLayout cast.
                                                                                                                                                                        i = R.id.ih;
                                                                                                                                                                        View dividerView5 = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                                                                        if (dividerView5 != null) {
                                                                                                                                                                            // Argument order must match the constructor exactly.
                                                                                                                                                                            // The root view goes first, then the children in the
                                                                                                                                                                            // order they were found, which is also the order of
                                                                                                                                                                            // the constructor's assignments.
                                                                                                                                                                            return new TemplateDetailBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, constraintLayout3, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatImageView7, appCompatImageView8, appCompatImageView9, appCompatTextView, appCompatImageView10, appCompatImageView11, appCompatImageView12, appCompatImageView13, linearLayout, progressBar, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatImageView14, appCompatTextView9, appCompatTextView10, appCompatImageView15, appCompatTextView11, appCompatTextView12, appCompatTextView13, appCompatTextView14, appCompatTextView15, appCompatTextView16, dividerView1, dividerView2, dividerView3, dividerView4, dividerView5);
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
        }
        // Reached on the first null lookup. getResourceName turns the ID in i into its full
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Convenience form with no parent and no attachment, so the inflated root has no
     * parent-derived layout params.
     */
    public static TemplateDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TemplateDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false, so a given parent only supplies layout params.
        // Attaching is done by addView when z is true, which then needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.w, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the view bind was given, not the R.id.u1 child held in topLayout.
     */
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
