/*
 * Shows a news list fetched through NetUtils.getNews, which calls initData back with either an
 * error or a response. An error, or a null or empty response, hides the list and shows the empty
 * layout. A non-empty response goes to setMore, which builds a fresh adapter whose item clicks
 * open NewsActivity with that item's url and title.
 */
package com.priralio.common.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.priralio.common.R;
import com.priralio.common.base.BaseFragment;
import com.priralio.common.beans.NewsBean;
import com.priralio.common.ui.activity.NewsActivity;
import com.priralio.common.ui.adapter.NewsAdapter;
import com.priralio.common.utils.CommUtils;
import com.priralio.common.utils.NetUtils;

import java.util.List;

public class NewsFragment extends BaseFragment {
    /**
     * Empty-state layout, shown in place of rv_list when there is nothing to display.
     */
    RelativeLayout rl_empty;
    RecyclerView rv_list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView(View view) {
        this.rv_list = view.findViewById(R.id.rv_list);
        this.rl_empty = view.findViewById(R.id.rl_empty);
    }

    @Override
    protected void initData() {
        NetUtils.getNews(new NetUtils.ResponseCallBack() {
            @Override
            public void onError(String error) {
                // The callback may run when the views were never bound, so the UI work is skipped
                // while rv_list is null.
                if (NewsFragment.this.rv_list != null) {
                    NewsFragment.this.rv_list.setVisibility(View.GONE);
                    NewsFragment.this.rl_empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSucces(Object response) {
                if (NewsFragment.this.rv_list != null) {
                    // The response is cast to a list of NewsBean without checking its type.
                    List<NewsBean> list = (List) response;
                    Log.i("NetUtils", "getNews onResponse onSucces" + list);
                    // A null or empty list shows the empty layout instead of the list.
                    if (list == null || list.size() <= 0) {
                        NewsFragment.this.rv_list.setVisibility(View.GONE);
                        NewsFragment.this.rl_empty.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Installs the adapter before the list is made visible.
                    NewsFragment.this.setMore(list);
                    if (list.size() > 0) {
                        NewsFragment.this.rv_list.setVisibility(View.VISIBLE);
                        NewsFragment.this.rl_empty.setVisibility(View.GONE);
                        return;
                    }
                    NewsFragment.this.rv_list.setVisibility(View.GONE);
                    NewsFragment.this.rl_empty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setMore(List<NewsBean> list) {
        if (list == null || list.size() <= 0) {
            Log.i("snmitest", "NewsBean=====null");
        } else {
            Log.i("snmitest", "NewsBean=====" + list.toString());
        }
        // A new adapter and layout manager are created on each call. The click listener reads
        // items from this adapter by position.
        final NewsAdapter newsAdapter = new NewsAdapter();
        newsAdapter.setNewData(list);
        this.rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.rv_list.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                NewsBean newsBean = newsAdapter.getItem(position);
                Intent intent = new Intent();
                // Uses the context field from BaseFragment to start NewsActivity.
                intent.setClass(NewsFragment.this.mContext, NewsActivity.class);
                intent.putExtra("url", newsBean.getUrl());
                intent.putExtra("title", newsBean.getTitle());
                NewsFragment.this.mContext.startActivity(intent);
                // Each list position reports its own event, for example the third item reports
                // "event_news_2".
                CommUtils.report("event_news_" + position);
            }
        });
    }
}
