/*
 * Shows the privacy consent dialog, records agreement in the app's preferences, and forwards
 * analytics events.
 */
package com.priralio.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.blankj.utilcode.util.Utils;
import com.umeng.analytics.MobclickAgent;

public class CommUtils {
    public static final String KEY_IS_SHOW_PRIVACYDIALOG = "key_is_show_privacydialog";

    /**
     * onLeftClick is called for the decline button and onRight for the agree button.
     */
    public interface OnClick {
        void onLeftClick();

        void onRight();
    }

    /**
     * Asks for consent to the user agreement and privacy policy. Agreeing is stored, so the dialog
     * is not shown again.
     */
    public static void startPrivacyDialog(final Activity activity, final OnClick onClick) {
        // The dialog is not cancelable, so back cannot close it; one of the two buttons must be
        // tapped.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("请您阅读并同意《用户协议》和《隐私政策》后开始使用。我们会在您同意后才启用统计和崩溃上报。")
                .setCancelable(false)
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onClick.onLeftClick();
                    }
                })
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores 1 before onRight runs, so code called from onRight already reads
                        // the consent. Declining stores nothing, so getInt for this key stays -1.
                        SharedPUtils.setInt(activity, KEY_IS_SHOW_PRIVACYDIALOG, 1);
                        onClick.onRight();
                    }
                })
                .show();
    }

    /**
     * Sends the event to the analytics SDK.
     */
    public static void report(String event) {
        // Uses utilcode's application context, so callers need to pass no Context.
        MobclickAgent.onEvent(Utils.getApp(), event);
    }
}
