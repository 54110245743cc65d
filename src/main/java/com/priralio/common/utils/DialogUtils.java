/*
 * Shows a two-button AlertDialog and reports through OnClick which button was tapped.
 */
package com.priralio.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {

    public interface OnClick {
        void onClickOk();

        void onClickCancle();
    }

    /**
     * Either button also closes the dialog. The dialog stays cancelable, and cancelling it, for
     * example with back, calls neither method.
     */
    public static void showCommonDialog(Context context, String title, String content, String ok, String cancel, final OnClick onClick) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // onClick must not be null by the time a button is tapped.
                        onClick.onClickOk();
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onClick.onClickCancle();
                    }
                })
                .show();
    }
}
