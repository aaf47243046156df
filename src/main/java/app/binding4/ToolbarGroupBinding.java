/*
 * Holds typed references to a ConstraintLayout layout with a toolbar, a ConstraintLayout Group,
 * six plain views, matching icon-text and text views, and four divider views. inflate builds the
 * tree and delegates to bind. bind looks up the children in a fixed order, then separately checks
 * that the four divider ids exist, and only then calls the constructor. The dividers take a
 * different path from the other children: they are not constructor parameters, and the constructor
 * finds them itself with findViewById on the root. A missing child, divider or not, makes bind
 * throw a NullPointerException naming the first absent id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.solvotec.commonbase.weight.IconTextView;

/**
 * Binds a ConstraintLayout root to a cgAuthentication, a toolbar, six plain views, ten icon texts and eleven
 * text views. All thirty-four children are required, so bind either returns a fully filled binding or
 * throws.
 */
public final class ToolbarGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group cgAuthentication;

  @NonNull
  public final CommonToolbarViewV2 toolbar;

  @NonNull
  public final View viewA;

  @NonNull
  public final View viewB;

  @NonNull
  public final View viewC;

  @NonNull
  public final View viewD;

  @NonNull
  public final View viewE;

  @NonNull
  public final View viewF;

  @NonNull
  public final IconTextView itvApple;

  @NonNull
  public final IconTextView itvDeleteAccount;

  @NonNull
  public final IconTextView itvEmail;

  @NonNull
  public final IconTextView itvFacebook;

  @NonNull
  public final IconTextView itvGoogle;

  @NonNull
  public final IconTextView itvNameAuthentication;

  @NonNull
  public final IconTextView itvPhoneNumber;

  @NonNull
  public final IconTextView itvQq;

  @NonNull
  public final IconTextView itvWx;

  @NonNull
  public final IconTextView itvYeetalkId;

  @NonNull
  public final AppCompatTextView tvApple;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvFacebook;

  @NonNull
  public final AppCompatTextView tvGoogle;

  @NonNull
  public final AppCompatTextView tvNameAuthentication;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvQq;

  @NonNull
  public final AppCompatTextView tvWx;

  @NonNull
  public final AppCompatTextView tvYeetalkId;

  @NonNull
  public final AppCompatTextView textViewJ;

  @NonNull
  public final AppCompatTextView textViewK;


    /**
     * Unlike the fields above, the four divider fields are filled inside the constructor by
     * searching the rootView argument. They depend on that root containing these ids, not on
     * anything the caller passes for them.
     */
    @androidx.annotation.NonNull
    public final android.view.View dividerFacebook;

    @androidx.annotation.NonNull
    public final android.view.View dividerGoogle;

    @androidx.annotation.NonNull
    public final android.view.View dividerQq;

    @androidx.annotation.NonNull
    public final android.view.View dividerWx;
  /**
   * Takes every child except the dividers as an argument and stores it unchanged. The dividers are
   * resolved from rootView before any field is assigned.
   */
  public ToolbarGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Group cgAuthentication,
      @NonNull CommonToolbarViewV2 toolbar, @NonNull View viewA, @NonNull View viewB,
      @NonNull View viewC, @NonNull View viewD, @NonNull View viewE, @NonNull View viewF,
      @NonNull IconTextView itvApple, @NonNull IconTextView itvDeleteAccount,
      @NonNull IconTextView itvEmail, @NonNull IconTextView itvFacebook,
      @NonNull IconTextView itvGoogle, @NonNull IconTextView itvNameAuthentication,
      @NonNull IconTextView itvPhoneNumber, @NonNull IconTextView itvQq,
      @NonNull IconTextView itvWx, @NonNull IconTextView itvYeetalkId,
      @NonNull AppCompatTextView tvApple, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvFacebook, @NonNull AppCompatTextView tvGoogle,
      @NonNull AppCompatTextView tvNameAuthentication, @NonNull AppCompatTextView tvPhoneNumber,
      @NonNull AppCompatTextView tvQq, @NonNull AppCompatTextView tvWx,
      @NonNull AppCompatTextView tvYeetalkId, @NonNull AppCompatTextView textViewJ,
      @NonNull AppCompatTextView textViewK) {
        // findViewById searches rootView and everything below it. bind checked the same ids with
        // ViewBindings.findChildViewById, which searches only below the root. So when the
        // constructor is called from bind, each of these searches finds a divider, because the
        // earlier check already found one under the root.
        this.dividerFacebook = (android.view.View) rootView.findViewById(R.id.dividerFacebook);
        this.dividerGoogle = (android.view.View) rootView.findViewById(R.id.dividerGoogle);
        this.dividerQq = (android.view.View) rootView.findViewById(R.id.dividerQq);
        this.dividerWx = (android.view.View) rootView.findViewById(R.id.dividerWx);
    this.rootView = rootView;
    this.cgAuthentication = cgAuthentication;
    this.toolbar = toolbar;
    this.viewA = viewA;
    this.viewB = viewB;
    this.viewC = viewC;
    this.viewD = viewD;
    this.viewE = viewE;
    this.viewF = viewF;
    this.itvApple = itvApple;
    this.itvDeleteAccount = itvDeleteAccount;
    this.itvEmail = itvEmail;
    this.itvFacebook = itvFacebook;
    this.itvGoogle = itvGoogle;
    this.itvNameAuthentication = itvNameAuthentication;
    this.itvPhoneNumber = itvPhoneNumber;
    this.itvQq = itvQq;
    this.itvWx = itvWx;
    this.itvYeetalkId = itvYeetalkId;
    this.tvApple = tvApple;
    this.tvEmail = tvEmail;
    this.tvFacebook = tvFacebook;
    this.tvGoogle = tvGoogle;
    this.tvNameAuthentication = tvNameAuthentication;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvQq = tvQq;
    this.tvWx = tvWx;
    this.tvYeetalkId = tvYeetalkId;
    this.textViewJ = textViewJ;
    this.textViewK = textViewK;
  }

  /**
   * Returns the same ConstraintLayout that the constructor searched for the dividers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root gets no parent layout parameters, and the caller
   * must add getRoot to a container.
   */
  @NonNull
  public static ToolbarGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return parent instead of the new root, so bind
    // would search the wrong view. Attaching is therefore done separately with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(2131492893, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the value being checked. When any lookup below breaks out, including one in
    // the divider loop, the code after the block reports that exact view.
    missingId: {
      id = 2131296515;
      Group cgAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (cgAuthentication == null) {
        break missingId;
      }

      id = 2131296733;
      CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The six plain views are typed only as View, so any widget class with these ids is
      // accepted, and only their presence is checked.
      id = 2131296847;
      View viewA = ViewBindings.findChildViewById(rootView, id);
      if (viewA == null) {
        break missingId;
      }

      id = 2131296851;
      View viewB = ViewBindings.findChildViewById(rootView, id);
      if (viewB == null) {
        break missingId;
      }

      id = 2131296853;
      View viewC = ViewBindings.findChildViewById(rootView, id);
      if (viewC == null) {
        break missingId;
      }

      id = 2131296856;
      View viewD = ViewBindings.findChildViewById(rootView, id);
      if (viewD == null) {
        break missingId;
      }

      id = 2131296859;
      View viewE = ViewBindings.findChildViewById(rootView, id);
      if (viewE == null) {
        break missingId;
      }

      id = 2131296860;
      View viewF = ViewBindings.findChildViewById(rootView, id);
      if (viewF == null) {
        break missingId;
      }

      // The generic lookup returns the declared type. A child with this id but another class fails
      // at this assignment with ClassCastException, not with the missing-view message.
      id = R.id.itvApple;
      IconTextView itvApple = ViewBindings.findChildViewById(rootView, id);
      if (itvApple == null) {
        break missingId;
      }

      id = R.id.itvDeleteAccount;
      IconTextView itvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (itvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.itvEmail;
      IconTextView itvEmail = ViewBindings.findChildViewById(rootView, id);
      if (itvEmail == null) {
        break missingId;
      }

      id = R.id.itvFacebook;
      IconTextView itvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (itvFacebook == null) {
        break missingId;
      }

      id = R.id.itvGoogle;
      IconTextView itvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (itvGoogle == null) {
        break missingId;
      }

      id = R.id.itvNameAuthentication;
      IconTextView itvNameAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (itvNameAuthentication == null) {
        break missingId;
      }

      id = R.id.itvPhoneNumber;
      IconTextView itvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (itvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.itvQq;
      IconTextView itvQq = ViewBindings.findChildViewById(rootView, id);
      if (itvQq == null) {
        break missingId;
      }

      id = R.id.itvWx;
      IconTextView itvWx = ViewBindings.findChildViewById(rootView, id);
      if (itvWx == null) {
        break missingId;
      }

      id = R.id.itvYeetalkId;
      IconTextView itvYeetalkId = ViewBindings.findChildViewById(rootView, id);
      if (itvYeetalkId == null) {
        break missingId;
      }

      // The text views are looked up after all the icon-text views. When several views are
      // missing, the one reported therefore depends on this order, not on where the views sit in
      // the layout.
      id = 2131298767;
      AppCompatTextView tvApple = ViewBindings.findChildViewById(rootView, id);
      if (tvApple == null) {
        break missingId;
      }

      id = 2131298802;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = 2131298813;
      AppCompatTextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = 2131298829;
      AppCompatTextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = 2131298974;
      AppCompatTextView tvNameAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAuthentication == null) {
        break missingId;
      }

      id = 2131298999;
      AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = 2131299067;
      AppCompatTextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = 2131299230;
      AppCompatTextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = 2131299311;
      AppCompatTextView tvYeetalkId = ViewBindings.findChildViewById(rootView, id);
      if (tvYeetalkId == null) {
        break missingId;
      }

      id = 2131299345;
      AppCompatTextView textViewJ = ViewBindings.findChildViewById(rootView, id);
      if (textViewJ == null) {
        break missingId;
      }

      id = 2131299626;
      AppCompatTextView textViewK = ViewBindings.findChildViewById(rootView, id);
      if (textViewK == null) {
        break missingId;
      }

      // The dividers are only checked for presence here. The views found are discarded, and the
      // constructor searches for them again. The loop runs after every other lookup, so a missing
      // divider is reported only when all the other children exist. With dividerQq absent, for
      // example, the third pass sets id to the dividerQq value, finds nothing and breaks, and the
      // message names dividerQq.
      for (int extraId : new int[] {R.id.dividerFacebook, R.id.dividerGoogle, R.id.dividerQq,
          R.id.dividerWx}) {
        // Copying the loop variable into id is what lets the shared error path name the divider.
        // Breaking without it would leave id at the textViewK value and report the wrong view.
        id = extraId;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
          break missingId;
        }
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all thirty-four lookups have succeeded.
      return new ToolbarGroupBinding((ConstraintLayout) rootView, cgAuthentication, toolbar, viewA, viewB,
          viewC, viewD, viewE, viewF, itvApple, itvDeleteAccount, itvEmail, itvFacebook, itvGoogle,
          itvNameAuthentication, itvPhoneNumber, itvQq, itvWx, itvYeetalkId, tvApple, tvEmail, tvFacebook,
          tvGoogle, tvNameAuthentication, tvPhoneNumber, tvQq, tvWx, tvYeetalkId, textViewJ, textViewK);
    }
    // getResourceName turns whichever id was set last, a regular child or a divider, into the name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is the only failure signal. Every break skips the constructor call, so no
    // partly built binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
