/*
 * Shows a focusable popup inflated from a layout resource and dims the host window to 0.6 alpha
 * while the popup is open. The dismiss listener restores full alpha. The caller receives the
 * inflated view and the window through the listener so it can bind content and handlers.
 */
package com.sylatia.huohui.business.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.sylatia.huohui.business.R;

public class PopupHelper {

    public static void showPopup(Activity activity, int viewToAlignId, int popupLayoutId, OnPopupShownListener listener) {
        View view = activity.getLayoutInflater().inflate(popupLayoutId, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // PopupWindow on older platform releases dismisses on outside touches only when it has a
        // background, so an empty bitmap drawable is set here.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        // 显示窗口
        popupWindow.showAtLocation(activity.getLayoutInflater().inflate(viewToAlignId, null), Gravity.CENTER, location[0], location[1] - popupWindow.getHeight()); //设置popupWindow显示位置

        //设置popupWindow以外部分的背景颜色
        final WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 0.6f;
        activity.getWindow().setAttributes(attributes);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The same attributes object that was dimmed is reused, so only its alpha changes
                // back to 1.0.
                attributes.alpha = 1.0f;
                activity.getWindow().setAttributes(attributes);
            }
        });

        // The listener runs after showAtLocation, so it fills in a view that is already on screen.
        if (listener != null) {
            listener.onShown(view, popupWindow);
        }
    }

    public interface OnPopupShownListener {
        void onShown(View view, PopupWindow popupWindow);
    }


}
