/*
 * Binds the list_header layout to a root ConstraintLayout with an image, a RecyclerView and three
 * text views. The inflate overloads create the view tree and pass it to bind, which looks up each
 * child by id under the root and returns the binding only when all five are present. A missing
 * child raises a NullPointerException carrying the resource name of that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Its public final fields are set once in the constructor, and callers read them directly instead
 * of calling findViewById.
 */
public final class ListHeaderBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageView ivUnreadGroupNotice;

	@NonNull
	public final RecyclerView rvGroupRoom;

	@NonNull
	public final AppCompatTextView tvGroupNotice;

	@NonNull
	public final AppCompatTextView tvGroupNoticeContent;

	@NonNull
	public final AppCompatTextView tvGroupRoom;

	/**
	 * Does no lookup or check. The non-null guarantee of the fields comes from bind.
	 */
	public ListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivUnreadGroupNotice,
			@NonNull RecyclerView rvGroupRoom, @NonNull AppCompatTextView tvGroupNotice,
			@NonNull AppCompatTextView tvGroupNoticeContent, @NonNull AppCompatTextView tvGroupRoom) {
		this.rootView = rootView;
		this.ivUnreadGroupNotice = ivUnreadGroupNotice;
		this.rvGroupRoom = rvGroupRoom;
		this.tvGroupNotice = tvGroupNotice;
		this.tvGroupNoticeContent = tvGroupNoticeContent;
		this.tvGroupRoom = tvGroupRoom;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
		// Same as inflate with a null parent and no attach, so the root gets no layout params from
		// a container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attachToRoot false lets the inflater apply the root's layout
		// attributes without adding it. The manual addView afterwards is what attaches it, and
		// that call needs parent to be non-null.
		View root = inflater.inflate(R.layout.list_header, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ListHeaderBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			// Views are checked in field order. If ivUnreadGroupNotice and tvGroupRoom are both missing, only ivUnreadGroupNotice
			// is reported.
			AppCompatImageView ivUnreadGroupNotice = ViewBindings.findChildViewById(rootView, R.id.ivUnreadGroupNotice);
			if (ivUnreadGroupNotice == null) {
				id = R.id.ivUnreadGroupNotice;
				break missingId;
			}

			// rvGroupRoom is found under rv_group_room, while the other four fields share their
			// ids' names.
			RecyclerView rvGroupRoom = ViewBindings.findChildViewById(rootView, R.id.rv_group_room);
			if (rvGroupRoom == null) {
				id = R.id.rv_group_room;
				break missingId;
			}

			AppCompatTextView tvGroupNotice = ViewBindings.findChildViewById(rootView, R.id.tvGroupNotice);
			if (tvGroupNotice == null) {
				id = R.id.tvGroupNotice;
				break missingId;
			}

			AppCompatTextView tvGroupNoticeContent = ViewBindings.findChildViewById(rootView, R.id.tvGroupNoticeContent);
			if (tvGroupNoticeContent == null) {
				id = R.id.tvGroupNoticeContent;
				break missingId;
			}

			AppCompatTextView tvGroupRoom = ViewBindings.findChildViewById(rootView, R.id.tvGroupRoom);
			if (tvGroupRoom == null) {
				id = R.id.tvGroupRoom;
				break missingId;
			}

			return new ListHeaderBinding((ConstraintLayout) rootView, ivUnreadGroupNotice, rvGroupRoom, tvGroupNotice,
					tvGroupNoticeContent, tvGroupRoom);
		}
		// A resource name such as "pkg:id/tvGroupNotice" makes the failing id readable.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
