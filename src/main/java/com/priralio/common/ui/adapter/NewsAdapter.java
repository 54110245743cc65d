/*
 * Fills each news row with a title, the content text and an icon loaded by Glide into the row's
 * ImageView. Icons whose address ends in ".gif" are loaded as animated GIFs and all others as
 * plain images.
 */
package com.priralio.common.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.priralio.common.R;
import com.priralio.common.beans.NewsBean;

import java.util.ArrayList;

public class NewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {
    public NewsAdapter() {
        super(R.layout.item_list_news, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewsBean bean) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_icon);
        // The suffix check is case-sensitive, so "a.GIF" takes the plain branch; the icon must not
        // be null, or endsWith throws.
        if (bean.getIcon().endsWith(".gif")) {
            Glide.with(imageView).asGif().load(bean.getIcon()).into(imageView);
        } else {
            Glide.with(imageView).load(bean.getIcon()).into(imageView);
        }
        baseViewHolder.setText(R.id.tv_title, bean.getTitle());
        baseViewHolder.setText(R.id.tv_content, bean.getContent());
    }
}
