/*
 * Binds each BookBean to an item_book_shelf cell showing its name, author and creation time. The
 * time goes through DateUtils.l2s with the pattern "yyyy.MM.dd". The adapter starts with an empty
 * list, and BookShelfFragment supplies the rows through setNewData.
 */
package com.priralio.common.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.priralio.common.R;
import com.priralio.common.db.original.BookBean;
import com.priralio.common.utils.DateUtils;

import java.util.ArrayList;

public class BookShelfAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {
    public BookShelfAdapter() {
        super(R.layout.item_book_shelf, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BookBean bean) {
        baseViewHolder.setText(R.id.tv_name, bean.getName());
        baseViewHolder.setText(R.id.tv_author, bean.getAuthor());
        baseViewHolder.setText(R.id.tv_create_time, DateUtils.l2s(bean.getCreatTime(),"yyyy.MM.dd"));
    }
}
