/*
 * Lists checklists as rows under tabs built from the category table. initData seeds six category
 * rows once, guarded by the "initCategory" preference, and sets the current category to "工作". Each
 * onResume rebuilds the tabs and reloads the lists for the current category. A tab click recolours
 * the tabs, stores its name as the current category, and queries every list for "全部" or only that
 * category's lists otherwise. The category field is shared by tab clicks, loadData and the add
 * button, and loadData needs initData to have set it first.
 */
package com.priralio.common.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.priralio.common.R;
import com.priralio.common.base.BaseFragment;
import com.priralio.common.db.DB;
import com.priralio.common.db.original.CategoryListBean;
import com.priralio.common.db.original.TaskListBean;
import com.priralio.common.ui.activity.AddCheckListActivity;
import com.priralio.common.ui.adapter.CheckListAdapter;
import com.priralio.common.utils.CommUtils;
import com.priralio.common.utils.DataUtills;
import com.priralio.common.utils.DisplayUtil;

import java.util.List;

/**
 * Checklists grouped under category tabs built from the category table. AddCheckListActivity gets
 * an opened list's own category, or the current category when adding one.
 */
public class CheckListFragment extends BaseFragment {
    RecyclerView rv_list;
    CheckListAdapter checkListAdapter;
    RelativeLayout rl_empty;
    TextView iv_add, tv_title;
    /**
     * Name of the selected tab, where "全部" means no filter; it is null until initData sets it, and
     * loadData calls equals on it.
     */
    String category;
    LinearLayout ll_tab;
    /**
     * Rows last loaded, by loadData or by a tab click; item clicks read from it by position.
     */
    List<TaskListBean> taskListBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checklist;
    }

    @Override
    protected void initView(View view) {
        ll_tab = view.findViewById(R.id.ll_tab);
        tv_title = view.findViewById(R.id.tv_title);
        iv_add = view.findViewById(R.id.iv_add);
        rl_empty = view.findViewById(R.id.rl_empty);
        rv_list = view.findViewById(R.id.rv_list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayout.VERTICAL);
        rv_list.setLayoutManager(manager);
        checkListAdapter = new CheckListAdapter();
        rv_list.setAdapter(checkListAdapter);
        checkListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A click is ignored while no lists are loaded; position indexes the same list the
                // adapter was given.
                if (taskListBeans != null && taskListBeans.size() > 0) {
                    Intent intent = new Intent(getActivity(), AddCheckListActivity.class);
                    intent.putExtra("id", taskListBeans.get(position).getId());
                    intent.putExtra("category", taskListBeans.get(position).getCategory());
                    startActivity(intent);
                    CommUtils.report("list_item_click");
                }
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddCheckListActivity.class);
                // -1 is sent in place of a list id for the add case.
                intent.putExtra("id", -1);
                // A list added from the "全部" tab is given "工作".
                intent.putExtra("category", "全部".equals(category) ? "工作" : category);
                startActivity(intent);
                CommUtils.report("list_add");
            }
        });
    }


    @Override
    protected void initData() {
        // The flag defaults to true, so the six categories are inserted on the first run; the
        // false value stored afterwards skips this on later runs.
        if (SPStaticUtils.getBoolean("initCategory", true)) {
            DB.categoryDao().insert(new CategoryListBean("全部"));
            DB.categoryDao().insert(new CategoryListBean("工作"));
            DB.categoryDao().insert(new CategoryListBean("生活"));
            DB.categoryDao().insert(new CategoryListBean("运动"));
            DB.categoryDao().insert(new CategoryListBean("学习"));
            DB.categoryDao().insert(new CategoryListBean("其它"));
            SPStaticUtils.put("initCategory",false);
        }
        // A new fragment starts on "工作" rather than "全部", so that tab is the one highlighted by
        // the first loadData.
        category = "工作";
    }

    @Override
    public void onResume() {
        super.onResume();
        tv_title.setText(DataUtills.getFamousRemark());
        loadData();
    }


    protected void loadData() {
        // There is one tab per category row, in the order the DAO returns them.
        List<CategoryListBean> categoryListBeans = DB.categoryDao().select();
        Log.i("snmiteset", "getdata--CategoryListBean：" + categoryListBeans.toString());

        // rebuild the tabs instead of appending a new set on every resume
        ll_tab.removeAllViews();
        if (categoryListBeans != null && categoryListBeans.size() > 0) {
            for (int i = 0; i < categoryListBeans.size(); i++) {
                TextView textView = new TextView(getContext());
                // Each tab is full width and 40dp tall, with a 20dp left margin; both sizes are
                // converted to pixels for the screen density.
                LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getContext(), 40));
                layoutparams.leftMargin = DisplayUtil.dip2px(getContext(), 20);
                textView.setLayoutParams(layoutparams);
                textView.setGravity(Gravity.CENTER);
                textView.setText(categoryListBeans.get(i).getName());
                // When the tabs are rebuilt, the tab of the current category is drawn highlighted.
                if (categoryListBeans.get(i).getName().equals(category)) textView.setTextColor(getResources().getColor(R.color.black));
                else textView.setTextColor(getResources().getColor(R.color.text_gray));
                textView.setTextSize(18);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView textView = (TextView) view;
                        // Tabs are matched by their text, so two categories with the same name
                        // would both be highlighted.
                        for (int i = 0; i < ll_tab.getChildCount(); i++) {
                            TextView childAt = (TextView) ll_tab.getChildAt(i);
                            if (childAt.getText().toString().equals(textView.getText().toString())) {
                                childAt.setTextColor(getResources().getColor(R.color.black));
                            } else {
                                childAt.setTextColor(getResources().getColor(R.color.text_gray));
                            }
                            ll_tab.invalidate();
                        }
                        // This local shadows the field; the field is written explicitly through
                        // CheckListFragment.this below.
                        String category = textView.getText().toString();
                        // Choosing "全部" loads every list and keeps "全部" as the category, so a
                        // reload shows every list again.
                        if ("全部".equals(category)) {
                            CheckListFragment.this.category = "全部";
                            taskListBeans = DB.listDao().select();
                        } else {
                            CheckListFragment.this.category = category;
                            taskListBeans = DB.listDao().selectByCategory(category);
                        }
                        // This is the same show-or-empty step as at the end of loadData; an empty
                        // result hides the list and leaves the adapter's old rows in place.
                        if (taskListBeans != null && taskListBeans.size() > 0) {
                            checkListAdapter.setNewData(taskListBeans);
                            rv_list.setVisibility(View.VISIBLE);
                            rl_empty.setVisibility(View.GONE);
                        } else {
                            rv_list.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                        // The event name carries the stored category, for example
                        // "list_category_生活" after that tab is tapped.
                        CommUtils.report("list_category_" + CheckListFragment.this.category);
                    }
                });

                ll_tab.addView(textView);
            }
        }

        // Because category survives across resumes, the tab last chosen before opening the editor
        // is reloaded on return.
        if (category.equals("全部")) {
            taskListBeans = DB.listDao().select();
        } else {
            taskListBeans = DB.listDao().selectByCategory(category);
        }
        if (taskListBeans != null && taskListBeans.size() > 0) {
            checkListAdapter.setNewData(taskListBeans);
            rv_list.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        } else {
            rv_list.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

}
