/*
 * Binds editable checklist entries. Each row shows a one-based order number, an EditText holding
 * the entry's name, and a checkbox that is ticked when the entry's status is 3. Row events are not
 * handled here but passed to the OnItemListener given at construction. Each callback reads the
 * holder's adapter position when the event fires. Edits report the new text, checkbox clicks
 * report the position, and long presses on the row, the text or the box report a delete.
 */
package com.priralio.common.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.priralio.common.R;
import com.priralio.common.db.original.ListItemBean;

import java.util.ArrayList;

public class ListItemAdapter extends BaseQuickAdapter<ListItemBean, BaseViewHolder> {
    /**
     * Receives every row event; it is set once in the constructor and is never checked for null
     * before use.
     */
    OnItemListener mOnItemListener;

    public ListItemAdapter(OnItemListener mOnItemListener) {
        super(R.layout.item_list_item, new ArrayList<>());
        this.mOnItemListener = mOnItemListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ListItemBean bean) {
        // The number is the position plus one, so position 0 shows "1" and position 4 shows "5";
        // it is written only when the row is bound.
        baseViewHolder.setText(R.id.tv_order, (baseViewHolder.getAdapterPosition() + 1) + "");
        baseViewHolder.setText(R.id.et_name, bean.getName());
        EditText editText = baseViewHolder.getView(R.id.et_name);
        // A rebound row keeps its EditText, so the watcher of the last bind is removed first.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The position is read when the text changes rather than captured at bind, so it
                // follows the row if it moves; during a removal RecyclerView can return
                // NO_POSITION (-1) here.
                mOnItemListener.onTextChange(baseViewHolder.getAdapterPosition(), editable.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        // The tag keeps this watcher so that the next bind of the same view can find it and remove
        // it.
        editText.setTag(watcher);

        CheckBox checkBox = baseViewHolder.getView(R.id.checkBox);
        // Only status 3 ticks the box; any other value clears it, which also resets the state a
        // recycled row had.
        if (bean.getStatus() == 3) checkBox.setChecked(true);
        else checkBox.setChecked(false);
        // The click only reports the position; the box toggles itself, and the bean's status is
        // not changed here.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemListener.onClick(baseViewHolder.getAdapterPosition());
            }
        });

        RelativeLayout ll_root = baseViewHolder.getView(R.id.ll_root);
        ll_root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mOnItemListener.onDelete(baseViewHolder.getAdapterPosition());
                // Returning false leaves the long press unconsumed, so the row's other long-press
                // handling can still run after the delete is reported.
                return false;
            }
        });

        editText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mOnItemListener.onDelete(baseViewHolder.getAdapterPosition());
                // As on the row, the press is not consumed, so the EditText's own long-press
                // handling, such as text selection, still runs.
                return false;
            }
        });


        checkBox.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mOnItemListener.onDelete(baseViewHolder.getAdapterPosition());
                // Consumed, so the release does not also toggle the box.
                return true;
            }
        });

    }

    /**
     * Each callback takes the adapter position of the affected row; the adapter never changes its
     * own data in response to any of them.
     */
    public interface OnItemListener {
        void onTextChange(int index, String text);

        void onClick(int index);

        void onDelete(int index);
    }
}
