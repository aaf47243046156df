package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;

/**
 * Binding for one layout: the root plus one final reference per child view. bind only builds it
 * after every child lookup has returned non-null.
 */
public final class EdgeInsetGroupBinding implements m1.a_2 {
    @i.N_2
    public final FrameLayout root;
    @i.N_2
    public final Flow flow;
    @i.N_2
    public final Group cgEmail;
    @i.N_2
    public final Group cgFacebook;
    @i.N_2
    public final Group cgGoogle;
    @i.N_2
    public final Group cgPhoneNumber;
    @i.N_2
    public final Group cgQq;
    @i.N_2
    public final Group cgWechat;
    @i.N_2
    public final ConstraintLayout content;
    /**
     * When built by bind this is the same object as root, because the root FrameLayout is passed
     * for both parameters.
     */
    @i.N_2
    public final FrameLayout container;
    @i.N_2
    public final AppCompatImageView ivClose;
    @i.N_2
    public final AppCompatImageView image2;
    @i.N_2
    public final AppCompatImageView image3;
    @i.N_2
    public final AppCompatImageView image4;
    @i.N_2
    public final AppCompatImageView image5;
    @i.N_2
    public final AppCompatImageView image6;
    @i.N_2
    public final AppCompatImageView image7;
    @i.N_2
    public final CommonTextView tvLogout;
    @i.N_2
    public final CommonTextView text2;
    @i.N_2
    public final CommonTextView text3;
    @i.N_2
    public final CommonTextView text4;
    @i.N_2
    public final CommonTextView text5;
    @i.N_2
    public final CommonTextView text6;
    @i.N_2
    public final CommonTextView text7;
    @i.N_2
    public final CommonTextView text8;
    @i.N_2
    public final CommonTextView text9;
    @i.N_2
    public final View vClose;
    @i.N_2
    public final View vEmail;
    @i.N_2
    public final View vFacebook;
    @i.N_2
    public final View vGoogle;
    @i.N_2
    public final View vQq;
    @i.N_2
    public final View vWechat;
    @i.N_2
    public final View extraView7;
    @i.N_2
    public final WindowInsetPlaceView insetPlace;

    /**
     * Argument order must match the call in bind. Many neighbours share a type (six Groups, seven
     * images, nine texts, seven Views), so a swap still compiles and quietly binds the wrong view.
     */
    public EdgeInsetGroupBinding(@i.N_2 FrameLayout frameLayout, @i.N_2 Flow flow, @i.N_2 Group group, @i.N_2 Group group2, @i.N_2 Group group3, @i.N_2 Group group4, @i.N_2 Group group5, @i.N_2 Group group6, @i.N_2 ConstraintLayout constraintLayout, @i.N_2 FrameLayout frameLayout2, @i.N_2 AppCompatImageView appCompatImageView, @i.N_2 AppCompatImageView appCompatImageView2, @i.N_2 AppCompatImageView appCompatImageView3, @i.N_2 AppCompatImageView appCompatImageView4, @i.N_2 AppCompatImageView appCompatImageView5, @i.N_2 AppCompatImageView appCompatImageView6, @i.N_2 AppCompatImageView appCompatImageView7, @i.N_2 CommonTextView commonTextView, @i.N_2 CommonTextView commonTextView2, @i.N_2 CommonTextView commonTextView3, @i.N_2 CommonTextView commonTextView4, @i.N_2 CommonTextView commonTextView5, @i.N_2 CommonTextView commonTextView6, @i.N_2 CommonTextView commonTextView7, @i.N_2 CommonTextView commonTextView8, @i.N_2 CommonTextView commonTextView9, @i.N_2 View view, @i.N_2 View view2, @i.N_2 View view3, @i.N_2 View view4, @i.N_2 View view5, @i.N_2 View view6, @i.N_2 View view7, @i.N_2 WindowInsetPlaceView windowInsetPlaceView) {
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

    // Looks up every required child; i holds the id reported when one is missing.
    @i.N_2
    public static EdgeInsetGroupBinding bind(@i.N_2 View view) {
        // Starts at the first id because a miss on the first lookup goes straight to the throw,
        // with no else branch to set it.
        int i = 2131296506;
        // Lookups run in this fixed order and stop at the first miss. Only one id is ever
        // reported, even when several children are absent.
        Flow flow = (Flow) m1.b_2.a(view, 2131296506);
        if (flow != null) {
            Group group = (Group) m1.b_2.a(view, 2131296533);
            if (group != null) {
                Group group2 = (Group) m1.b_2.a(view, 2131296535);
                if (group2 != null) {
                    Group group3 = (Group) m1.b_2.a(view, 2131296543);
                    if (group3 != null) {
                        Group group4 = (Group) m1.b_2.a(view, 2131296558);
                        if (group4 != null) {
                            Group group5 = (Group) m1.b_2.a(view, 2131296559);
                            if (group5 != null) {
                                Group group6 = (Group) m1.b_2.a(view, 2131296581);
                                if (group6 != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) m1.b_2.a(view, 2131296831);
                                    if (constraintLayout != null) {
                                        // The root is cast rather than looked up. A root that is
                                        // not a FrameLayout throws ClassCastException here, but
                                        // only after the eight lookups above have succeeded.
                                        FrameLayout frameLayout = (FrameLayout) view;
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) m1.b_2.a(view, 2131297346);
                                        if (appCompatImageView != null) {
                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) m1.b_2.a(view, 2131297400);
                                            if (appCompatImageView2 != null) {
                                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) m1.b_2.a(view, 2131297416);
                                                if (appCompatImageView3 != null) {
                                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) m1.b_2.a(view, 2131297462);
                                                    if (appCompatImageView4 != null) {
                                                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) m1.b_2.a(view, 2131297598);
                                                        if (appCompatImageView5 != null) {
                                                            AppCompatImageView appCompatImageView6 = (AppCompatImageView) m1.b_2.a(view, 2131297630);
                                                            if (appCompatImageView6 != null) {
                                                                AppCompatImageView appCompatImageView7 = (AppCompatImageView) m1.b_2.a(view, 2131297806);
                                                                if (appCompatImageView7 != null) {
                                                                    CommonTextView commonTextView = (CommonTextView) m1.b_2.a(view, 2131298974);
                                                                    if (commonTextView != null) {
                                                                        CommonTextView commonTextView2 = (CommonTextView) m1.b_2.a(view, 2131298999);
                                                                        if (commonTextView2 != null) {
                                                                            CommonTextView commonTextView3 = (CommonTextView) m1.b_2.a(view, 2131299067);
                                                                            if (commonTextView3 != null) {
                                                                                CommonTextView commonTextView4 = (CommonTextView) m1.b_2.a(view, 2131299179);
                                                                                if (commonTextView4 != null) {
                                                                                    CommonTextView commonTextView5 = (CommonTextView) m1.b_2.a(view, 2131299311);
                                                                                    if (commonTextView5 != null) {
                                                                                        CommonTextView commonTextView6 = (CommonTextView) m1.b_2.a(view, 2131299345);
                                                                                        if (commonTextView6 != null) {
                                                                                            CommonTextView commonTextView7 = (CommonTextView) m1.b_2.a(view, 2131299502);
                                                                                            if (commonTextView7 != null) {
                                                                                                CommonTextView commonTextView8 = (CommonTextView) m1.b_2.a(view, 2131299539);
                                                                                                if (commonTextView8 != null) {
                                                                                                    CommonTextView commonTextView9 = (CommonTextView) m1.b_2.a(view, 2131299619);
                                                                                                    if (commonTextView9 != null) {
                                                                                                        View viewFindViewById = m1.b_2.a(view, 2131299672);
                                                                                                        if (viewFindViewById != null) {
                                                                                                            View viewFindViewById2 = m1.b_2.a(view, 2131299688);
                                                                                                            if (viewFindViewById2 != null) {
                                                                                                                View viewFindViewById3 = m1.b_2.a(view, 2131299689);
                                                                                                                if (viewFindViewById3 != null) {
                                                                                                                    View viewFindViewById4 = m1.b_2.a(view, 2131299693);
                                                                                                                    if (viewFindViewById4 != null) {
                                                                                                                        View viewFindViewById5 = m1.b_2.a(view, 2131299717);
                                                                                                                        if (viewFindViewById5 != null) {
                                                                                                                            View viewFindViewById6 = m1.b_2.a(view, 2131299720);
                                                                                                                            if (viewFindViewById6 != null) {
                                                                                                                                View viewFindViewById7 = m1.b_2.a(view, 2131299744);
                                                                                                                                if (viewFindViewById7 != null) {
                                                                                                                                    WindowInsetPlaceView windowInsetPlaceView = (WindowInsetPlaceView) m1.b_2.a(view, 2131299882);
                                                                                                                                    if (windowInsetPlaceView != null) {
                                                                                                                                        // Arguments follow the constructor order.
                                                                                                                                        // frameLayout appears twice and fills both root and
                                                                                                                                        // container.
                                                                                                                                        return new EdgeInsetGroupBinding(frameLayout, flow, group, group2, group3, group4, group5, group6, constraintLayout, frameLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatImageView7, commonTextView, commonTextView2, commonTextView3, commonTextView4, commonTextView5, commonTextView6, commonTextView7, commonTextView8, commonTextView9, viewFindViewById, viewFindViewById2, viewFindViewById3, viewFindViewById4, viewFindViewById5, viewFindViewById6, viewFindViewById7, windowInsetPlaceView);
                                                                                                                                    }
                                                                                                                                    // Each else records the id whose lookup failed at
                                                                                                                                    // that depth. A new child needs both a nested check
                                                                                                                                    // and its own matching else, or the exception names
                                                                                                                                    // the wrong view.
                                                                                                                                    i = 2131299882;
                                                                                                                                } else {
                                                                                                                                    i = 2131299744;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                i = 2131299720;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            i = 2131299717;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        i = 2131299693;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    i = 2131299689;
                                                                                                                }
                                                                                                            } else {
                                                                                                                i = 2131299688;
                                                                                                            }
                                                                                                        } else {
                                                                                                            i = 2131299672;
                                                                                                        }
                                                                                                    } else {
                                                                                                        i = 2131299619;
                                                                                                    }
                                                                                                } else {
                                                                                                    i = 2131299539;
                                                                                                }
                                                                                            } else {
                                                                                                i = 2131299502;
                                                                                            }
                                                                                        } else {
                                                                                            i = 2131299345;
                                                                                        }
                                                                                    } else {
                                                                                        i = 2131299311;
                                                                                    }
                                                                                } else {
                                                                                    i = 2131299179;
                                                                                }
                                                                            } else {
                                                                                i = 2131299067;
                                                                            }
                                                                        } else {
                                                                            i = 2131298999;
                                                                        }
                                                                    } else {
                                                                        i = 2131298974;
                                                                    }
                                                                } else {
                                                                    i = 2131297806;
                                                                }
                                                            } else {
                                                                i = 2131297630;
                                                            }
                                                        } else {
                                                            i = 2131297598;
                                                        }
                                                    } else {
                                                        i = 2131297462;
                                                    }
                                                } else {
                                                    i = 2131297416;
                                                }
                                            } else {
                                                i = 2131297400;
                                            }
                                        } else {
                                            i = 2131297346;
                                        }
                                    } else {
                                        i = 2131296831;
                                    }
                                } else {
                                    i = 2131296581;
                                }
                            } else {
                                i = 2131296559;
                            }
                        } else {
                            i = 2131296558;
                        }
                    } else {
                        i = 2131296543;
                    }
                } else {
                    i = 2131296535;
                }
            } else {
                i = 2131296533;
            }
        }
        // Reached only on a miss. The id is turned into its resource name for the message.
        // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @i.N_2
    public static EdgeInsetGroupBinding inflate(@i.N_2 LayoutInflater layoutInflater) {
        // With no parent, the inflater builds no layout params for the root, so its layout_
        // attributes are not applied.
        return inflate(layoutInflater, null, false);
    }

    @i.N_2
    public static EdgeInsetGroupBinding inflate(@i.N_2 LayoutInflater layoutInflater, @i.P_2 ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false. Passing true would make inflate return the parent, and
        // bind would then search the wrong view. A non-null parent is used only to build the
        // root's layout params.
        View viewInflate = layoutInflater.inflate(2131493069, viewGroup, false);
        if (z) {
            // Throws NullPointerException when z is true and viewGroup is null.
            viewGroup.addView(viewInflate);
        }
        // Runs after addView, so a missing child throws while the view is already attached to
        // viewGroup.
        return bind(viewInflate);
    }

    @Override
    @i.N_2
    public FrameLayout j() {
        // Returns the same view that bind received.
        return this.root;
    }
}
