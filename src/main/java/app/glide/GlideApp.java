package app.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import annotation.NonNull;
import annotation.Nullable;
import annotation.VisibleForTesting;

import java.io.File;

/**
 * Static entry points that delegate to {@link Glide} and hand out this app's
 * {@link GlideRequests}.
 */
public final class GlideApp {

  /**
   * Every method here only forwards to Glide and adds no checks of its own; null handling and
   * failures come from the Glide call.
   */
  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.e(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    return Glide.l(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  @VisibleForTesting
  @SuppressLint("VisibleForTests")
  public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
    Glide.init(context, builder);
  }

  @Deprecated
  @VisibleForTesting
  @SuppressLint("VisibleForTests")
  public static void init(Glide glide) {
    Glide.init(glide);
  }

  @VisibleForTesting
  @SuppressLint("VisibleForTests")
  public static void tearDown() {
    Glide.d();
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void clearRuntimeCache() {
    Glide.u();
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void clearRequestCache() {
    Glide.z();
  }

  /**
   * A reference statically typed as FragmentActivity resolves to the more specific overload at the
   * bottom, so only plain Activity references reach this one.
   */
  @Deprecated
  @NonNull
  public static GlideRequests with(@NonNull Activity context) {
    // The cast throws ClassCastException if Glide hands back a request manager that is not a
    // GlideRequests.
    return (GlideRequests) Glide.with(context);
  }

  @Deprecated
  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    // Context, View and the fragment types are unrelated, so these overloads never compete with
    // one another.
    return (GlideRequests) Glide.F(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull View view) {
    return (GlideRequests) Glide.with(view);
  }

  @NonNull
  public static GlideRequests with(@NonNull androidx.fragment.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }
}
