/*
 * Shows saved books as a three-column grid filtered by a status tab. Each of the four tabs calls
 * loadData with "0" to "3". "0" queries every book through the book DAO and the others query by
 * that status, while setStatus darkens the chosen tab and greys the rest. onResume sets a fresh
 * remark as the title and reloads with "0", so returning from AddBookActivity shows all books
 * again. Tapping a book opens AddBookActivity with that book's name, and the add button opens it
 * with no extra.
 */
package com.priralio.common.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.priralio.common.R;
import com.priralio.common.base.BaseFragment;
import com.priralio.common.db.DB;
import com.priralio.common.db.original.BookBean;
import com.priralio.common.ui.activity.AddBookActivity;
import com.priralio.common.ui.adapter.BookShelfAdapter;
import com.priralio.common.utils.CommUtils;
import com.priralio.common.utils.DataUtills;

import java.util.List;

public class BookShelfFragment extends BaseFragment {

    RecyclerView rv_list;
    BookShelfAdapter bookShelfAdapter;
    RelativeLayout rl_empty;
    TextView iv_add, tv_title;
    TextView tv_status0, tv_status1, tv_status2, tv_status3;
    LinearLayout ll_status;
    /**
     * Last chosen status as text, for example "2", written by setStatus.
     */
    String status;
    /**
     * The list last loaded by loadData and handed to the adapter; item clicks index into it, so it
     * has to stay the same list the grid shows.
     */
    List<BookBean> bookBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    @Override
    protected void initView(View view) {
        tv_title = view.findViewById(R.id.tv_title);
        tv_status0 = view.findViewById(R.id.tv_status0);
        tv_status0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData("0");
                CommUtils.report("Page_BookShelfFragment_status0");
            }
        });
        tv_status1 = view.findViewById(R.id.tv_status1);
        tv_status1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData("1");
                CommUtils.report("Page_BookShelfFragment_status1");
            }
        });
        tv_status2 = view.findViewById(R.id.tv_status2);
        tv_status2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData("2");
                CommUtils.report("Page_BookShelfFragment_status2");
            }
        });
        tv_status3 = view.findViewById(R.id.tv_status3);
        tv_status3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData("3");
                CommUtils.report("Page_BookShelfFragment_status3");
            }
        });
        iv_add = view.findViewById(R.id.iv_add);
        ll_status = view.findViewById(R.id.ll_status);
        rl_empty = view.findViewById(R.id.rl_empty);
        rv_list = view.findViewById(R.id.rv_list);
        //设置3列
        rv_list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        bookShelfAdapter = new BookShelfAdapter();
        rv_list.setAdapter(bookShelfAdapter);
        bookShelfAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A click is ignored while no books are loaded; position maps straight into
                // bookBeans because that same list was given to the adapter.
                if (bookBeans != null && bookBeans.size() > 0) {
                    Intent intent = new Intent(getActivity(), AddBookActivity.class);
                    // Only the book's name travels, under the extra "name"; the add button starts
                    // the same activity without it.
                    intent.putExtra("name", bookBeans.get(position).getName());
                    startActivity(intent);
                    CommUtils.report("Page_BookShelfFragment_onitemclick");
                }
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AddBookActivity.class));
                CommUtils.report("Page_BookShelfFragment_add");
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, so the title gets a new value from
        // DataUtills.getFamousRemark each time.
        tv_title.setText(DataUtills.getFamousRemark());
        // Resets the filter to "0" on every resume, whatever tab was chosen before.
        loadData("0");
    }

    protected void loadData(String status) {
        // The status text must be numeric, or Integer.parseInt throws NumberFormatException before
        // any query runs; the tabs pass only "0" to "3".
        setStatus(Integer.parseInt( status));
        // "0" is the all-books tab rather than a stored status, so it uses the unfiltered select.
        if (status.equals("0")) {
            bookBeans = DB.bookDao().select();
        } else {
            bookBeans = DB.bookDao().selectByStatus(status);
        }
        // A null or empty result shows the empty view instead of the grid.
        if (bookBeans != null && bookBeans.size() > 0) {
            bookShelfAdapter.setNewData(bookBeans);
            rv_list.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        } else {
            // The adapter keeps its previous rows but the grid is hidden; bookBeans now holds the
            // empty result, so the click guard blocks clicks.
            rv_list.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Colours the tab for the given status black and the other three text_gray. Values outside 0
     * to 3 still update the stored status but leave the colours as they were.
     */
    private void setStatus(int status) {
        this.status = status + "";
        if (status == 0) {
            tv_status0.setTextColor(getActivity().getResources().getColor(R.color.black));
            tv_status1.setTextColor(getActivity().getResources().getColor(R.color.text_gray));
            tv_status2.setTextColor(getActivity().getResources().getColor(R.color.text_gray));
            tv_status3.setTextColor(getActivity().getResources().getColor(R.color.text_gray));
        } else if (status == 1) {
            tv_status0.setTextColor(getActivity().getResources().getColor(R.color.text_gray));
            tv_status1.setTextColor(getActivity().getResources().getColor(R.color.black));
            tv_status2.setTextColor(getActivity().getResources().getColor(R.color.text_gray));
            tv_status3.setTextColor(getActivity().getResources().getColor(R.color.text_gray));
        } else if (status == 3) {
            tv_status0.setTextColor(getActivity().getResources().getColor(R.color.text_gray));
            tv_status1.setTextColor(getActivity().getResources().getColor(R.color.text_gray));
            tv_status2.setTextColor(getActivity().getResources().getColor(R.color.text_gray));
            tv_status3.setTextColor(getActivity().getResources().getColor(R.color.black));
        } else if (status == 2) {
            tv_status0.setTextColor(getActivity().getResources().getColor(R.color.text_gray));
            tv_status1.setTextColor(getActivity().getResources().getColor(R.color.text_gray));
            tv_status2.setTextColor(getActivity().getResources().getColor(R.color.black));
            tv_status3.setTextColor(getActivity().getResources().getColor(R.color.text_gray));
        }
    }
}
