/*
 * Builds the "my" page, where each row in initView opens something. The rows open the
 * personalisation screen, the user-agreement and privacy pages, the version-info screen, an
 * upgrade check through Bugly Beta, and a feedback dialog. The two agreement rows start
 * CommonWebViewActivity and pass a page key in the "url" extra. The feedback dialog copies a fixed
 * contact id to the clipboard. initData sets the version name and shows the update dot when Beta
 * reports upgrade info.
 */
package com.priralio.common.ui.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.priralio.common.R;
import com.priralio.common.base.BaseFragment;
import com.priralio.common.ui.activity.CommonWebViewActivity;
import com.priralio.common.ui.activity.IndividuationActivity;
import com.priralio.common.ui.activity.UpdateInfoActivity;
import com.priralio.common.utils.CommUtils;
import com.tencent.bugly.beta.Beta;

public class MyFragment extends BaseFragment {
    /**
     * Update badge whose visibility initData sets from Beta's upgrade info.
     */
    private ImageView iv_dot_update;
    private RelativeLayout rl_ad_set;
    private RelativeLayout rl_feedback;
    private RelativeLayout rl_private;
    private RelativeLayout rl_update;
    private RelativeLayout rl_user_agreement;
    private RelativeLayout rl_version_info;
    private TextView tv_version;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View view) {
        this.tv_version = view.findViewById(R.id.tv_version);
        this.iv_dot_update = view.findViewById(R.id.iv_dot_update);
        this.rl_user_agreement = view.findViewById(R.id.rl_user_agreement);
        this.rl_private = view.findViewById(R.id.rl_private);
        this.rl_feedback = view.findViewById(R.id.rl_feedback);
        this.rl_version_info = view.findViewById(R.id.rl_version_info);
        this.rl_update = view.findViewById(R.id.rl_update);
        this.rl_ad_set = view.findViewById(R.id.rl_ad_set);
        this.rl_ad_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from the fragment itself, while the agreement rows start from the host
                // activity.
                MyFragment.this.startActivity(new Intent(MyFragment.this.getActivity(), IndividuationActivity.class));
            }
        });
        this.rl_user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MyFragment.this.getActivity(), CommonWebViewActivity.class);
                // The "url" extra carries the key "user_agreement", not a full address.
                intent.putExtra("url", "user_agreement");
                MyFragment.this.getActivity().startActivity(intent);
                CommUtils.report("event_myfragment_user_agreement");
            }
        });
        this.rl_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MyFragment.this.getActivity(), CommonWebViewActivity.class);
                // Same screen as the agreement row, but with the key "private_agreement".
                intent.putExtra("url", "private_agreement");
                MyFragment.this.getActivity().startActivity(intent);
                CommUtils.report("event_myfragment_private_agreement");
            }
        });
        this.rl_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, with the custom_dialog style and the
                // feedback layout.
                final Dialog dialog = new Dialog(MyFragment.this.getActivity(), R.style.custom_dialog);
                dialog.setContentView(R.layout.dialog_feedback);
                // Taps outside the dialog do not close it, but the back key does. It can also be
                // closed by the close icon or the copy button.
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
                        ((ClipboardManager) MyFragment.this.getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, "wxid_example_support"));
                        ToastUtils.showShort("复制成功");
                        dialog.dismiss();
                        CommUtils.report("event_myfragment_feedback_copy");
                    }
                });
                Window dialogWindow = dialog.getWindow();
                // getWindow can return null, and sizing is skipped in that case.
                if (dialogWindow != null) {
                    // Set after the content view and before show, so the dialog fills the whole
                    // screen and centres its content.
                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    dialogWindow.setGravity(Gravity.CENTER);
                }
                dialog.show();
                CommUtils.report("event_myfragment_feedback");
            }
        });
        this.rl_version_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyFragment.this.startActivity(new Intent(MyFragment.this.getActivity(), UpdateInfoActivity.class));
            }
        });
        this.rl_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the Bugly Beta SDK to check for an upgrade when the user taps the row.
                Beta.checkUpgrade();
            }
        });
    }

    @Override
    protected void initData() {
        // When upgrade info exists, the dot is shown and "sp_new_3" is stored as true. Otherwise
        // the dot is gone. MainActivity clears the flag when the third tab is selected.
        if (Beta.getUpgradeInfo() != null) {
            SPStaticUtils.put("sp_new_3", true);
            this.iv_dot_update.setVisibility(View.VISIBLE);
        } else {
            this.iv_dot_update.setVisibility(View.GONE);
        }
        // Shows the installed app's version name as read by AppUtils.
        this.tv_version.setText(AppUtils.getAppVersionName());
    }
}
