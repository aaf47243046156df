/*
 * Forwards every call unchanged to the matching static method on Glide. The rest of the app
 * reaches the process-wide Glide instance, its cache directories and its request managers through
 * this one class.
 */
package app.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Static entry points that delegate to {@link Glide} and hand out this app's
 * request managers.
 */
public final class GlideApp {

  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  @VisibleForTesting
  @SuppressLint("VisibleForTests")
  public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Builds the shared Glide instance from the given builder instead of the default
    // configuration. Pair it with tearDown so the next test starts from a fresh instance.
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
    // Drops the shared instance, so the next get, with or init call builds a new one.
    Glide.tearDown();
  }

  public static void enableHardwareBitmaps() {
    Glide.enableHardwareBitmaps();
  }

  @Deprecated
  @NonNull
  public static RequestManager with(@NonNull Activity context) {
    return Glide.with(context);
  }

  @Deprecated
  @NonNull
  public static RequestManager with(@NonNull Fragment fragment) {
    return Glide.with(fragment);
  }

  @NonNull
  public static RequestManager with(@NonNull Context context) {
    // A context that is not an activity yields a manager tied to the application's lifetime rather
    // than to one screen.
    return Glide.with(context);
  }

  @NonNull
  public static RequestManager with(@NonNull View view) {
    // Finds the fragment or activity that holds the view and binds the manager to its lifecycle.
    return Glide.with(view);
  }

  @NonNull
  public static RequestManager with(@NonNull androidx.fragment.app.Fragment fragment) {
    return Glide.with(fragment);
  }

  @NonNull
  public static RequestManager with(@NonNull FragmentActivity activity) {
    return Glide.with(activity);
  }

  /** The request manager of the given context; the name the image loaders call. */
  @NonNull
  public static RequestManager getRequestManager(@NonNull Context context) {
    // Uses the same lookup as with(Context), so both names return the same manager for one
    // context.
    return Glide.with(context);
  }
}
