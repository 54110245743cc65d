/*
 * Settings screen where each row opens another screen or a dialog. The agreement rows open
 * CommonWebViewActivity with a keyword in the "url" extra, which that activity maps to a fixed
 * page. The ad row opens IndividuationActivity, and the feedback row shows a full-screen dialog
 * whose button copies a fixed contact string to the clipboard. The back icon, wired up in
 * initListener, closes the screen.
 */
package com.priralio.common.ui.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.priralio.common.R;
import com.priralio.common.base.BaseActivity;

public class SettingActivity extends BaseActivity {

    private ImageView iv_back;

    private RelativeLayout rl_feedback;

    private RelativeLayout rl_user_agreement;
    private RelativeLayout rl_private;
    /**
     * Row that opens the screen with the content and ad switches.
     */
    private RelativeLayout rl_ad_st;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        rl_user_agreement = findViewById(R.id.rl_user_agreement);
        rl_private = findViewById(R.id.rl_private);
        rl_feedback = findViewById(R.id.rl_feedback);

        rl_user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, CommonWebViewActivity.class);
                // A keyword is sent instead of an address; CommonWebViewActivity compares it with
                // exactly "user_agreement", so any other spelling would be loaded as a URL.
                intent.putExtra("url", "user_agreement");
                startActivity(intent);
            }
        });

        rl_ad_st = findViewById(R.id.rl_ad_st);

        rl_ad_st.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this,IndividuationActivity.class));
            }
        });

        rl_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, CommonWebViewActivity.class);
                // Same route as the user agreement row, but with the "private_agreement" keyword.
                intent.putExtra("url", "private_agreement");
                startActivity(intent);
            }
        });

        rl_feedback.setOnClickListener(new View.OnClickListener() {//反馈问题弹窗
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap, and its button listeners reach this instance
                // through the final local.
                final Dialog dialog = new Dialog(SettingActivity.this, R.style.custom_dialog);
                dialog.setContentView(R.layout.dialog_feedback);
                // The back key closes the dialog, but taps outside it do not; the close image and
                // the copy button also dismiss it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.findViewById(R.id.colse_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.fzwechat_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clipboard receives a plain-text clip with no label; the toast
                        // confirms the copy, then the dialog closes.
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText(null, "wxid_example_support");
                        cm.setPrimaryClip(mClipData);
                        ToastUtils.showShort("复制成功");
                        dialog.dismiss();
                    }
                });
                // Layout is set before show().
                Window window = dialog.getWindow();
                if (window != null) {
                    //Dialog铺满窗口
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    //设置Dialog的显示位置
                    window.setGravity(Gravity.CENTER);
                }
                dialog.show();
            }
        });
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
