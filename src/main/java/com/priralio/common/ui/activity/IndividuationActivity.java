/*
 * Lets the user switch two features on and off, one for content and one for ads, and keeps each
 * switch's state as an int in SPStaticUtils preferences so it survives restarts. initData sets the
 * switches from the stored ints, the click handlers flip a switch and write the new value, and the
 * two explain links open RecContentDialog and RecAdDialog. The two keys use opposite codes:
 * IndividuationContent stores 1 for open, while IndividuationAd stores 0 for open.
 */
package com.priralio.common.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.priralio.common.R;
import com.priralio.common.base.BaseActivity;
import com.priralio.common.ui.view.IOSSwitch;
import com.priralio.common.ui.view.RecAdDialog;
import com.priralio.common.ui.view.RecContentDialog;

/**
 * 个性化服务设置
 *
 */
public class IndividuationActivity extends BaseActivity {
    private ImageView ivBack;
    //内容个性化服务开关
    private IOSSwitch recContent;
    //定制广告推送服务
    private IOSSwitch recAd;
    private TextView tvContentExplain;
    private TextView tvAdExplain;

    /**
     * Set to the activity itself and used as the context for the two explain dialogs.
     */
    private Context mContext = this;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ivBack = findViewById(R.id.iv_back);
        tvContentExplain = findViewById(R.id.tv_content_explain);
        tvAdExplain = findViewById(R.id.tv_ad_explain);
        recContent = findViewById(R.id.rec_content);
        recAd = findViewById(R.id.rec_ad);
    }

    @Override
    protected void initData() {
        // The content switch is closed first, so a stored value other than 0 or 1 leaves it
        // closed.
        recContent.close();
        if (SPStaticUtils.getInt("IndividuationContent") == 0) {
            recContent.close();
        } else if (SPStaticUtils.getInt("IndividuationContent") == 1) {
            recContent.open();
        }
        // For ads, 0 means open; a stored value other than 0 or 1 leaves the switch in the state
        // the layout gave it.
        if (SPStaticUtils.getInt("IndividuationAd") == 0) {
            recAd.open();
        } else if (SPStaticUtils.getInt("IndividuationAd") == 1) {
            recAd.close();
        }
    }


    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored value follows the new state: closing writes 0 and opening writes 1,
                // matching the read in initData.
                if (recContent.isOpen()) {
                    recContent.close();
                    SPStaticUtils.put("IndividuationContent", 0);
                } else {
                    recContent.open();
                    SPStaticUtils.put("IndividuationContent", 1);
                }
            }
        });
        recAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Encoded the opposite way from content: closing writes 1 and opening writes 0, so
                // an ad switch closed now reads back 1 and starts closed next time.
                if (recAd.isOpen()) {
                    recAd.close();
                    SPStaticUtils.put("IndividuationAd", 1);
                } else {
                    recAd.open();
                    SPStaticUtils.put("IndividuationAd", 0);
                }
            }
        });

        tvContentExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new RecContentDialog(mContext).show();
            }
        });

        tvAdExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new RecAdDialog(mContext).show();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_individuation;
    }
}
