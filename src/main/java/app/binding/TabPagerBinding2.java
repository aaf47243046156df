/*
 * Binds the tab_pager layout: a FrameLayout root holding a MagicIndicator, an image, a title, a
 * ViewPager2 and a WindowInsetPlaceView. inflate creates the view tree and bind looks up five
 * children by id in field order, throwing a NullPointerException with the first missing id's
 * resource name. contentFrame is the root view itself rather than a looked-up child, so rootView
 * and contentFrame are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding2 implements ViewBinding {

	@NonNull
	public final FrameLayout rootView;

	@NonNull
	public final FrameLayout contentFrame;

	@NonNull
	public final MagicIndicator indicator;

	@NonNull
	public final AppCompatImageView image;

	@NonNull
	public final CommonTextView title;

	@NonNull
	public final ViewPager2 pager;

	@NonNull
	public final WindowInsetPlaceView insetPlace;

	/**
	 * Keeps the views as given. bind passes the root twice, as rootView and as contentFrame.
	 */
	public TabPagerBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
			@NonNull MagicIndicator indicator, @NonNull AppCompatImageView image,
			@NonNull CommonTextView title, @NonNull ViewPager2 pager,
			@NonNull WindowInsetPlaceView insetPlace) {
		this.rootView = rootView;
		this.contentFrame = contentFrame;
		this.indicator = indicator;
		this.image = image;
		this.title = title;
		this.pager = pager;
		this.insetPlace = insetPlace;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so inflate returns the layout root for bind. With attachToParent
		// true, parent must be non-null for the addView below.
		View root = inflater.inflate(R.layout.tab_pager, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TabPagerBinding2 bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			// This cast runs before any lookup, so a root that is not a FrameLayout throws
			// ClassCastException before any id is checked, and contentFrame can never be reported
			// missing.
			FrameLayout contentFrame = (FrameLayout) rootView;

			MagicIndicator indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
			if (indicator == null) {
				id = R.id.indicator;
				break missingId;
			}

			AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
			if (image == null) {
				id = R.id.image;
				break missingId;
			}

			CommonTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
			if (title == null) {
				id = R.id.title;
				break missingId;
			}

			// With indicator, image and title present but both pager and insetPlace missing, the
			// checks stop at pager and only pager is named.
			ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
			if (pager == null) {
				id = R.id.pager;
				break missingId;
			}

			WindowInsetPlaceView insetPlace = ViewBindings.findChildViewById(rootView, R.id.insetPlace);
			if (insetPlace == null) {
				id = R.id.insetPlace;
				break missingId;
			}

			return new TabPagerBinding2((FrameLayout) rootView, contentFrame, indicator, image,
					title, pager, insetPlace);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
