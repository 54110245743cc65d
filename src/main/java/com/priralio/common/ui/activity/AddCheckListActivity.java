/*
 * Edits one checklist. If the intent carries an id, the existing record is loaded; otherwise a new
 * one is started. The user names the checklist, adds, renames, ticks or removes items, then saves
 * or deletes it through listDao. The item rows live in listItemBeanList, which the adapter
 * callbacks change by position and which the save handler writes into taskListBean. initData reads
 * et_name and tv_delete, so it needs initViews to have run first. An id above -1 selects update
 * and shows the delete button, while the default -1 selects insert.
 */
package com.priralio.common.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.priralio.common.R;
import com.priralio.common.base.BaseActivity;
import com.priralio.common.db.DB;
import com.priralio.common.db.original.ListItemBean;
import com.priralio.common.db.original.TaskListBean;
import com.priralio.common.ui.adapter.ListItemAdapter;
import com.priralio.common.utils.CommUtils;
import com.priralio.common.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class AddCheckListActivity extends BaseActivity {
    ImageView iv_back;
    RecyclerView rv_list;
    EditText et_name;
    TextView tv_add;
    TextView tv_save,tv_add_top;
    TextView tv_delete;
    ListItemAdapter listItemAdapter;
    /**
     * Working list of items: every add, text edit, status toggle and removal happens here, and
     * save stores this list on taskListBean.
     */
    List<ListItemBean> listItemBeanList= new ArrayList<>();
    String category;
    /**
     * Holds -1 when the intent has no id; any value from 0 up, including 0, is treated as an
     * existing record.
     */
    long id;
    TaskListBean taskListBean;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //统计代码 上报
        CommUtils.report("Page_in_AddBookActivity");
        //初始化控件
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rv_list = findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        listItemAdapter = new ListItemAdapter(new ListItemAdapter.OnItemListener() {
            @Override
            public void onTextChange(int position, String text) {
                // The size check drops callbacks whose position is no longer in the list, for
                // example after a row was removed.
                if(listItemBeanList!=null&&listItemBeanList.size()>position){
                    listItemBeanList.get(position).setName(text);
                }
            }

            @Override
            public void onClick(int position) {
                if(listItemBeanList!=null&&listItemBeanList.size()>position){
                    // A tap flips the status: 3 becomes 1 and any other value becomes 3, so a row
                    // at 1 goes 1 → 3 → 1 over two taps.
                    if(listItemBeanList.get(position).getStatus()==3){
                        listItemBeanList.get(position).setStatus(1);
                    }else {
                        listItemBeanList.get(position).setStatus(3);
                    }
                    // Only the tapped row is rebound, since only its status changed.
                    listItemAdapter.notifyItemChanged(position);
                }
                //统计点击
                CommUtils.report("add_status");
            }

            @Override
            public void onDelete(int position) {
                //删除提示
                DialogUtils.showCommonDialog(AddCheckListActivity.this, "提示", "确定删除本条记录吗？", "确定", "取消", new DialogUtils.OnClick() {
                    @Override
                    public void onClickOk() {
                        // The position is checked again when OK is pressed, because the list may
                        // have shrunk while the dialog was open; with 2 rows left, position 2
                        // fails because size 2 is less than 3, and nothing is removed.
                        if(listItemBeanList==null||listItemBeanList.size()<position+1){
                            return;
                        }
                        listItemBeanList.remove(position);
                        // After a removal every later row moves up by one, so the whole list is
                        // rebound rather than a single row.
                        listItemAdapter.setNewData(listItemBeanList);
                        listItemAdapter.notifyDataSetChanged();
                        //统计点击
                        CommUtils.report("add_delete_list");
                    }

                    @Override
                    public void onClickCancle() {

                    }
                });
            }
        });
        rv_list.setAdapter(listItemAdapter);
        et_name = findViewById(R.id.et_name);
        tv_add = findViewById(R.id.tv_add);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appends a new empty item and hands the whole list back to the adapter so the new
                // row appears.
                ListItemBean listItemBean = new ListItemBean();
                listItemBeanList.add(listItemBean);
                listItemAdapter.setNewData(listItemBeanList);
                listItemAdapter.notifyDataSetChanged();
                //统计点击
                CommUtils.report("add_bottom");
            }
        });
        tv_add_top = findViewById(R.id.tv_add_top);
        tv_add_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as tv_add: an empty item goes onto listItemBeanList and the adapter
                // is refreshed.
                ListItemBean listItemBean = new ListItemBean();
                listItemBeanList.add(listItemBean);
                listItemAdapter.setNewData(listItemBeanList);
                listItemAdapter.notifyDataSetChanged();
                //统计点击
                CommUtils.report("add_top");
            }
        });
        tv_save = findViewById(R.id.tv_save);
        tv_delete = findViewById(R.id.tv_delete);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty only rejects an empty string, so a title made only of spaces
                // passes and is saved.
                if(TextUtils.isEmpty(et_name.getText().toString())){
                    ToastUtils.showLong("请输入标题");
                    return;
                }
                // taskListBean was set in initData, so these setters fill the record that upDate
                // or insert then receives.
                taskListBean.setName(et_name.getText().toString());
                taskListBean.setCategory(category);
                taskListBean.setList(listItemBeanList);
                // Uses the same id test as initData to choose between updating the loaded record
                // and inserting a new one.
                if (id>-1) {
                    DB.listDao().upDate(taskListBean);
                    //统计点击
                    CommUtils.report("add_update");
                }else {
                    DB.listDao().insert(taskListBean);
                    //统计点击
                    CommUtils.report("add_save");
                }
                finish();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除提示
                DialogUtils.showCommonDialog(AddCheckListActivity.this, "提示", "确定删除本条记录吗？", "确定", "取消", new DialogUtils.OnClick() {
                    @Override
                    public void onClickOk() {
                        // tv_delete is visible only when an id was passed, so taskListBean here is
                        // the bean that selectId returned.
                        DB.listDao().del(taskListBean);
                        ToastUtils.showLong("删除成功");
                        //统计点击
                        CommUtils.report("add_delete");
                        finish();
                    }

                    @Override
                    public void onClickCancle() {

                    }
                });
            }
        });

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        //拿到传的参数
        category = getIntent().getStringExtra("category");
        // getLongExtra falls back to -1 when the caller passed no id, which selects the new-record
        // branch below.
        id = getIntent().getLongExtra("id",-1);
        if(id>-1){
            taskListBean = DB.listDao().selectId(id);
            et_name.setText(taskListBean.getName());
            // A null or empty stored list leaves both the adapter and listItemBeanList untouched,
            // so the editor opens with no rows.
            if(taskListBean.getList() != null&&taskListBean.getList().size()>0){
                listItemBeanList.addAll(taskListBean.getList());
                listItemAdapter.setNewData(taskListBean.getList());
            }
            tv_delete.setVisibility(View.VISIBLE);
        }else {
            // A new bean gets its name, category and items only when save is pressed.
            taskListBean = new TaskListBean();
            tv_delete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_checklist;
    }
}
