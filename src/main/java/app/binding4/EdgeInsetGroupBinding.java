/*
 * Holds typed references to the views of a layout whose root is a FrameLayout: a Flow, six Groups,
 * an inner ConstraintLayout, seven image views, nine text views, seven plain views and a
 * WindowInsetPlaceView. The inflate overloads inflate the layout and pass it to bind. bind checks
 * all thirty-two required children one after another, nesting each next lookup inside the success
 * branch of the one before. The first miss records its id and ends in a single
 * NullPointerException, and only a full set reaches the constructor.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;

/**
 * Instances come from bind, or from the public constructor with views the caller has already
 * found. No field changes after construction.
 */
public final class EdgeInsetGroupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final Flow flow;
    /**
     * cgEmail through cgWechat are filled from the six Group lookups, which run in ascending id
     * order. All six must exist for bind to succeed.
     */
    @NonNull
    public final Group cgEmail;
    @NonNull
    public final Group cgFacebook;
    @NonNull
    public final Group cgGoogle;
    @NonNull
    public final Group cgPhoneNumber;
    @NonNull
    public final Group cgQq;
    @NonNull
    public final Group cgWechat;
    /**
     * Distinct from root: content is a child ConstraintLayout found by id, while root is the
     * FrameLayout passed to bind.
     */
    @NonNull
    public final ConstraintLayout content;
    /**
     * bind passes the root FrameLayout for this field as well, so container and root are the same
     * object.
     */
    @NonNull
    public final FrameLayout container;
    /**
     * ivClose is the first image view looked up, so its absence is the first possible miss after
     * the root has been cast.
     */
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView image2;
    @NonNull
    public final AppCompatImageView image3;
    @NonNull
    public final AppCompatImageView image4;
    @NonNull
    public final AppCompatImageView image5;
    @NonNull
    public final AppCompatImageView image6;
    @NonNull
    public final AppCompatImageView image7;
    @NonNull
    public final CommonTextView tvLogout;
    @NonNull
    public final CommonTextView text2;
    @NonNull
    public final CommonTextView text3;
    @NonNull
    public final CommonTextView text4;
    @NonNull
    public final CommonTextView text5;
    @NonNull
    public final CommonTextView text6;
    @NonNull
    public final CommonTextView text7;
    @NonNull
    public final CommonTextView text8;
    @NonNull
    public final CommonTextView text9;
    /**
     * vClose, the five fields after it and extraView7 are typed only as View, so callers must cast
     * them to reach any subclass methods.
     */
    @NonNull
    public final View vClose;
    @NonNull
    public final View vEmail;
    @NonNull
    public final View vFacebook;
    @NonNull
    public final View vGoogle;
    @NonNull
    public final View vQq;
    @NonNull
    public final View vWechat;
    @NonNull
    public final View extraView7;
    /**
     * Last of the required children checked by bind. A miss here is reported only after the other
     * thirty-one have been found.
     */
    @NonNull
    public final WindowInsetPlaceView insetPlace;

    /**
     * Arguments map to fields by position. With thirty-four parameters and long runs of one type,
     * swapping two of the same type still compiles, so callers must follow the field order.
     */
    public EdgeInsetGroupBinding(@NonNull FrameLayout frameLayout, @NonNull Flow flow, @NonNull Group group, @NonNull Group group2, @NonNull Group group3, @NonNull Group group4, @NonNull Group group5, @NonNull Group group6, @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout2, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView appCompatImageView4, @NonNull AppCompatImageView appCompatImageView5, @NonNull AppCompatImageView appCompatImageView6, @NonNull AppCompatImageView appCompatImageView7, @NonNull CommonTextView commonTextView, @NonNull CommonTextView commonTextView2, @NonNull CommonTextView commonTextView3, @NonNull CommonTextView commonTextView4, @NonNull CommonTextView commonTextView5, @NonNull CommonTextView commonTextView6, @NonNull CommonTextView commonTextView7, @NonNull CommonTextView commonTextView8, @NonNull CommonTextView commonTextView9, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull WindowInsetPlaceView windowInsetPlaceView) {
        this.root = frameLayout;
        this.flow = flow;
        this.cgEmail = group;
        this.cgFacebook = group2;
        this.cgGoogle = group3;
        this.cgPhoneNumber = group4;
        this.cgQq = group5;
        this.cgWechat = group6;
        this.content = constraintLayout;
        this.container = frameLayout2;
        this.ivClose = appCompatImageView;
        this.image2 = appCompatImageView2;
        this.image3 = appCompatImageView3;
        this.image4 = appCompatImageView4;
        this.image5 = appCompatImageView5;
        this.image6 = appCompatImageView6;
        this.image7 = appCompatImageView7;
        this.tvLogout = commonTextView;
        this.text2 = commonTextView2;
        this.text3 = commonTextView3;
        this.text4 = commonTextView4;
        this.text5 = commonTextView5;
        this.text6 = commonTextView6;
        this.text7 = commonTextView7;
        this.text8 = commonTextView8;
        this.text9 = commonTextView9;
        this.vClose = view;
        this.vEmail = view2;
        this.vFacebook = view3;
        this.vGoogle = view4;
        this.vQq = view5;
        this.vWechat = view6;
        this.extraView7 = view7;
        this.insetPlace = windowInsetPlaceView;
    }

    // Looks up every required child; id holds the view id reported when one is missing.
    @NonNull
    public static EdgeInsetGroupBinding bind(@NonNull View view) {
        // Seeded with the Flow's id, the first one checked. A miss on that lookup skips every else
        // branch below and leaves this value for the throw.
        int id = 2131296506;
        // findChildViewById walks the root's children and their descendants but never matches the
        // root itself. If view is not a ViewGroup it returns null, so this first lookup fails and
        // the Flow id is reported.
        Flow flow = (Flow) ViewBindings.findChildViewById(view, 2131296506);
        if (flow != null) {
            // A view of another class under one of the Group ids throws ClassCastException at the
            // cast, not the missing-view exception. The ids checked rise steadily from the first
            // lookup to the last.
            Group group = (Group) ViewBindings.findChildViewById(view, 2131296533);
            if (group != null) {
                Group group2 = (Group) ViewBindings.findChildViewById(view, 2131296535);
                if (group2 != null) {
                    Group group3 = (Group) ViewBindings.findChildViewById(view, 2131296543);
                    if (group3 != null) {
                        Group group4 = (Group) ViewBindings.findChildViewById(view, 2131296558);
                        if (group4 != null) {
                            Group group5 = (Group) ViewBindings.findChildViewById(view, 2131296559);
                            if (group5 != null) {
                                Group group6 = (Group) ViewBindings.findChildViewById(view, 2131296581);
                                if (group6 != null) {
                                    // The inner ConstraintLayout for content, which must be found
                                    // before the root is cast on the next line.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296831);
                                    if (constraintLayout != null) {
                                        // The root is cast here, partway through the chain rather
                                        // than at the constructor call. A root that is not a
                                        // FrameLayout therefore throws ClassCastException once the
                                        // first eight lookups succeed, before any image view is
                                        // looked up.
                                        FrameLayout frameLayout = (FrameLayout) view;
                                        // Seven AppCompatImageView lookups follow, filling ivClose
                                        // and then image2 through image7 in the order written.
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297346);
                                        if (appCompatImageView != null) {
                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297400);
                                            if (appCompatImageView2 != null) {
                                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297416);
                                                if (appCompatImageView3 != null) {
                                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297462);
                                                    if (appCompatImageView4 != null) {
                                                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297598);
                                                        if (appCompatImageView5 != null) {
                                                            AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297630);
                                                            if (appCompatImageView6 != null) {
                                                                AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297806);
                                                                if (appCompatImageView7 != null) {
                                                                    // Nine CommonTextView lookups follow, for tvLogout
                                                                    // and text2 through text9. Each failure branch
                                                                    // further down sets the id of the lookup it guards.
                                                                    CommonTextView commonTextView = (CommonTextView) ViewBindings.findChildViewById(view, 2131298974);
                                                                    if (commonTextView != null) {
                                                                        CommonTextView commonTextView2 = (CommonTextView) ViewBindings.findChildViewById(view, 2131298999);
                                                                        if (commonTextView2 != null) {
                                                                            CommonTextView commonTextView3 = (CommonTextView) ViewBindings.findChildViewById(view, 2131299067);
                                                                            if (commonTextView3 != null) {
                                                                                CommonTextView commonTextView4 = (CommonTextView) ViewBindings.findChildViewById(view, 2131299179);
                                                                                if (commonTextView4 != null) {
                                                                                    CommonTextView commonTextView5 = (CommonTextView) ViewBindings.findChildViewById(view, 2131299311);
                                                                                    if (commonTextView5 != null) {
                                                                                        CommonTextView commonTextView6 = (CommonTextView) ViewBindings.findChildViewById(view, 2131299345);
                                                                                        if (commonTextView6 != null) {
                                                                                            CommonTextView commonTextView7 = (CommonTextView) ViewBindings.findChildViewById(view, 2131299502);
                                                                                            if (commonTextView7 != null) {
                                                                                                // The same id is bound to text5 in the avatar header
                                                                                                // and to tvChatNotificationsSubtitle in the text row
                                                                                                // binding. findChildViewById searches only under
                                                                                                // this root, so each layout resolves it separately.
                                                                                                CommonTextView commonTextView8 = (CommonTextView) ViewBindings.findChildViewById(view, 2131299539);
                                                                                                if (commonTextView8 != null) {
                                                                                                    CommonTextView commonTextView9 = (CommonTextView) ViewBindings.findChildViewById(view, 2131299619);
                                                                                                    if (commonTextView9 != null) {
                                                                                                        // The seven plain View lookups have no cast, so only
                                                                                                        // absence can fail them. They fill vClose, vEmail,
                                                                                                        // vFacebook, vGoogle, vQq, vWechat and extraView7 in
                                                                                                        // that order.
                                                                                                        View viewFindViewById = ViewBindings.findChildViewById(view, 2131299672);
                                                                                                        if (viewFindViewById != null) {
                                                                                                            View viewFindViewById2 = ViewBindings.findChildViewById(view, 2131299688);
                                                                                                            if (viewFindViewById2 != null) {
                                                                                                                View viewFindViewById3 = ViewBindings.findChildViewById(view, 2131299689);
                                                                                                                if (viewFindViewById3 != null) {
                                                                                                                    View viewFindViewById4 = ViewBindings.findChildViewById(view, 2131299693);
                                                                                                                    if (viewFindViewById4 != null) {
                                                                                                                        View viewFindViewById5 = ViewBindings.findChildViewById(view, 2131299717);
                                                                                                                        if (viewFindViewById5 != null) {
                                                                                                                            View viewFindViewById6 = ViewBindings.findChildViewById(view, 2131299720);
                                                                                                                            if (viewFindViewById6 != null) {
                                                                                                                                // extraView7 is filled from this last plain View
                                                                                                                                // lookup, just before the inset view.
                                                                                                                                View viewFindViewById7 = ViewBindings.findChildViewById(view, 2131299744);
                                                                                                                                if (viewFindViewById7 != null) {
                                                                                                                                    // The final lookup; reaching the constructor needs
                                                                                                                                    // all thirty-two children found.
                                                                                                                                    WindowInsetPlaceView windowInsetPlaceView = (WindowInsetPlaceView) ViewBindings.findChildViewById(view, 2131299882);
                                                                                                                                    if (windowInsetPlaceView != null) {
                                                                                                                                        // frameLayout is passed twice, as root and as
                                                                                                                                        // container. The other arguments follow the order in
                                                                                                                                        // which they were found.
                                                                                                                                        return new EdgeInsetGroupBinding(frameLayout, flow, group, group2, group3, group4, group5, group6, constraintLayout, frameLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatImageView7, commonTextView, commonTextView2, commonTextView3, commonTextView4, commonTextView5, commonTextView6, commonTextView7, commonTextView8, commonTextView9, viewFindViewById, viewFindViewById2, viewFindViewById3, viewFindViewById4, viewFindViewById5, viewFindViewById6, viewFindViewById7, windowInsetPlaceView);
                                                                                                                                    }
                                                                                                                                    // Set when every lookup except the
                                                                                                                                    // WindowInsetPlaceView succeeded, so the message
                                                                                                                                    // names that id.
                                                                                                                                    id = 2131299882;
                                                                                                                                } else {
                                                                                                                                    // The lookup for extraView7 failed after the six
                                                                                                                                    // preceding plain views were found.
                                                                                                                                    id = 2131299744;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                id = 2131299720;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = 2131299717;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = 2131299693;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = 2131299689;
                                                                                                                }
                                                                                                            } else {
                                                                                                                // vEmail is missing, with vClose and every earlier
                                                                                                                // child found.
                                                                                                                id = 2131299688;
                                                                                                            }
                                                                                                        } else {
                                                                                                            // Worked case: the Flow, Groups, content, image
                                                                                                            // views and text views are all found, but vClose is
                                                                                                            // missing. Control skips to this else, id becomes
                                                                                                            // the vClose id, and control falls out of every
                                                                                                            // enclosing if to the throw below.
                                                                                                            id = 2131299672;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = 2131299619;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = 2131299539;
                                                                                                }
                                                                                            } else {
                                                                                                id = 2131299502;
                                                                                            }
                                                                                        } else {
                                                                                            id = 2131299345;
                                                                                        }
                                                                                    } else {
                                                                                        id = 2131299311;
                                                                                    }
                                                                                } else {
                                                                                    id = 2131299179;
                                                                                }
                                                                            } else {
                                                                                // Here tvLogout and text2 were found, and text3's
                                                                                // lookup failed.
                                                                                id = 2131299067;
                                                                            }
                                                                        } else {
                                                                            id = 2131298999;
                                                                        }
                                                                    } else {
                                                                        // tvLogout is missing after all seven image views
                                                                        // were found.
                                                                        id = 2131298974;
                                                                    }
                                                                } else {
                                                                    // image7 is missing; the Flow, all Groups, content
                                                                    // and six image views were found.
                                                                    id = 2131297806;
                                                                }
                                                            } else {
                                                                id = 2131297630;
                                                            }
                                                        } else {
                                                            id = 2131297598;
                                                        }
                                                    } else {
                                                        id = 2131297462;
                                                    }
                                                } else {
                                                    id = 2131297416;
                                                }
                                            } else {
                                                id = 2131297400;
                                            }
                                        } else {
                                            // Reached with content found and the root already
                                            // cast, but ivClose missing.
                                            id = 2131297346;
                                        }
                                    } else {
                                        // Reached when only the Flow and the six Groups were
                                        // found. The root has not been cast yet, so a
                                        // non-FrameLayout root still reports the missing content
                                        // id rather than a cast error.
                                        id = 2131296831;
                                    }
                                } else {
                                    // Reached when the first five Groups exist but cgWechat does
                                    // not.
                                    id = 2131296581;
                                }
                            } else {
                                id = 2131296559;
                            }
                        } else {
                            id = 2131296558;
                        }
                    } else {
                        id = 2131296543;
                    }
                } else {
                    id = 2131296535;
                }
            } else {
                // Outermost else: the Flow was found but the first Group was not.
                id = 2131296533;
            }
        }
        // One throw serves all thirty-two lookups. getResourceName builds a readable name for the
        // recorded id, and itself throws Resources.NotFoundException if the id is unknown to these
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static EdgeInsetGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the inflated root is returned unattached and without layout
        // params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EdgeInsetGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. The parent supplies layout
        // params for the root, but the view is added only by the explicit addView below.
        View viewInflate = layoutInflater.inflate(2131493069, viewGroup, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and viewGroup is null.
            viewGroup.addView(viewInflate);
        }
        // bind runs after any addView, so if a child is missing the exception is thrown with the
        // view already in viewGroup.
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout passed to bind; container holds the same object.
        return this.root;
    }
}
