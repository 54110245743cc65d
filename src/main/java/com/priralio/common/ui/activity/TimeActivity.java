/*
 * Runs a timer screen. A CircleTimeListener is built around tv_time, and the two buttons drive it
 * through Start, Pause and Stop. The start button's icon tracks the state, showing icon_stop while
 * the timer runs and icon_start otherwise.
 */
package com.priralio.common.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priralio.common.R;
import com.priralio.common.base.BaseActivity;
import com.priralio.common.ui.view.CircleTimeListener;

public class TimeActivity extends BaseActivity {

    TextView tv_time;
    ImageView btn_init, btn_start;
    //时钟
    private CircleTimeListener circleTimeView;
    private RelativeLayout rl_user_agreement, rl_private, rl_feedback;
    private ImageView iv_back;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_time = findViewById(R.id.tv_time);
        btn_init = findViewById(R.id.btn_init);
        btn_start = findViewById(R.id.btn_start);
        // Built after tv_time is found, because the listener is given that TextView.
        circleTimeView = new CircleTimeListener(tv_time);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_init.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset button calls Stop and puts the start button back to its start icon.
                circleTimeView.Stop();
                btn_start.setBackgroundResource(R.mipmap.icon_start);
            }
        });

        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断是否已经启动动画
                if (!circleTimeView.isRun()) {
                    circleTimeView.Start();
                    btn_start.setBackgroundResource(R.mipmap.icon_stop);
                }else
                    {
                    circleTimeView.Pause();
                    btn_start.setBackgroundResource(R.mipmap.icon_start);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // recycle runs on every pause; the null check covers a pause that happens before initViews
        // has built the listener.
        if (circleTimeView != null) {
            circleTimeView.recycle();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_time;
    }
}
