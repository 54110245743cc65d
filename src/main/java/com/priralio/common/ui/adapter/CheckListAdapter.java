/*
 * Fills an item_checklist row with only the name of each TaskListBean. The adapter starts with an
 * empty list; CheckListFragment hands it data through setNewData and handles the row clicks
 * itself.
 */
package com.priralio.common.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.priralio.common.R;
import com.priralio.common.db.original.TaskListBean;

import java.util.ArrayList;

public class CheckListAdapter extends BaseQuickAdapter<TaskListBean, BaseViewHolder> {
    public CheckListAdapter() {
        super(R.layout.item_checklist, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TaskListBean bean) {
        baseViewHolder.setText(R.id.tv_name,bean.getName());
    }
}
