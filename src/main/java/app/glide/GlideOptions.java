/*
 * Typed request options for Glide: every builder method overrides its RequestOptions counterpart
 * and casts the result, so chained calls keep returning GlideOptions. Static factories start a
 * chain from a new instance, except the six no-argument ones. Those build their options on the
 * first call, autoClone them, and cache them in public static fields. The cached instances are
 * shared by all callers, so any change a caller chains onto one lands on a copy.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * Request options whose builder methods return {@code GlideOptions}. The no-argument
 * factories build their instance once and hand out the cached one afterwards.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * Caches for the no-argument factories. Each stays null until its factory first runs and then
   * holds that one shared, auto-cloning instance. Assigning a field directly replaces what the
   * factory returns from then on.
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

    // Built lazily: the first call creates and stores the options, and every later call returns
    // the stored object rather than a new one.
    if (dontTransformOptions == null) {
      // autoClone locks the cached instance and makes each further builder call work on a copy. A
      // caller who chains, for example, .override(100) onto the result gets new options, while the
      // cached one keeps only dontTransform.
      dontTransformOptions = new GlideOptions().dontTransform().autoClone();
    }
    return dontTransformOptions;
  }

  @NonNull
  @CheckResult
  public static GlideOptions NoAnimation() {

    if (noAnimationOptions == null) {
      noAnimationOptions = new GlideOptions().dontAnimate().autoClone();
    }
    return noAnimationOptions;
  }

  @NonNull
  @CheckResult
  public static GlideOptions OnlyCache() {

    if (onlyCacheOptions == null) {
      // Requests built with these options load only from cache and fail instead of fetching the
      // source when nothing is cached.
      onlyCacheOptions = new GlideOptions().onlyRetrieveFromCache(true).autoClone();
    }
    return onlyCacheOptions;
  }

  @NonNull
  @CheckResult
  public static GlideOptions CenterCrop() {

    if (centerCropOptions == null) {
      // centerCrop scales the image to fill the target and crops the overflow; the shared instance
      // is cached the same way as the one above.
      centerCropOptions = new GlideOptions().centerCrop().autoClone();
    }
    return centerCropOptions;
  }

  @NonNull
  @CheckResult
  public static GlideOptions CenterInside() {

    if (centerInsideOptions == null) {
      centerInsideOptions = new GlideOptions().centerInside().autoClone();
    }
    return centerInsideOptions;
  }

  @NonNull
  @CheckResult
  public static GlideOptions FitCenter() {

    if (fitCenterOptions == null) {
      fitCenterOptions = new GlideOptions().fitCenter().autoClone();
    }
    return fitCenterOptions;
  }

  @NonNull
  @CheckResult
  public static GlideOptions DecodeTypeOf(@NonNull Class<?> clazz) {
    // The argument-taking factories below never cache: each call starts a fresh, unlocked
    // GlideOptions and applies one setting to it.
    return new GlideOptions().decode(clazz);
  }

  @NonNull
  @CheckResult
  public static GlideOptions ErrorOf(@Nullable Drawable errorDrawable) {
    return new GlideOptions().error(errorDrawable);
  }

  @NonNull
  @CheckResult
  public static GlideOptions PlaceholderOf(@Nullable Drawable placeholderDrawable) {
    return new GlideOptions().placeholder(placeholderDrawable);
  }

  @NonNull
  @CheckResult
  public static GlideOptions PlaceholderOf(@IdRes int placeholderId) {
    return new GlideOptions().placeholder(placeholderId);
  }

  @NonNull
  @CheckResult
  public static GlideOptions SizeOf(int size) {
    // A single size sets both dimensions, so SizeOf(200) asks for a 200 by 200 result, the same as
    // SizeOf(200, 200).
    return new GlideOptions().override(size);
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
    return new GlideOptions().transform(transformation);
  }

  @NonNull
  @CheckResult
  public static <T> GlideOptions Transform(@NonNull Option<T> option, @NonNull T value) {
    // Stores a value for an arbitrary Option key, which lets callers pass settings that have no
    // dedicated builder method.
    return new GlideOptions().set(option, value);
  }

  @NonNull
  @CheckResult
  public static GlideOptions SkipMemoryCacheOf(boolean skipMemoryCache) {
    return new GlideOptions().skipMemoryCache(skipMemoryCache);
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

  @NonNull
  @CheckResult
  public static GlideOptions TimeoutOf(@IntRange(from = 0) int timeout) {
    return new GlideOptions().timeout(timeout);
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

  @NonNull
  @CheckResult
  public static GlideOptions QualityOf(@IntRange(from = 0, to = 100) int quality) {
    // Quality ranges from 0 to 100 and is used when a bitmap is encoded in the format set by
    // FormatOf(CompressFormat).
    return new GlideOptions().encodeQuality(quality);
  }

  @NonNull
  @CheckResult
  public static GlideOptions ErrorOf(@IdRes int errorId) {
    return new GlideOptions().error(errorId);
  }

  @NonNull
  @CheckResult
  public static GlideOptions FormatOf(@NonNull DecodeFormat format) {
    return new GlideOptions().format(format);
  }

  @NonNull
  @CheckResult
  public static GlideOptions FrameOf(@IntRange(from = 0) long frameTimeMicros) {
    // The frame time is in microseconds, so the frame at 2.5 seconds into a video is
    // FrameOf(2500000).
    return new GlideOptions().frame(frameTimeMicros);
  }

  @NonNull
  @CheckResult
  public static GlideOptions SizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    // The multiplier scales the requested size: 0.5 on a 400 by 300 target loads a 200 by 150
    // image.
    return new GlideOptions().sizeMultiplier(sizeMultiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    // Each override only narrows the return type. The cast holds because the superclass returns
    // either this object or, for an auto-cloning instance, a clone of it, and cloning keeps the
    // runtime class GlideOptions.
    return (GlideOptions) super.optionalTransform(transformation);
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
  public GlideOptions placeholder(@Nullable Drawable placeholderDrawable) {
    return (GlideOptions) super.placeholder(placeholderDrawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions placeholder(@IdRes int placeholderId) {
    return (GlideOptions) super.placeholder(placeholderId);
  }

  @Override
  @NonNull
  public GlideOptions autoClone() {
    // Returns this same object, now locked. Later builder calls on it copy the object first
    // instead of changing it.
    return (GlideOptions) super.autoClone();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions dontTransform() {
    // Clears any transformation set so far, so the image is used as decoded.
    return (GlideOptions) super.dontTransform();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions decode(@NonNull Class<?> resourceClass) {
    // Restricts the load to resources of the given class.
    return (GlideOptions) super.decode(resourceClass);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions error(@Nullable Drawable errorDrawable) {
    return (GlideOptions) super.error(errorDrawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public <T> GlideOptions transform(@NonNull Class<T> type,
      @NonNull Transformation<T> transformation) {
    return (GlideOptions) super.transform(type, transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public <T> GlideOptions set(@NonNull Option<T> t, @NonNull T value) {
    // Setting the same option twice keeps the last value.
    return (GlideOptions) super.set(t, value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
    return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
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
  public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    // Several transformations are applied in the order given, each one working on the previous
    // one's output.
    return (GlideOptions) super.transform(transformations);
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
  public GlideOptions timeout(@IntRange(from = 0) int timeout) {
    return (GlideOptions) super.timeout(timeout);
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
  public GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
    return (GlideOptions) super.encodeQuality(quality);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions error(@IdRes int errorId) {
    return (GlideOptions) super.error(errorId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions fallback(@IdRes int fallbackId) {
    // The fallback is shown when the model to load is null, unlike error, which is shown when a
    // load fails.
    return (GlideOptions) super.fallback(fallbackId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions fallback(@Nullable Drawable fallbackDrawable) {
    return (GlideOptions) super.fallback(fallbackDrawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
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
    // The theme is used when resource ids such as a placeholder or error are resolved into
    // drawables.
    return (GlideOptions) super.theme(theme);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions disallowHardwareConfig() {
    // Keeps bitmaps out of the hardware config, which matters when their pixels must be read or
    // drawn in software.
    return (GlideOptions) super.disallowHardwareConfig();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public <T> GlideOptions optionalTransform(@NonNull Class<T> clazz, @NonNull Transformation<T> transformation) {
    return (GlideOptions) super.optionalTransform(clazz, transformation);
  }

  @Override
  @Deprecated
  @SafeVarargs
  @CheckResult
  @NonNull
  public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.transforms(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions override(int size) {
    return (GlideOptions) super.override(size);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions apply(@NonNull BaseRequestOptions<?> other) {
    // Copies onto this object every setting that other has set, so values in other win over values
    // already here.
    return (GlideOptions) super.apply(other);
  }

  @Override
  @CheckResult
  public GlideOptions clone() {
    // The copy is unlocked even when this object is locked, so it can be changed freely; the
    // cached factory instances can be copied this way.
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
  public GlideOptions lock() {
    // After lock, builder calls on this object throw instead of changing it; use clone to get a
    // modifiable copy.
    return (GlideOptions) super.lock();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions onlyRetrieveFromCache(boolean transcodeCircleCrop) {
    return (GlideOptions) super.onlyRetrieveFromCache(transcodeCircleCrop);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions optionalCenterCrop() {
    // The optional variants apply the fit or crop only where a transformation is registered for
    // the resource type. Elsewhere they skip it instead of failing.
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions optionalCircleCrop() {
    // Works like circleCrop, but is skipped rather than failing when it cannot be applied to the
    // loaded type.
    return (GlideOptions) super.optionalCircleCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }
}
