/*
 * Holds typed references to a FrameLayout root and twenty required descendants. Among them are two
 * constraint Groups, a MagicIndicator, a PAGImageView, a RoomSendGiftComboView, a RecyclerView, a
 * ViewPager2, a ViewStub and a WindowInsetPlaceView. inflate and inflateWithParent inflate the
 * layout resource and pass the root to bind, and bind can also be used on a tree inflated by other
 * means. bind walks the twenty IDs in a fixed order and constructs the binding only if every
 * lookup finds a view; otherwise it throws a NullPointerException naming the first ID with no
 * view.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.room.core.gift.RoomSendGiftComboView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.libpag.PAGImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final, assigned once in the constructor and never refreshed, so they describe the
 * tree as it was when bind ran.
 */
public final class PageContentViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Group groupTop;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Group groupBottom;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final IconTextView iconText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final PAGImageView effectView;

    @NonNull
    public final RoomSendGiftComboView giftComboView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CommonTextView textFirst;

    @NonNull
    public final CommonTextView textSecond;

    @NonNull
    public final CommonTextView textThird;

    @NonNull
    public final CommonTextView textFourth;

    @NonNull
    public final AppCompatTextView textFifth;

    @NonNull
    public final CommonTextView textSixth;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Refers to the ViewStub placeholder itself, not to what it inflates; ViewStub.inflate returns
     * a different view, and code that inflates the stub must keep that return value to reach the
     * content.
     */
    @NonNull
    public final ViewStub stub;

    @NonNull
    public final WindowInsetPlaceView insetPlaceView;

    /**
     * Copies all twenty-one references into the final fields in parameter order. When a view is
     * added or removed, this signature, the fields and the call in bind have to change together.
     */
    public PageContentViewBinding(@NonNull FrameLayout rootView, @NonNull Group groupTop,
                                  @NonNull ConstraintLayout contentLayout, @NonNull Group groupBottom,
                                  @NonNull MagicIndicator magicIndicator, @NonNull IconTextView iconText,
                                  @NonNull AppCompatImageView iconImage, @NonNull LinearLayout leftPanel,
                                  @NonNull LinearLayout rightPanel, @NonNull PAGImageView effectView,
                                  @NonNull RoomSendGiftComboView giftComboView, @NonNull RecyclerView recyclerView,
                                  @NonNull CommonTextView textFirst, @NonNull CommonTextView textSecond,
                                  @NonNull CommonTextView textThird, @NonNull CommonTextView textFourth,
                                  @NonNull AppCompatTextView textFifth, @NonNull CommonTextView textSixth,
                                  @NonNull ViewPager2 pager, @NonNull ViewStub stub,
                                  @NonNull WindowInsetPlaceView insetPlaceView) {
        this.rootView = rootView;
        this.groupTop = groupTop;
        this.contentLayout = contentLayout;
        this.groupBottom = groupBottom;
        this.magicIndicator = magicIndicator;
        this.iconText = iconText;
        this.iconImage = iconImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.effectView = effectView;
        this.giftComboView = giftComboView;
        this.recyclerView = recyclerView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.pager = pager;
        this.stub = stub;
        this.insetPlaceView = insetPlaceView;
    }

    /**
     * Returns the FrameLayout root fixed by the cast in bind, a narrower type than ViewBinding
     * requires.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent and attachToParent false. The root's layout_ attributes are therefore not
     * turned into layout params, and the root stays detached for the caller to add.
     */
    @NonNull
    public static PageContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PageContentViewBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root, which
        // is what bind expects. A non-null parent still supplies layout params for that root.
        View root = inflater.inflate(2131493155, parent, false);
        // Attaching after inflation calls addView on parent directly, so attachToParent true with
        // a null parent fails with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageContentViewBinding bind(@NonNull View rootView) {
        // id keeps the value of the last lookup attempted, and the exception message reports it
        // when the block is left early.
        int id;
        missingId: {
            // Every lookup has the same shape: set id, find the view among the root's descendants,
            // and go on to the next step only if it exists. The first null therefore ends the
            // search.
            id = 2131296521;
            Group groupTop = ViewBindings.findChildViewById(rootView, id);
            if (groupTop != null) {
                id = 2131296651;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = 2131297047;
                    Group groupBottom = ViewBindings.findChildViewById(rootView, id);
                    if (groupBottom != null) {
                        id = 2131297098;
                        MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
                        if (magicIndicator != null) {
                            id = 2131297135;
                            IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
                            if (iconText != null) {
                                id = 2131297362;
                                AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                if (iconImage != null) {
                                    id = 2131297892;
                                    LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
                                    if (leftPanel != null) {
                                        id = 2131297922;
                                        LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
                                        if (rightPanel != null) {
                                            // A wrong view class also surfaces here. The generic
                                            // result of findChildViewById is cast to the local's
                                            // type on assignment, so an ID naming a plain
                                            // ImageView instead of a PAGImageView gives a
                                            // ClassCastException, not the missing-view exception.
                                            id = 2131298104;
                                            PAGImageView effectView = ViewBindings.findChildViewById(rootView, id);
                                            if (effectView != null) {
                                                id = 2131298240;
                                                RoomSendGiftComboView giftComboView = ViewBindings.findChildViewById(rootView, id);
                                                if (giftComboView != null) {
                                                    id = 2131298326;
                                                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                    if (recyclerView != null) {
                                                        id = 2131298893;
                                                        CommonTextView textFirst = ViewBindings.findChildViewById(rootView, id);
                                                        if (textFirst != null) {
                                                            id = 2131299444;
                                                            CommonTextView textSecond = ViewBindings.findChildViewById(rootView, id);
                                                            if (textSecond != null) {
                                                                id = 2131299451;
                                                                CommonTextView textThird = ViewBindings.findChildViewById(rootView, id);
                                                                if (textThird != null) {
                                                                    id = 2131299456;
                                                                    CommonTextView textFourth = ViewBindings.findChildViewById(rootView, id);
                                                                    if (textFourth != null) {
                                                                        // Order decides what is reported. If the view at
                                                                        // 2131299460 is absent, the fifteen lookups before
                                                                        // it have already succeeded and id remains
                                                                        // 2131299460. The textSixth, pager, stub and
                                                                        // insetPlaceView lookups then never run, so only
                                                                        // this ID appears in the message.
                                                                        id = 2131299460;
                                                                        AppCompatTextView textFifth = ViewBindings.findChildViewById(rootView, id);
                                                                        if (textFifth != null) {
                                                                            id = 2131299580;
                                                                            CommonTextView textSixth = ViewBindings.findChildViewById(rootView, id);
                                                                            if (textSixth != null) {
                                                                                id = 2131299828;
                                                                                ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                                                                                if (pager != null) {
                                                                                    id = 2131299856;
                                                                                    // The stub is found only while it is still in the
                                                                                    // tree. An inflated ViewStub removes itself from its
                                                                                    // parent, so binding the same tree again afterwards
                                                                                    // can fail at this step.
                                                                                    ViewStub stub = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (stub != null) {
                                                                                        id = 2131299882;
                                                                                        WindowInsetPlaceView insetPlaceView = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (insetPlaceView != null) {
                                                                                            // Runs only when all twenty lookups returned views;
                                                                                            // the root must be a FrameLayout or the cast throws
                                                                                            // ClassCastException.
                                                                                            return new PageContentViewBinding((FrameLayout) rootView, groupTop,
                                                                                                    contentLayout, groupBottom, magicIndicator, iconText,
                                                                                                    iconImage, leftPanel, rightPanel, effectView,
                                                                                                    giftComboView, recyclerView, textFirst, textSecond,
                                                                                                    textThird, textFourth, textFifth, textSixth, pager,
                                                                                                    stub, insetPlaceView);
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
        // Reached only by falling out of the labeled block; getResourceName turns id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
