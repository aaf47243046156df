package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import annotation.CheckResult;
import annotation.FloatRange;
import annotation.IdRes;
import annotation.IntRange;
import annotation.NonNull;
import annotation.Nullable;

import load.Key;
import load.Option;
import load.Transformation;

/**
 * Request options whose builder methods return {@code GlideOptions}. The no-argument
 * factories build their instance once and hand out the cached one afterwards.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * Each field is filled on first use by its matching no-argument factory. After that the stored
   * object is returned unchanged, and setting a field back to null makes the next call build a new
   * one.
   */
  public static GlideOptions dontTransformOptions;
  public static GlideOptions noAnimationOptions;
  public static GlideOptions onlyCacheOptions;
  public static GlideOptions centerCropOptions;
  public static GlideOptions centerInsideOptions;
  public static GlideOptions fitCenterOptions;

  @NonNull
  @CheckResult
  public static GlideOptions DontTransform() {

    // The instance is built only while the field is null. After that, every caller receives the
    // very same object, so nothing done to the result can be assumed private to one caller. The
    // other no-argument factories below follow this same pattern.
    if (dontTransformOptions == null) {
      dontTransformOptions = new GlideOptions().s().k();
    }
    return dontTransformOptions;
  }

  @NonNull
  @CheckResult
  public static GlideOptions NoAnimation() {

    if (noAnimationOptions == null) {
      noAnimationOptions = new GlideOptions().B().k();
    }
    return noAnimationOptions;
  }

  @NonNull
  @CheckResult
  public static GlideOptions OnlyCache() {

    if (onlyCacheOptions == null) {
      onlyCacheOptions = new GlideOptions().t().k();
    }
    return onlyCacheOptions;
  }

  @NonNull
  @CheckResult
  public static GlideOptions CenterCrop() {

    if (centerCropOptions == null) {
      centerCropOptions = new GlideOptions().m().k();
    }
    return centerCropOptions;
  }

  @NonNull
  @CheckResult
  public static GlideOptions CenterInside() {

    if (centerInsideOptions == null) {
      centerInsideOptions = new GlideOptions().l().k();
    }
    return centerInsideOptions;
  }

  @NonNull
  @CheckResult
  public static GlideOptions FitCenter() {

    if (fitCenterOptions == null) {
      fitCenterOptions = new GlideOptions().n().k();
    }
    return fitCenterOptions;
  }

  /**
   * Unlike the cached factories above, every factory from here on creates a new GlideOptions on
   * each call, so their results are never shared between callers.
   */
  @NonNull
  @CheckResult
  public static GlideOptions DecodeTypeOf(@NonNull Class<?> clazz) {
    return new GlideOptions().decode(clazz);
  }

  /**
   * A null literal resolves to this overload because the int overload cannot take null.
   */
  @NonNull
  @CheckResult
  public static GlideOptions ErrorOf(@Nullable Drawable errorDrawable) {
    return new GlideOptions().y(errorDrawable);
  }

  /**
   * A null literal resolves here for the same reason; the int overload needs a real resource id.
   */
  @NonNull
  @CheckResult
  public static GlideOptions PlaceholderOf(@Nullable Drawable placeholderDrawable) {
    return new GlideOptions().F0(placeholderDrawable);
  }

  @NonNull
  @CheckResult
  public static GlideOptions PlaceholderOf(@IdRes int placeholderId) {
    return new GlideOptions().D0(placeholderId);
  }

  /**
   * The one-argument form goes through B0, while the two-argument form goes through override. Both
   * pass their numbers on unchecked.
   */
  @NonNull
  @CheckResult
  public static GlideOptions SizeOf(int size) {
    return new GlideOptions().B0(size);
  }

  @NonNull
  @CheckResult
  public static GlideOptions SizeOf(int width, int height) {
    return new GlideOptions().override(width, height);
  }

  @NonNull
  @CheckResult
  public static GlideOptions SignatureOf(@NonNull Key signature) {
    return new GlideOptions().signature(signature);
  }

  @NonNull
  @CheckResult
  public static GlideOptions TransformOf(@NonNull Transformation<Bitmap> transformation) {
    return new GlideOptions().X0(transformation);
  }

  /**
   * T ties the value's type to the option's type at compile time, so a mismatched pair does not
   * compile.
   */
  @NonNull
  @CheckResult
  public static <T> GlideOptions Transform(@NonNull Option<T> option, @NonNull T value) {
    return new GlideOptions().set(option, value);
  }

  @NonNull
  @CheckResult
  public static GlideOptions SkipMemoryCacheOf(boolean skipMemoryCache) {
    return new GlideOptions().R0(skipMemoryCache);
  }

  @NonNull
  @CheckResult
  public static GlideOptions PriorityOf(@NonNull Priority priority) {
    return new GlideOptions().priority(priority);
  }

  @NonNull
  @CheckResult
  public static GlideOptions DiskCacheStrategyOf(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return new GlideOptions().diskCacheStrategy(diskCacheStrategy);
  }

  /**
   * The lower bound of 0 is only an annotation, and nothing in this method rejects a negative
   * timeout.
   */
  @NonNull
  @CheckResult
  public static GlideOptions TimeoutOf(@IntRange(from = 0) int timeout) {
    return new GlideOptions().T0(timeout);
  }

  @NonNull
  @CheckResult
  public static GlideOptions DownsampleStrategyOf(@NonNull DownsampleStrategy downsampleStrategy) {
    return new GlideOptions().downsample(downsampleStrategy);
  }

  @NonNull
  @CheckResult
  public static GlideOptions FormatOf(@NonNull Bitmap.CompressFormat format) {
    return new GlideOptions().encodeFormat(format);
  }

  /**
   * The 0 to 100 range is only annotated; a value of 101 reaches w unchanged.
   */
  @NonNull
  @CheckResult
  public static GlideOptions QualityOf(@IntRange(from = 0, to = 100) int quality) {
    return new GlideOptions().w(quality);
  }

  @NonNull
  @CheckResult
  public static GlideOptions ErrorOf(@IdRes int errorId) {
    return new GlideOptions().x(errorId);
  }

  @NonNull
  @CheckResult
  public static GlideOptions FormatOf(@NonNull DecodeFormat format) {
    return new GlideOptions().format(format);
  }

  /**
   * The time is in microseconds, so a frame at 2.5 seconds is 2500000.
   */
  @NonNull
  @CheckResult
  public static GlideOptions FrameOf(@IntRange(from = 0) long frameTimeMicros) {
    return new GlideOptions().frame(frameTimeMicros);
  }

  /**
   * The 0.0 to 1.0 range is only annotated and is not enforced here.
   */
  @NonNull
  @CheckResult
  public static GlideOptions SizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return new GlideOptions().sizeMultiplier(sizeMultiplier);
  }

  /**
   * Each override below only narrows the return type to GlideOptions, so chained calls keep this
   * type without casts at the call site. Each cast succeeds only while the superclass method
   * returns a GlideOptions instance; otherwise it throws ClassCastException.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions A0(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.A0(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
    return (GlideOptions) super.encodeFormat(compressFormat);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions F0(@Nullable Drawable placeholderDrawable) {
    return (GlideOptions) super.F0(placeholderDrawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions D0(@IdRes int placeholderId) {
    return (GlideOptions) super.D0(placeholderId);
  }

  @Override
  @NonNull
  public GlideOptions k() {
    return (GlideOptions) super.k();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions s() {
    return (GlideOptions) super.s();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions t() {
    return (GlideOptions) super.t();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions m() {
    return (GlideOptions) super.m();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions l() {
    return (GlideOptions) super.l();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions n() {
    return (GlideOptions) super.n();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions y(@Nullable Drawable errorDrawable) {
    return (GlideOptions) super.y(errorDrawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions X0(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.X0(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public <T> GlideOptions V0(@NonNull Class<T> type,
      @NonNull Transformation<T> transformation) {
    return (GlideOptions) super.V0(type, transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public <T> GlideOptions set(@NonNull Option<T> t, @NonNull T value) {
    return (GlideOptions) super.set(t, value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions R0(boolean skipMemoryCache) {
    return (GlideOptions) super.R0(skipMemoryCache);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @SafeVarargs
  @Override
  @CheckResult
  @NonNull
  public final GlideOptions Z0(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.Z0(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions T0(@IntRange(from = 0) int timeout) {
    return (GlideOptions) super.T0(timeout);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions w(@IntRange(from = 0, to = 100) int quality) {
    return (GlideOptions) super.w(quality);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions x(@IdRes int errorId) {
    return (GlideOptions) super.x(errorId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions z(@IdRes int fallbackId) {
    return (GlideOptions) super.z(fallbackId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions A(@Nullable Drawable fallbackDrawable) {
    return (GlideOptions) super.A(fallbackDrawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions B() {
    return (GlideOptions) super.B();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions format(@NonNull DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions frame(@IntRange(from = 0) long frameTimeMicros) {
    return (GlideOptions) super.frame(frameTimeMicros);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions signature(@NonNull Key signature) {
    return (GlideOptions) super.signature(signature);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions theme(@Nullable Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions q() {
    return (GlideOptions) super.q();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions b1(boolean flag) {
    return (GlideOptions) super.b1(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions c1(boolean flag) {
    return (GlideOptions) super.c1(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public <T> GlideOptions z0(@NonNull Class<T> clazz, @NonNull Transformation<T> transformation) {
    return (GlideOptions) super.z0(clazz, transformation);
  }

  @Override
  @Deprecated
  @SafeVarargs
  @CheckResult
  @NonNull
  public final GlideOptions a1(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.a1(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions B0(int size) {
    return (GlideOptions) super.B0(size);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions apply(@NonNull BaseRequestOptions<?> other) {
    return (GlideOptions) super.apply(other);
  }

  @Override
  @CheckResult
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @Override
  @NonNull
  public GlideOptions q0() {
    return (GlideOptions) super.q0();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions r0(boolean transcodeCircleCrop) {
    return (GlideOptions) super.r0(transcodeCircleCrop);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions s0() {
    return (GlideOptions) super.s0();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions t0() {
    return (GlideOptions) super.t0();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions u0() {
    return (GlideOptions) super.u0();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions v0() {
    return (GlideOptions) super.v0();
  }
}
