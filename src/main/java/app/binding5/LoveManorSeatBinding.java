/*
 * Gives typed access to the views of one inflated layout: a ConstraintLayout root holding two
 * image icons, a ring view and two seat views. inflate creates the view tree and passes it to
 * bind. bind looks up each required child and either builds the binding or throws, so a
 * constructed instance never holds a missing view.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.LoveManorRingView;
import com.solvotec.room.weight.RoomLoveSeatViewV2;

public final class LoveManorSeatBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final AppCompatImageView icon1;

	@NonNull public final AppCompatImageView icon2;

	@NonNull public final RoomLoveSeatViewV2 seat1;

	@NonNull public final RoomLoveSeatViewV2 seat2;

	@NonNull public final LoveManorRingView manorRing;

	/**
	 * Parameters come in bind's lookup order, with manorRing second, not in field order. icon1 and
	 * icon2 share a type, as do seat1 and seat2, so swapping a pair still compiles but wires the
	 * wrong views.
	 */
	public LoveManorSeatBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatImageView icon1, @NonNull LoveManorRingView manorRing,
			@NonNull AppCompatImageView icon2, @NonNull RoomLoveSeatViewV2 seat1,
			@NonNull RoomLoveSeatViewV2 seat2) {
		this.rootView = rootView;
		this.icon1 = icon1;
		this.icon2 = icon2;
		this.seat1 = seat1;
		this.seat2 = seat2;
		this.manorRing = manorRing;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LoveManorSeatBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LoveManorSeatBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with false keeps the return value the new root rather than the parent. A
		// non-null parent still supplies the root's layout params.
		View root = inflater.inflate(2131493766, parent, false);
		// attachToParent true needs a non-null parent, since addView is then called on it.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LoveManorSeatBinding bind(@NonNull View rootView) {
		// id holds the view being looked up, so a missing one can be reported by name.
		int id;
		missingId: {
			id = 2131297655;
			AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
			if (icon1 == null) {
				break missingId;
			}

			id = 2131297670;
			LoveManorRingView manorRing = ViewBindings.findChildViewById(rootView, id);
			if (manorRing == null) {
				break missingId;
			}

			id = 2131297671;
			AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
			if (icon2 == null) {
				break missingId;
			}

			id = 2131297954;
			RoomLoveSeatViewV2 seat1 = ViewBindings.findChildViewById(rootView, id);
			if (seat1 == null) {
				break missingId;
			}

			id = 2131297955;
			RoomLoveSeatViewV2 seat2 = ViewBindings.findChildViewById(rootView, id);
			if (seat2 == null) {
				break missingId;
			}

			// The cast throws ClassCastException when the root is not a ConstraintLayout, even if
			// all five children were found.
			return new LoveManorSeatBinding((ConstraintLayout) rootView, icon1, manorRing, icon2,
					seat1, seat2);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
