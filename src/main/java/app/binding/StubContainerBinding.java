/*
 * Binds the stub_container layout. inflate builds the tree and passes its root to bind, which
 * looks up three ViewStubs by id and throws NullPointerException naming the first missing one.
 * innerLayout is the root LinearLayout itself, so it and rootView are one object. The stubs are
 * bound here but not inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewStub组件绑定类，用于绑定视图文件中的属性
 * */
public final class StubContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout innerLayout;

  /**
   * Inflating a ViewStub replaces it in the hierarchy with the inflated view. After that, this
   * field still refers to the stub, not to the view that took its place.
   */
  @NonNull
  public final ViewStub stubFirst;

  @NonNull
  public final ViewStub stubSecond;

  @NonNull
  public final ViewStub stubThird;

  public StubContainerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLayout,
      @NonNull ViewStub stubFirst, @NonNull ViewStub stubSecond, @NonNull ViewStub stubThird) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.stubFirst = stubFirst;
    this.stubSecond = stubSecond;
    this.stubThird = stubThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; parent supplies layout params. A null
    // parent with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.stub_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any stub is checked.
      LinearLayout innerLayout = (LinearLayout) rootView;

      id = R.id.stub_first;
      ViewStub stubFirst = ViewBindings.findChildViewById(rootView, R.id.stub_first);
      if (stubFirst == null) {
        break missingId;
      }

      id = R.id.stub_second;
      ViewStub stubSecond = ViewBindings.findChildViewById(rootView, R.id.stub_second);
      if (stubSecond == null) {
        break missingId;
      }

      id = R.id.stub_third;
      ViewStub stubThird = ViewBindings.findChildViewById(rootView, R.id.stub_third);
      if (stubThird == null) {
        break missingId;
      }

      return new StubContainerBinding((LinearLayout) rootView, innerLayout, stubFirst, stubSecond,
          stubThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
