/*
 * Form screen for adding a book record or editing an existing one; the launching intent selects
 * edit mode when it carries a "name" extra. In edit mode initData loads that book by name and
 * fills the fields; otherwise it starts a new BookBean at status 1. initData writes into views
 * found in initViews, so initViews must run first. The save button copies the fields into the
 * bean, checks for a duplicate name, then updates or inserts through DB.bookDao(). The delete
 * button is shown only in edit mode and removes the record after confirmation.
 */
package com.priralio.common.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.priralio.common.R;
import com.priralio.common.base.BaseActivity;
import com.priralio.common.db.DB;
import com.priralio.common.db.original.BookBean;
import com.priralio.common.utils.CommUtils;
import com.priralio.common.utils.DateUtils;
import com.priralio.common.utils.DialogUtils;
import com.priralio.common.utils.TextUtil;

import java.text.ParseException;
import java.util.Date;

public class AddBookActivity extends BaseActivity {
    ImageView iv_back;
    EditText et_name;
    EditText et_author;
    EditText et_book_page;
    EditText et_book_length;
    TextView et_start_time;
    TextView et_end_time;
    EditText et_remark;

    EditText et_now_page;
    EditText et_time_length;

    TextView tv_save;
    TextView tv_delete;

    TextView tv_status1;
    TextView tv_status2;
    TextView tv_status3;
    /**
     * Holds the status as the text of the number last passed to setStatus, and is copied into the
     * bean on save.
     */
    String status;
    /**
     * The name the book had when it was loaded, used on save to tell a rename from an unchanged
     * name; it is set only in edit mode.
     */
    String oldName;
    /**
     * The record being edited or created; save changes it field by field before writing it.
     */
    BookBean bookBean;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        CommUtils.report("Page_in_AddBookActivity");
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_status1 = findViewById(R.id.tv_status1);
        tv_status1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setStatus(1);
            }
        });
        tv_status2 = findViewById(R.id.tv_status2);
        tv_status2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setStatus(2);
            }
        });
        tv_status3 = findViewById(R.id.tv_status3);
        tv_status3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setStatus(3);
            }
        });

        et_name = findViewById(R.id.et_name);
        et_author = findViewById(R.id.et_author);
        et_start_time = findViewById(R.id.et_start_time);
        et_end_time = findViewById(R.id.et_end_time);
        et_time_length = findViewById(R.id.et_time_length);
        et_book_length = findViewById(R.id.et_book_length);
        et_now_page = findViewById(R.id.et_now_page);
        et_book_page = findViewById(R.id.et_book_page);
        et_remark = findViewById(R.id.et_remark);
        tv_save = findViewById(R.id.tv_save);
        tv_delete = findViewById(R.id.tv_delete);


        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is the only required field, and records are told apart by it, since the
                // duplicate checks below look books up by name.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtils.showLong("请输入书名");
                    return;
                }
                bookBean.setName(et_name.getText().toString());
                bookBean.setAuthor(et_author.getText().toString());
                try {
                    // Each date is parsed on its own, so a blank start date still lets the end date
                    // be set. The pattern must match the one the pickers write.
                    bookBean.setStartReadTime(DateUtils.stringToLong2(et_start_time.getText().toString(), "yyyy-MM-dd"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    bookBean.setEndReadTime(DateUtils.stringToLong2(et_end_time.getText().toString(), "yyyy-MM-dd"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                bookBean.setContent(et_remark.getText().toString());
                // Each number is set only when its box is non-empty, so an empty box keeps the
                // bean's current value: the stored value in edit mode, or the new bean's default
                // otherwise.
                if (!TextUtils.isEmpty(et_book_page.getText().toString())) {
                    bookBean.setPageCount(Integer.parseInt(et_book_page.getText().toString()));
                }
                if (!TextUtils.isEmpty(et_book_length.getText().toString())) {
                    bookBean.setWordCount(Integer.parseInt(et_book_length.getText().toString()));
                }
                if (!TextUtils.isEmpty(et_time_length.getText().toString())) {
                    bookBean.setReadLength(Integer.parseInt(et_time_length.getText().toString()));
                }
                // Every save, including an edit, overwrites the creation time with the current
                // time.
                bookBean.setStatus(status);
                bookBean.setCreatTime(System.currentTimeMillis());
                if (getIntent().hasExtra("name")) {
                    //如果重命名
                    if (!oldName.equals(bookBean.getName())) {
                        // In edit mode the lookup runs only when the name changed, because an
                        // unchanged name would always find this same record. Example: renaming "A"
                        // to "B" while a "B" exists shows the toast and returns without writing,
                        // although the bean already holds the new values in memory.
                        if (DB.bookDao().selectByName(bookBean.getName()) != null) {
                            ToastUtils.showLong("已添加过这本书，换个名字吧");
                            return;
                        }
                    }
                    DB.bookDao().upDate(bookBean);
                } else {
                    // A new book is rejected whenever any record with the same name already
                    // exists.
                    if (DB.bookDao().selectByName(bookBean.getName()) != null) {
                        ToastUtils.showLong("已添加过这本书，换个名字吧");
                        return;
                    }
                    DB.bookDao().insert(bookBean);
                }
                CommUtils.report("Page_AddBookActivity_save_success");
                finish();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record is deleted only after the user confirms; cancelling does nothing and
                // leaves the screen open.
                DialogUtils.showCommonDialog(AddBookActivity.this, "提示", "确定删除本条记录吗？", "确定", "取消", new DialogUtils.OnClick() {
                    @Override
                    public void onClickOk() {
                        DB.bookDao().del(bookBean);
                        ToastUtils.showLong("删除成功");
                        CommUtils.report("Page_AddBookActivity_Delete");
                        finish();
                    }

                    @Override
                    public void onClickCancle() {

                    }
                });
            }
        });
        et_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerView pvTime = new TimePickerBuilder(AddBookActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only this text is kept, not the Date, until save parses it back into a
                        // timestamp.
                        et_start_time.setText(DateUtils.l2s(date.getTime(), "yyyy-MM-dd"));
                    }
                }).build();
                pvTime.show();
            }
        });
        et_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerView pvTime = new TimePickerBuilder(AddBookActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        et_end_time.setText(DateUtils.l2s(date.getTime(), "yyyy-MM-dd"));
                    }
                }).build();
                pvTime.show();
            }
        });
    }

    @Override
    protected void initData() {
        if (getIntent().hasExtra("name")) {
            oldName = getIntent().getStringExtra("name");
            // The book is looked up by the extra's value, which is the same name kept in oldName
            // for the rename check.
            bookBean = DB.bookDao().selectByName(getIntent().getStringExtra("name"));
            // An empty stored status skips setStatus, so status stays null until a status label is
            // tapped, and saving before then writes null.
            if (!TextUtils.isEmpty(bookBean.getStatus())) {
                setStatus(Integer.parseInt(bookBean.getStatus()));
            }
            et_name.setText(bookBean.getName());
            et_author.setText(TextUtil.getText(bookBean.getAuthor()));
            // A time of 0 or less counts as unset and leaves the date field empty.
            if (bookBean.getStartReadTime() > 0) {
                et_start_time.setText(DateUtils.l2s(bookBean.getStartReadTime(), "yyyy-MM-dd"));
            }
            if (bookBean.getEndReadTime() > 0) {
                et_end_time.setText(DateUtils.l2s(bookBean.getEndReadTime(), "yyyy-MM-dd"));
            }
            // Counts are shown even when 0, so saving without touching a field writes the same
            // number back.
            et_book_length.setText(bookBean.getWordCount() + "");
            et_book_page.setText(bookBean.getPageCount() + "");
            et_remark.setText(TextUtil.getText(bookBean.getContent()));
            et_time_length.setText(bookBean.getReadLength() + "");
            et_now_page.setText("");
            tv_delete.setVisibility(View.VISIBLE);
            CommUtils.report("Page_AddBookActivity_edit");
        } else {
            bookBean = new BookBean();
            setStatus(1);
            tv_delete.setVisibility(View.GONE);
            CommUtils.report("Page_AddBookActivity_insert");
        }
    }

    /**
     * Records the status as the text of i, colours the matching label black and the other two
     * gray. A value outside 1 to 3 is still stored but changes no colour.
     */
    private void setStatus(int i) {
        status = i + "";
        if (i == 1) {
            tv_status1.setTextColor(getResources().getColor(R.color.black));
            tv_status2.setTextColor(getResources().getColor(R.color.text_gray));
            tv_status3.setTextColor(getResources().getColor(R.color.text_gray));
        } else if (i == 3) {
            tv_status3.setTextColor(getResources().getColor(R.color.black));
            tv_status1.setTextColor(getResources().getColor(R.color.text_gray));
            tv_status2.setTextColor(getResources().getColor(R.color.text_gray));
        } else if (i == 2) {
            tv_status2.setTextColor(getResources().getColor(R.color.black));
            tv_status1.setTextColor(getResources().getColor(R.color.text_gray));
            tv_status3.setTextColor(getResources().getColor(R.color.text_gray));

        }
        CommUtils.report("Page_AddBookActivity_setStatus_" + i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_book;
    }

    @Override
    protected void initListener() {

    }

}
