/*
 * Binds the views of R.layout.app_settings to typed fields. inflate creates the layout and hands
 * its root to bind, which looks up a toolbar and eighteen AppSettingOptionView children by ID,
 * then checks that eighteen further IDs are present, and only then calls the constructor. The
 * constructor runs findViewById on the root for those further IDs itself, so a binding built
 * through bind has all of them present. A direct constructor call keeps whatever those lookups
 * return. Any required view that is absent makes bind throw a NullPointerException naming the
 * first missing ID.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.solvotec.user.setting.AppSettingOptionView;

/**
 * Every field is final and set once in the constructor. Apart from getRoot and the static
 * factories, the class only holds references.
 */
public final class AppSettingsBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the inflated layout. bind casts the view it receives to this
   * type, so a root of another class fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The toolbar is the first view bind checks, so when it is absent the error names R.id.toolbar
   * even if other views are missing too.
   */
  @NonNull
  public final CommonToolbarViewV2 toolbar;

  /**
   * option1 to option18 are looked up and checked in numeric order in bind, and the first one
   * absent is the one reported.
   */
  @NonNull
  public final AppSettingOptionView option1;

  @NonNull
  public final AppSettingOptionView option2;

  @NonNull
  public final AppSettingOptionView option3;

  @NonNull
  public final AppSettingOptionView option4;

  @NonNull
  public final AppSettingOptionView option5;

  @NonNull
  public final AppSettingOptionView option6;

  @NonNull
  public final AppSettingOptionView option7;

  @NonNull
  public final AppSettingOptionView option8;

  @NonNull
  public final AppSettingOptionView option9;

  @NonNull
  public final AppSettingOptionView option10;

  @NonNull
  public final AppSettingOptionView option11;

  @NonNull
  public final AppSettingOptionView option12;

  @NonNull
  public final AppSettingOptionView option13;

  @NonNull
  public final AppSettingOptionView option14;

  @NonNull
  public final AppSettingOptionView option15;

  @NonNull
  public final AppSettingOptionView option16;

  @NonNull
  public final AppSettingOptionView option17;

  @NonNull
  public final AppSettingOptionView option18;


    /**
     * Filled by findViewById in the constructor rather than passed in. bind only proves that the
     * ID exists under the root, not that the view has this class, so a mismatched class fails at
     * the cast in the constructor.
     */
    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvAboutApp;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvAccountManage;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvAntiHarassSetting;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvBlacklist;

    /**
     * This field and itvLang are typed AppSettingOptionView, unlike the IconTextView fields around
     * them, so the views with these IDs must be of that class.
     */
    @androidx.annotation.NonNull
    public final com.solvotec.user.setting.AppSettingOptionView itvClearCache;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvContactDev;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvDarkModel;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvFloatWindow;

    @androidx.annotation.NonNull
    public final com.solvotec.user.setting.AppSettingOptionView itvLang;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvLogout;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvMessageNotification;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvMomentBlacklist;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvMoreSetting;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvRecommend;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvTeenMode;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvTestActivity;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvTranslateSetting;

    /**
     * This is the last ID in bind's presence check, so it is reported only when every other
     * required view exists.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llVipHiddenOnline;
  /**
   * The lookups below use the rootView parameter, not the field, which is why they can run before
   * this.rootView is assigned. Arguments are stored as given, because the NonNull annotations are
   * not enforced at run time.
   */
  public AppSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolbarViewV2 toolbar, @NonNull AppSettingOptionView option1,
      @NonNull AppSettingOptionView option2, @NonNull AppSettingOptionView option3,
      @NonNull AppSettingOptionView option4, @NonNull AppSettingOptionView option5,
      @NonNull AppSettingOptionView option6, @NonNull AppSettingOptionView option7,
      @NonNull AppSettingOptionView option8, @NonNull AppSettingOptionView option9,
      @NonNull AppSettingOptionView option10, @NonNull AppSettingOptionView option11,
      @NonNull AppSettingOptionView option12, @NonNull AppSettingOptionView option13,
      @NonNull AppSettingOptionView option14, @NonNull AppSettingOptionView option15,
      @NonNull AppSettingOptionView option16, @NonNull AppSettingOptionView option17,
      @NonNull AppSettingOptionView option18) {
        this.itvAboutApp = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_about_app);
        this.itvAccountManage = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_account_manage);
        this.itvAntiHarassSetting = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_anti_harass_setting);
        this.itvBlacklist = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_blacklist);
        this.itvClearCache = (com.solvotec.user.setting.AppSettingOptionView) rootView.findViewById(R.id.itv_clear_cache);
        this.itvContactDev = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_contact_dev);
        this.itvDarkModel = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_dark_model);
        this.itvFloatWindow = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_float_window);
        this.itvLang = (com.solvotec.user.setting.AppSettingOptionView) rootView.findViewById(R.id.itv_lang);
        this.itvLogout = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_logout);
        this.itvMessageNotification = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_message_notification);
        this.itvMomentBlacklist = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_moment_blacklist);
        this.itvMoreSetting = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_more_setting);
        this.itvRecommend = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_recommend);
        this.itvTeenMode = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_teen_mode);
        this.itvTestActivity = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_test_activity);
        this.itvTranslateSetting = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_translate_setting);
        this.llVipHiddenOnline = (android.widget.LinearLayout) rootView.findViewById(R.id.ll_vip_hidden_online);
    // None of these assignments reads another field, so their order has no effect.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.option8 = option8;
    this.option9 = option9;
    this.option10 = option10;
    this.option11 = option11;
    this.option12 = option12;
    this.option13 = option13;
    this.option14 = option14;
    this.option15 = option15;
    this.option16 = option16;
    this.option17 = option17;
    this.option18 = option18;
  }

  /**
   * Returns the same LinearLayout that was passed to the constructor, which is the view to place
   * on screen when inflate did not attach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, and the
   * root is left detached for the caller to attach.
   */
  @NonNull
  public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater use parent to build the root's
    // layout params. Attaching is left to the explicit addView below so that bind receives the
    // inflated root; inflating with attachToRoot true would return parent instead.
    View root = inflater.inflate(R.layout.app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a LinearLayout with every required ID in its tree, or bind
   * throws.
   */
  @NonNull
  public static AppSettingsBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the ID of the first required view that is missing.
    int id;
    // The success path returns from inside the block, so code after the block runs only after a
    // break.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById is generic, so a view with the right ID but a different class fails with
      // ClassCastException at this assignment instead of producing the missing-view error.
      CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.option1;
      AppSettingOptionView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      AppSettingOptionView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      AppSettingOptionView option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option4;
      AppSettingOptionView option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.option5;
      AppSettingOptionView option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.option6;
      AppSettingOptionView option6 = ViewBindings.findChildViewById(rootView, id);
      if (option6 == null) {
        break missingId;
      }

      id = R.id.option7;
      AppSettingOptionView option7 = ViewBindings.findChildViewById(rootView, id);
      if (option7 == null) {
        break missingId;
      }

      id = R.id.option8;
      AppSettingOptionView option8 = ViewBindings.findChildViewById(rootView, id);
      if (option8 == null) {
        break missingId;
      }

      id = R.id.option9;
      AppSettingOptionView option9 = ViewBindings.findChildViewById(rootView, id);
      if (option9 == null) {
        break missingId;
      }

      id = R.id.option10;
      AppSettingOptionView option10 = ViewBindings.findChildViewById(rootView, id);
      if (option10 == null) {
        break missingId;
      }

      id = R.id.option11;
      AppSettingOptionView option11 = ViewBindings.findChildViewById(rootView, id);
      if (option11 == null) {
        break missingId;
      }

      id = R.id.option12;
      AppSettingOptionView option12 = ViewBindings.findChildViewById(rootView, id);
      if (option12 == null) {
        break missingId;
      }

      id = R.id.option13;
      AppSettingOptionView option13 = ViewBindings.findChildViewById(rootView, id);
      if (option13 == null) {
        break missingId;
      }

      id = R.id.option14;
      AppSettingOptionView option14 = ViewBindings.findChildViewById(rootView, id);
      if (option14 == null) {
        break missingId;
      }

      id = R.id.option15;
      AppSettingOptionView option15 = ViewBindings.findChildViewById(rootView, id);
      if (option15 == null) {
        break missingId;
      }

      id = R.id.option16;
      AppSettingOptionView option16 = ViewBindings.findChildViewById(rootView, id);
      if (option16 == null) {
        break missingId;
      }

      id = R.id.option17;
      AppSettingOptionView option17 = ViewBindings.findChildViewById(rootView, id);
      if (option17 == null) {
        break missingId;
      }

      id = R.id.option18;
      AppSettingOptionView option18 = ViewBindings.findChildViewById(rootView, id);
      if (option18 == null) {
        break missingId;
      }

      // bind does not keep these views; the loop only checks that each ID resolves under rootView,
      // in array order. Example: if itv_lang and itv_logout are both absent, the loop stops at
      // itv_lang, so id holds R.id.itv_lang and the exception names it.
      for (int extraId : new int[] {R.id.itv_about_app, R.id.itv_account_manage,
          R.id.itv_anti_harass_setting, R.id.itv_blacklist, R.id.itv_clear_cache,
          R.id.itv_contact_dev, R.id.itv_dark_model, R.id.itv_float_window, R.id.itv_lang,
          R.id.itv_logout, R.id.itv_message_notification, R.id.itv_moment_blacklist,
          R.id.itv_more_setting, R.id.itv_recommend, R.id.itv_teen_mode, R.id.itv_test_activity,
          R.id.itv_translate_setting, R.id.ll_vip_hidden_online}) {
        id = extraId;
        // View.findViewById also matches rootView itself, not only its descendants.
        if (rootView.findViewById(id) == null) {
          break missingId;
        }
      }

      // Reached only when every lookup above succeeded. This cast is where a root that is not a
      // LinearLayout fails.
      return new AppSettingsBinding((LinearLayout) rootView, toolbar, option1, option2, option3,
          option4, option5, option6, option7, option8, option9, option10, option11, option12,
          option13, option14, option15, option16, option17, option18);
    }
    // getResourceName turns the numeric ID into its full resource name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller that wants to detect a layout
    // mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
