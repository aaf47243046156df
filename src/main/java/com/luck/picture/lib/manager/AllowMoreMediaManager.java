/*
 * Shows or hides a guide bar held in a ViewStub, depending on which media permissions are still
 * denied. The constructor registers an inflate listener, so the bar is styled and wired only when
 * it is first inflated. Its background and text colours come from the selector's bottom-bar style,
 * and its two text buttons forward to the callback. checkAndShowGuideView takes the permissions
 * the caller reports as not granted, rechecks them and sets the stub's visibility, which also
 * triggers that first inflation.
 */
package com.luck.picture.lib.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.interfaces.AllowMoreMediaOperateCallback;
import com.luck.picture.lib.log.PicLogUtils;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.BottomNavBarStyle;

import java.util.ArrayList;
import java.util.List;

public class AllowMoreMediaManager {
    private static final String TAG = "AllowMoreMediaManager";
    private final ViewStub mGuideViewStub;
    private final AllowMoreMediaOperateCallback mCallback;
    public static final String VISUAL_PERMISSION = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";

    public AllowMoreMediaManager(ViewStub moreViewStub, AllowMoreMediaOperateCallback callback) {
        mGuideViewStub = moreViewStub;
        mCallback = callback;
        // Registered before any visibility change, because making a ViewStub visible inflates it
        // and fires this listener; registering later would miss that inflation.
        setViewStubListener();
    }

    private void setViewStubListener() {
        mGuideViewStub.setOnInflateListener((stub, inflated) -> {
            BottomNavBarStyle bottomNavBarStyle = SelectorProviders.getInstance()
                    .getSelectorConfig()
                    .selectorStyle
                    .getBottomBarStyle();
            inflated.setBackgroundColor(bottomNavBarStyle.getBottomNarBarBackgroundColor());
            TextView tvGuideDesc = inflated.findViewById(R.id.tv_guide_desc);
            tvGuideDesc.setTextColor(bottomNavBarStyle.getBottomPreviewSelectTextColor());
            TextView tvAddMore = inflated.findViewById(R.id.tv_add_more_img);
            TextView tvToSetting = inflated.findViewById(R.id.tv_toSetting);

            // Clicks go straight to the callback; the manager itself requests no permissions.
            tvAddMore.setOnClickListener(v -> mCallback.addMoreImg());
            tvToSetting.setOnClickListener(v -> mCallback.toSetting());
        });
    }

    private void updateGrantedMoreGuideVisibility(boolean isGranted) {
        // On a ViewStub, VISIBLE inflates the layout the first time, while GONE before inflation
        // inflates nothing.
        mGuideViewStub.setVisibility(isGranted ? View.VISIBLE : View.GONE);
    }

    public void checkAndShowGuideView(Context context, String[] noGrantedPermissions) {
        // Drops VISUAL_PERMISSION so only the other permissions decide; e.g. {READ_MEDIA_IMAGES,
        // VISUAL_PERMISSION} checks READ_MEDIA_IMAGES alone.
        List<String> mediaPermissions = new ArrayList<>();
        for (String noGrantedPermission : noGrantedPermissions) {
            if (!noGrantedPermission.equals(VISUAL_PERMISSION)) {
                mediaPermissions.add(noGrantedPermission);
            }
        }

        // If all remaining permissions are now held the guide is hidden; otherwise it is shown.
        if (PermissionChecker.checkSelfPermission(context, mediaPermissions.toArray(new String[]{}))) {
            PicLogUtils.info(TAG, "checkAndShowGuideView: media permission granted");
            updateGrantedMoreGuideVisibility(false);
        } else {
            PicLogUtils.info(TAG, "checkAndShowGuideView: media permission denied");
            // Both outcomes show the guide; this check only changes which message is logged.
            if (PermissionChecker.checkSelfPermission(context, new String[]{VISUAL_PERMISSION})) {
                PicLogUtils.info(TAG, "checkAndShowGuideView: allow visual permission");
                updateGrantedMoreGuideVisibility(true);
            } else {
                PicLogUtils.info(TAG, "checkAndShowGuideView: deny all permissions");
                updateGrantedMoreGuideVisibility(true);
            }
        }
    }

}
