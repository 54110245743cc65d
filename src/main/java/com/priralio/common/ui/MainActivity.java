/*
 * Main screen that hosts three fragments behind a bottom tab bar and a swipeable pager, and keeps
 * the two on the same index. initViews builds the tabs and the pager adapter from four parallel
 * arrays. initListener wires each widget to move the other. onBackPressed handles leaving the app
 * with a feedback dialog and a press-twice-within-two-seconds exit.
 */
package com.priralio.common.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.priralio.common.R;
import com.priralio.common.base.BaseActivity;
import com.priralio.common.ui.activity.WebviewActivity;
import com.priralio.common.ui.fragment.CheckListFragment;
import com.priralio.common.ui.fragment.MyFragment;
import com.priralio.common.ui.fragment.NewsFragment;
import com.priralio.common.utils.CommUtils;
import com.priralio.common.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    private FragmentTabHost mTabHost;
    private ViewPager mViewPager;
    private ImageView iv_dot_3;

    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press always takes the toast branch.
     */
    private long exitTime = 0;
    private List<Fragment> mFragmentList;
    /**
     * mClass, mFragment, mTitles and mImages are parallel, so entry i of each describes tab i. The
     * loop in initViews runs to mFragment.length, so the other arrays need at least that many
     * entries.
     */
    private Class[] mClass = {CheckListFragment.class,NewsFragment.class,MyFragment.class};
    /**
     * The pager shows these instances, while the tab host is given mClass and creates its own
     * fragments from those classes.
     */
    private Fragment[] mFragment = {new CheckListFragment(),new NewsFragment(),new MyFragment()};
    private String[] mTitles = {"清单", "知识库", "我的"};
    private int[] mImages = {R.drawable.tab_home, R.drawable.tab_news, R.drawable.tab_my};


    @Override
    protected void initViews(Bundle savedInstanceState) {
        iv_dot_3 = findViewById(R.id.iv_dot_3);
        mTabHost = findViewById(android.R.id.tabhost);
        mViewPager = findViewById(R.id.view_pager);
        mFragmentList = new ArrayList<>();

        // setup has to run before any addTab call, and it points the tab host at the
        // android.R.id.tabcontent container for its fragments.
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null);
        for (int i = 0; i < mFragment.length; i++) {
            // The tab title also serves as the tab's tag.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTitles[i]).setIndicator(getTabView(i));
            mTabHost.addTab(tabSpec, mClass[i], null);
            mFragmentList.add(mFragment[i]);
            mTabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.WHITE);
        }
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
    }

    @Override
    protected void initListener() {
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Selecting a tab moves the pager to that tab's index, and onPageSelected below
                // does the reverse, so a tap or a swipe leaves both widgets on the same position.
                mViewPager.setCurrentItem(mTabHost.getCurrentTab());
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pagerNum) {
                mTabHost.setCurrentTab(pagerNum);
                CommUtils.report("event_main_select_tab_" + pagerNum);
                // Opening the third page, index 2, stores false under sp_new_3 and hides its dot.
                if (pagerNum == 2) {
                    SPStaticUtils.put("sp_new_3", false);
                    iv_dot_3.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        // showQuit is read with a default of true, so the dialog keeps appearing until the user
        // taps either button, and each button stores false.
        if (SPStaticUtils.getBoolean("showQuit", true)) {
            CommUtils.report("event_main_finishapp_showQuit");
            DialogUtils.showCommonDialog(MainActivity.this, "如果您愿意帮助我们改进产品，请点击确定, 谢谢。", "", "确定", "退出", new DialogUtils.OnClick() {
                @Override
                public void onClickOk() {
                    SPStaticUtils.put("showQuit", false);
                    CommUtils.report("event_main_finishapp_showQuit_in");
                    Intent intent = new Intent(MainActivity.this, WebviewActivity.class);
                    intent.putExtra("url", "https://survey.example/s2/feedback");
                    startActivity(intent);
                }

                @Override
                public void onClickCancle() {
                    SPStaticUtils.put("showQuit", false);
                    CommUtils.report("event_main_finishapp_showQuit_out");
                    finish();
                }
            });
        } else {
            CommUtils.report("event_main_finishapp");
        }

        // This check runs on every press, whether or not the dialog was shown. Example: a press at
        // 10000 ms shows the toast and stores 10000. A press at 11500 ms is 1500 ms later, not
        // over 2000, so super.onBackPressed closes the screen. A press at 12500 ms would instead
        // be 2500 ms later and show the toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_LONG).show();
            exitTime = System.currentTimeMillis();
            CommUtils.report("event_main_finishapp_1");
        } else {
            super.onBackPressed();
            CommUtils.report("event_main_finishapp_2");
        }
    }

    private View getTabView(int position) {
        // Builds one tab indicator from tab_item, filling its image and title from the array
        // entries at position.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        ImageView tabImageView = view.findViewById(R.id.image);
        TextView tabTextView = view.findViewById(R.id.title);
        tabImageView.setImageResource(mImages[position]);
        tabTextView.setText(mTitles[position]);
        return view;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

}
