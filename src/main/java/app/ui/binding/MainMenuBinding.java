/*
 * Wraps one inflated layout whose root is a RelativeLayout and holds a typed, non-null reference
 * to each named child view, so callers reach views through fields instead of repeated ID searches.
 * inflate builds the view tree from layout U without attaching it during inflation, optionally
 * adds it to the parent, then hands it to bind. bind looks every child up by ID in a fixed nested
 * order and builds the object only when all lookups succeed; the first lookup that returns null
 * ends the walk with a NullPointerException naming that ID. After construction nothing changes,
 * since every field is final and no method writes state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind or inflate because the constructor is private. That guarantees
 * every stored view was checked for null first. The class holds no mutable state, so a binding can
 * be kept for as long as its view tree is in use.
 */
public final class MainMenuBinding {
   @NonNull
   public final ImageView arrowImage;
   @NonNull
   public final ImageView avatarImage;
   @NonNull
   public final ImageView backgroundImage;
   @NonNull
   public final ImageView badgeImage;
   @NonNull
   public final ImageView bannerImage;
   @NonNull
   public final LinearLayout bottomLayout;
   @NonNull
   public final RelativeLayout bottomPanel;
   @NonNull
   public final TextView captionText;
   @NonNull
   public final RelativeLayout centerPanel;
   @NonNull
   public final ImageView checkImage;
   @NonNull
   public final ImageView closeImage;
   @NonNull
   public final RelativeLayout contentPanel;
   @NonNull
   public final ScrollView contentScroll;
   @NonNull
   public final ImageView cornerImage;
   @NonNull
   public final TextView countText;
   @NonNull
   public final TextView dateText;
   @NonNull
   public final TextView descriptionText;
   /**
    * Typed as plain View, so bind stores whatever view carries ID Wb without a cast. This field
    * can never cause the ClassCastException that the typed fields can.
    */
   @NonNull
   public final View dividerView;
   @NonNull
   public final RelativeLayout footerPanel;
   @NonNull
   public final ImageView frameImage;
   @NonNull
   public final RelativeLayout headerPanel;
   @NonNull
   public final ImageView heartImage;
   @NonNull
   public final TextView hintText;
   @NonNull
   public final ImageView iconImage;
   @NonNull
   public final TextView labelText;
   /**
    * This field is not looked up by ID. bind passes the root layout here, so leftPanel and
    * getRootView() return the very same RelativeLayout object. Any change made through one, such
    * as visibility, padding or children, shows through the other.
    */
   @NonNull
   public final RelativeLayout leftPanel;
   @NonNull
   public final ImageView logoImage;
   /**
    * This is the only AppCompatImageView field. bind casts the view found under r5 to that
    * subclass, so a plain ImageView with that ID makes bind fail with ClassCastException rather
    * than the missing-view NullPointerException.
    */
   @NonNull
   public final AppCompatImageView menuImage;
   @NonNull
   public final LinearLayout middleLayout;
   @NonNull
   public final ImageView overlayImage;
   @NonNull
   public final RelativeLayout overlayPanel;
   @NonNull
   public final ImageView pinImage;
   @NonNull
   public final ImageView playImage;
   @NonNull
   public final TextView priceText;
   @NonNull
   public final ImageView ribbonImage;
   @NonNull
   public final RelativeLayout rightPanel;
   /**
    * Private and exposed only through getRootView. It is the view passed to bind itself, not a
    * child found by ID.
    */
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final ImageView shadowImage;
   @NonNull
   public final Button shareButton;
   @NonNull
   public final RelativeLayout sidePanel;
   /**
    * Held as plain View, like dividerView. Its ID kh is the last one bind checks, so it can only
    * be reported missing after every other lookup has succeeded.
    */
   @NonNull
   public final View spacerView;
   @NonNull
   public final ImageView starImage;
   @NonNull
   public final TextView statusText;
   @NonNull
   public final ImageView stickerImage;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final ImageView thumbnailImage;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final RelativeLayout toolPanel;
   @NonNull
   public final LinearLayout topLayout;
   @NonNull
   public final RelativeLayout topPanel;
   @NonNull
   public final TextView valueText;

   /**
    * Receives the views in the exact order that bind's final call lists them. Many parameters
    * share the types ImageView, RelativeLayout and TextView, so swapping two arguments of the same
    * type would still compile but wire fields to the wrong views. The call in bind and this
    * parameter list must therefore be changed together.
    */
   private MainMenuBinding(@NonNull RelativeLayout rootView, @NonNull Button shareButton, @NonNull ImageView arrowImage, @NonNull ImageView bannerImage, @NonNull ImageView avatarImage, @NonNull ImageView badgeImage, @NonNull ImageView backgroundImage, @NonNull ImageView closeImage, @NonNull ImageView cornerImage, @NonNull ImageView checkImage, @NonNull ImageView frameImage, @NonNull ImageView logoImage, @NonNull ImageView overlayImage, @NonNull ImageView playImage, @NonNull ImageView pinImage, @NonNull ImageView ribbonImage, @NonNull ImageView starImage, @NonNull ImageView thumbnailImage, @NonNull ImageView stickerImage, @NonNull ImageView shadowImage, @NonNull ImageView heartImage, @NonNull ImageView iconImage, @NonNull AppCompatImageView menuImage, @NonNull LinearLayout topLayout, @NonNull LinearLayout middleLayout, @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout rightPanel, @NonNull RelativeLayout centerPanel, @NonNull RelativeLayout topPanel, @NonNull RelativeLayout bottomPanel, @NonNull RelativeLayout footerPanel, @NonNull RelativeLayout headerPanel, @NonNull RelativeLayout contentPanel, @NonNull RelativeLayout toolPanel, @NonNull RelativeLayout sidePanel, @NonNull RelativeLayout overlayPanel, @NonNull ScrollView contentScroll, @NonNull View dividerView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText, @NonNull TextView priceText, @NonNull TextView descriptionText, @NonNull TextView captionText, @NonNull TextView labelText, @NonNull TextView valueText, @NonNull TextView countText, @NonNull TextView statusText, @NonNull TextView hintText, @NonNull View spacerView) {
      // The assignments run in a different order from the parameters. This is harmless, because
      // each final field is written exactly once and no assignment reads another field.
      this.rootView = rootView;
      this.shareButton = shareButton;
      this.arrowImage = arrowImage;
      this.bannerImage = bannerImage;
      this.avatarImage = avatarImage;
      this.badgeImage = badgeImage;
      this.backgroundImage = backgroundImage;
      this.closeImage = closeImage;
      this.cornerImage = cornerImage;
      this.checkImage = checkImage;
      this.frameImage = frameImage;
      this.logoImage = logoImage;
      this.overlayImage = overlayImage;
      this.playImage = playImage;
      this.pinImage = pinImage;
      this.ribbonImage = ribbonImage;
      this.starImage = starImage;
      this.thumbnailImage = thumbnailImage;
      this.stickerImage = stickerImage;
      this.shadowImage = shadowImage;
      this.heartImage = heartImage;
      this.iconImage = iconImage;
      this.menuImage = menuImage;
      this.bottomLayout = bottomLayout;
      this.sidePanel = sidePanel;
      this.overlayPanel = overlayPanel;
      this.spacerView = spacerView;
      this.middleLayout = middleLayout;
      this.rightPanel = rightPanel;
      this.headerPanel = headerPanel;
      this.topPanel = topPanel;
      this.centerPanel = centerPanel;
      this.bottomPanel = bottomPanel;
      this.toolPanel = toolPanel;
      this.contentPanel = contentPanel;
      this.leftPanel = leftPanel;
      this.footerPanel = footerPanel;
      this.hintText = hintText;
      this.statusText = statusText;
      this.valueText = valueText;
      this.captionText = captionText;
      this.countText = countText;
      this.titleText = titleText;
      this.descriptionText = descriptionText;
      this.dividerView = dividerView;
      this.contentScroll = contentScroll;
      this.labelText = labelText;
      this.priceText = priceText;
      this.topLayout = topLayout;
      this.dateText = dateText;
      this.subtitleText = subtitleText;
   }

   /**
    * Each ID check is nested inside the previous check's success branch, so the lookup order is
    * the nesting order, from S down to kh. ViewBindings.findChildViewById searches only the
    * descendants of view, never view itself. If view is not a ViewGroup, every lookup returns null
    * and bind throws at the first ID, S. A view that is a ViewGroup but not a RelativeLayout fails
    * later, with ClassCastException, when the cast before the rightPanel lookup is reached.
    */
   @NonNull
   public static MainMenuBinding bind(@NonNull View view) {
      // Exactly one branch on the failure path sets this value, and the shared throw at the end
      // reads it once. The success path returns from the innermost block without touching it.
      int missingId;
      Button shareButton;
      // This is the first check. If no child with ID S exists, control jumps to the outermost
      // else, which records S, and none of the other IDs is ever searched.
      if ((shareButton = (Button)ViewBindings.findChildViewById(view, R.id.S)) != null) {
         ImageView arrowImage;
         // Every nested level repeats one pattern: declare a local, search, cast, and go deeper
         // only on non-null. Each local stays in scope down to the final constructor call, which
         // is why every found view is declared at its own level.
         if ((arrowImage = (ImageView)ViewBindings.findChildViewById(view, R.id.r2)) != null) {
            ImageView bannerImage;
            if ((bannerImage = (ImageView)ViewBindings.findChildViewById(view, R.id.o2)) != null) {
               ImageView avatarImage;
               if ((avatarImage = (ImageView)ViewBindings.findChildViewById(view, R.id.p2)) != null) {
                  ImageView badgeImage;
                  if ((badgeImage = (ImageView)ViewBindings.findChildViewById(view, R.id.s2)) != null) {
                     ImageView backgroundImage;
                     if ((backgroundImage = (ImageView)ViewBindings.findChildViewById(view, R.id.t2)) != null) {
                        ImageView closeImage;
                        if ((closeImage = (ImageView)ViewBindings.findChildViewById(view, R.id.q2)) != null) {
                           ImageView cornerImage;
                           if ((cornerImage = (ImageView)ViewBindings.findChildViewById(view, R.id.u2)) != null) {
                              ImageView checkImage;
                              if ((checkImage = (ImageView)ViewBindings.findChildViewById(view, R.id.w2)) != null) {
                                 ImageView frameImage;
                                 if ((frameImage = (ImageView)ViewBindings.findChildViewById(view, R.id.v2)) != null) {
                                    ImageView logoImage;
                                    if ((logoImage = (ImageView)ViewBindings.findChildViewById(view, R.id.X2)) != null) {
                                       ImageView overlayImage;
                                       if ((overlayImage = (ImageView)ViewBindings.findChildViewById(view, R.id.k3)) != null) {
                                          ImageView playImage;
                                          if ((playImage = (ImageView)ViewBindings.findChildViewById(view, R.id.t3)) != null) {
                                             ImageView pinImage;
                                             if ((pinImage = (ImageView)ViewBindings.findChildViewById(view, R.id.y3)) != null) {
                                                ImageView ribbonImage;
                                                if ((ribbonImage = (ImageView)ViewBindings.findChildViewById(view, R.id.E3)) != null) {
                                                   ImageView starImage;
                                                   // The order here is the nesting order, not
                                                   // resource-name order; the star check (u5) comes
                                                   // before the thumbnail check (P4). If both IDs are
                                                   // absent, the u5 check fails first, missingId
                                                   // becomes u5, and P4 is never searched or reported.
                                                   if ((starImage = (ImageView)ViewBindings.findChildViewById(view, R.id.u5)) != null) {
                                                      ImageView thumbnailImage;
                                                      if ((thumbnailImage = (ImageView)ViewBindings.findChildViewById(view, R.id.P4)) != null) {
                                                         ImageView stickerImage;
                                                         if ((stickerImage = (ImageView)ViewBindings.findChildViewById(view, R.id.a5)) != null) {
                                                            ImageView shadowImage;
                                                            if ((shadowImage = (ImageView)ViewBindings.findChildViewById(view, R.id.z5)) != null) {
                                                               ImageView heartImage;
                                                               if ((heartImage = (ImageView)ViewBindings.findChildViewById(view, R.id.n5)) != null) {
                                                                  ImageView iconImage;
                                                                  if ((iconImage = (ImageView)ViewBindings.findChildViewById(view, R.id.s5)) != null) {
                                                                     AppCompatImageView menuImage;
                                                                     if ((menuImage = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.r5)) != null) {
                                                                        LinearLayout topLayout;
                                                                        // The three LinearLayout rows are looked up next. A
                                                                        // child with the right ID but a different class
                                                                        // throws ClassCastException at the cast, and bind
                                                                        // does not catch it.
                                                                        if ((topLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.r6)) != null) {
                                                                           LinearLayout middleLayout;
                                                                           if ((middleLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.z7)) != null) {
                                                                              LinearLayout bottomLayout;
                                                                              if ((bottomLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.Z7)) != null) {
                                                                                 // The root is cast here, only after the lookups from
                                                                                 // S through Z7 have succeeded. A root that is not a
                                                                                 // RelativeLayout therefore fails with
                                                                                 // ClassCastException only when every earlier ID is
                                                                                 // present; otherwise the missing-view error is
                                                                                 // thrown first. This same reference later fills both
                                                                                 // rootView and leftPanel.
                                                                                 RelativeLayout root = (RelativeLayout)view;
                                                                                 RelativeLayout rightPanel;
                                                                                 // The panel lookups start here with K9, and there is
                                                                                 // no lookup for leftPanel anywhere in this chain.
                                                                                 if ((rightPanel = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.K9)) != null) {
                                                                                    RelativeLayout centerPanel;
                                                                                    if ((centerPanel = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.L9)) != null) {
                                                                                       RelativeLayout topPanel;
                                                                                       if ((topPanel = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.M9)) != null) {
                                                                                          RelativeLayout bottomPanel;
                                                                                          if ((bottomPanel = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.N9)) != null) {
                                                                                             RelativeLayout footerPanel;
                                                                                             if ((footerPanel = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.Q9)) != null) {
                                                                                                RelativeLayout headerPanel;
                                                                                                if ((headerPanel = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.S9)) != null) {
                                                                                                   RelativeLayout contentPanel;
                                                                                                   if ((contentPanel = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.U9)) != null) {
                                                                                                      RelativeLayout toolPanel;
                                                                                                      if ((toolPanel = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.W9)) != null) {
                                                                                                         RelativeLayout sidePanel;
                                                                                                         if ((sidePanel = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.Y9)) != null) {
                                                                                                            RelativeLayout overlayPanel;
                                                                                                            if ((overlayPanel = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.aa)) != null) {
                                                                                                               ScrollView contentScroll;
                                                                                                               if ((contentScroll = (ScrollView)ViewBindings.findChildViewById(view, R.id.Na)) != null) {
                                                                                                                  View dividerView;
                                                                                                                  if ((dividerView = ViewBindings.findChildViewById(view, R.id.Wb)) != null) {
                                                                                                                     TextView titleText;
                                                                                                                     // The text views are checked from wc through ig, and
                                                                                                                     // only the spacer comes after them. As at every
                                                                                                                     // level, the cast runs only on a non-null result, so
                                                                                                                     // absence and a wrong class give different
                                                                                                                     // exceptions.
                                                                                                                     if ((titleText = (TextView)ViewBindings.findChildViewById(view, R.id.wc)) != null) {
                                                                                                                        TextView subtitleText;
                                                                                                                        if ((subtitleText = (TextView)ViewBindings.findChildViewById(view, R.id.Vc)) != null) {
                                                                                                                           TextView dateText;
                                                                                                                           if ((dateText = (TextView)ViewBindings.findChildViewById(view, R.id.Af)) != null) {
                                                                                                                              TextView priceText;
                                                                                                                              if ((priceText = (TextView)ViewBindings.findChildViewById(view, R.id.Hf)) != null) {
                                                                                                                                 TextView descriptionText;
                                                                                                                                 if ((descriptionText = (TextView)ViewBindings.findChildViewById(view, R.id.Vf)) != null) {
                                                                                                                                    TextView captionText;
                                                                                                                                    if ((captionText = (TextView)ViewBindings.findChildViewById(view, R.id.Xf)) != null) {
                                                                                                                                       TextView labelText;
                                                                                                                                       if ((labelText = (TextView)ViewBindings.findChildViewById(view, R.id.Zf)) != null) {
                                                                                                                                          TextView valueText;
                                                                                                                                          if ((valueText = (TextView)ViewBindings.findChildViewById(view, R.id.bg)) != null) {
                                                                                                                                             TextView countText;
                                                                                                                                             if ((countText = (TextView)ViewBindings.findChildViewById(view, R.id.eg)) != null) {
                                                                                                                                                TextView statusText;
                                                                                                                                                if ((statusText = (TextView)ViewBindings.findChildViewById(view, R.id.hg)) != null) {
                                                                                                                                                   TextView hintText;
                                                                                                                                                   if ((hintText = (TextView)ViewBindings.findChildViewById(view, R.id.ig)) != null) {
                                                                                                                                                      View spacerView;
                                                                                                                                                      // This is the last lookup. Only here does the walk
                                                                                                                                                      // reach the success path, and the binding is built
                                                                                                                                                      // in one call, so no partly filled object is ever
                                                                                                                                                      // created.
                                                                                                                                                      if ((spacerView = ViewBindings.findChildViewById(view, R.id.kh)) != null) {
                                                                                                                                                         // The root appears twice in the argument list: as
                                                                                                                                                         // rootView and again in the leftPanel slot, right
                                                                                                                                                         // after bottomLayout. Apart from that extra root,
                                                                                                                                                         // the arguments follow the lookup order exactly.
                                                                                                                                                         return new MainMenuBinding(root, shareButton, arrowImage, bannerImage, avatarImage, badgeImage, backgroundImage, closeImage, cornerImage, checkImage, frameImage, logoImage, overlayImage, playImage, pinImage, ribbonImage, starImage, thumbnailImage, stickerImage, shadowImage, heartImage, iconImage, menuImage, topLayout, middleLayout, bottomLayout, root, rightPanel, centerPanel, topPanel, bottomPanel, footerPanel, headerPanel, contentPanel, toolPanel, sidePanel, overlayPanel, contentScroll, dividerView, titleText, subtitleText, dateText, priceText, descriptionText, captionText, labelText, valueText, countText, statusText, hintText, spacerView);
                                                                                                                                                      }

                                                                                                                                                      // This line is reached when the spacer lookup (kh)
                                                                                                                                                      // fails, because the innermost if has no else and
                                                                                                                                                      // control falls through. Each enclosing else below
                                                                                                                                                      // records the ID whose lookup failed at its own
                                                                                                                                                      // level, and every failure path then meets at the
                                                                                                                                                      // single throw after the nest.
                                                                                                                                                      missingId = R.id.kh;
                                                                                                                                                   } else {
                                                                                                                                                      missingId = R.id.ig;
                                                                                                                                                   }
                                                                                                                                                } else {
                                                                                                                                                   missingId = R.id.hg;
                                                                                                                                                }
                                                                                                                                             } else {
                                                                                                                                                missingId = R.id.eg;
                                                                                                                                             }
                                                                                                                                          } else {
                                                                                                                                             missingId = R.id.bg;
                                                                                                                                          }
                                                                                                                                       } else {
                                                                                                                                          missingId = R.id.Zf;
                                                                                                                                       }
                                                                                                                                    } else {
                                                                                                                                       missingId = R.id.Xf;
                                                                                                                                    }
                                                                                                                                 } else {
                                                                                                                                    missingId = R.id.Vf;
                                                                                                                                 }
                                                                                                                              } else {
                                                                                                                                 missingId = R.id.Hf;
                                                                                                                              }
                                                                                                                           } else {
                                                                                                                              missingId = R.id.Af;
                                                                                                                           }
                                                                                                                        } else {
                                                                                                                           missingId = R.id.Vc;
                                                                                                                        }
                                                                                                                     } else {
                                                                                                                        missingId = R.id.wc;
                                                                                                                     }
                                                                                                                  } else {
                                                                                                                     missingId = R.id.Wb;
                                                                                                                  }
                                                                                                               } else {
                                                                                                                  missingId = R.id.Na;
                                                                                                               }
                                                                                                            } else {
                                                                                                               missingId = R.id.aa;
                                                                                                            }
                                                                                                         } else {
                                                                                                            missingId = R.id.Y9;
                                                                                                         }
                                                                                                      } else {
                                                                                                         missingId = R.id.W9;
                                                                                                      }
                                                                                                   } else {
                                                                                                      missingId = R.id.U9;
                                                                                                   }
                                                                                                } else {
                                                                                                   missingId = R.id.S9;
                                                                                                }
                                                                                             } else {
                                                                                                missingId = R.id.Q9;
                                                                                             }
                                                                                          } else {
                                                                                             missingId = R.id.N9;
                                                                                          }
                                                                                       } else {
                                                                                          missingId = R.id.M9;
                                                                                       }
                                                                                    } else {
                                                                                       missingId = R.id.L9;
                                                                                    }
                                                                                 } else {
                                                                                    missingId = R.id.K9;
                                                                                 }
                                                                              } else {
                                                                                 missingId = R.id.Z7;
                                                                              }
                                                                           } else {
                                                                              missingId = R.id.z7;
                                                                           }
                                                                        } else {
                                                                           missingId = R.id.r6;
                                                                        }
                                                                     } else {
                                                                        missingId = R.id.r5;
                                                                     }
                                                                  } else {
                                                                     missingId = R.id.s5;
                                                                  }
                                                               } else {
                                                                  missingId = R.id.n5;
                                                               }
                                                            } else {
                                                               missingId = R.id.z5;
                                                            }
                                                         } else {
                                                            missingId = R.id.a5;
                                                         }
                                                      } else {
                                                         missingId = R.id.P4;
                                                      }
                                                   } else {
                                                      missingId = R.id.u5;
                                                   }
                                                } else {
                                                   missingId = R.id.E3;
                                                }
                                             } else {
                                                missingId = R.id.y3;
                                             }
                                          } else {
                                             missingId = R.id.t3;
                                          }
                                       } else {
                                          missingId = R.id.k3;
                                       }
                                    } else {
                                       missingId = R.id.X2;
                                    }
                                 } else {
                                    missingId = R.id.v2;
                                 }
                              } else {
                                 missingId = R.id.w2;
                              }
                           } else {
                              missingId = R.id.u2;
                           }
                        } else {
                           missingId = R.id.q2;
                        }
                     } else {
                        missingId = R.id.t2;
                     }
                  } else {
                     missingId = R.id.s2;
                  }
               } else {
                  missingId = R.id.p2;
               }
            } else {
               missingId = R.id.o2;
            }
         } else {
            missingId = R.id.r2;
         }
      } else {
         // This is the outermost failure: there is no child with ID S, the first ID searched.
         missingId = R.id.S;
      }

      // The message is built from the resource name of missingId. For example, a missing r2 gives
      // "Missing required view with ID: " followed by the full name getResourceName returns for
      // r2. Throwing instead of returning null means callers never get a partial binding and need
      // no null check on the result.
      String resourceName = view.getResources().getResourceName(missingId);
      StringBuilder message = new StringBuilder();
      message.append("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   /**
    * Inflates layout U and passes parent so the root gets layout parameters generated by that
    * parent, but does not attach during inflation. Attaching separately means bind always receives
    * the layout root, not the parent that LayoutInflater returns when it attaches. When
    * attachToParent is true, parent must be non-null or addView throws NullPointerException.
    */
   @NonNull
   public static MainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.U, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      // bind runs after any attaching, so a layout that lacks a required ID is already in the
      // parent when the exception is thrown.
      return bind(view);
   }

   /**
    * Returns the root passed to bind, which is the same object exposed as leftPanel.
    */
   @NonNull
   public RelativeLayout getRootView() {
      return this.rootView;
   }
}
