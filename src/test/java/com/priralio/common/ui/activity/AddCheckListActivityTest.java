/*
 * Exercises the checklist editor end to end against the list DAO. open() always passes the
 * category "生活" plus an id, where -1 opens an empty new list and a stored id loads that list. The
 * helpers text and box reach the name field and check box inside a RecyclerView row, taken through
 * TestUi.row. A new list is built and saved, then reopened. A stored list is edited and deleted. A
 * standalone adapter is also checked so that repeated rebinding does not multiply text callbacks.
 */
package com.priralio.common.ui.activity;

import static com.priralio.common.TestUi.confirm;
import static com.priralio.common.TestUi.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priralio.common.R;
import com.priralio.common.db.DB;
import com.priralio.common.db.original.ListItemBean;
import com.priralio.common.db.original.TaskListBean;
import com.priralio.common.ui.adapter.ListItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddCheckListActivityTest {

    private static AddCheckListActivity open(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCheckListActivity.class)
                .putExtra("id", id)
                .putExtra("category", "生活");
        return Robolectric.buildActivity(AddCheckListActivity.class, intent).setup().get();
    }

    private static EditText text(RecyclerView items, int position) {
        return row(items, position).findViewById(R.id.et_name);
    }

    private static CheckBox box(RecyclerView items, int position) {
        return row(items, position).findViewById(R.id.checkBox);
    }

    /**
     * Compares one saved item's name and int status in a single call.
     */
    private static void assertItem(ListItemBean item, String name, int status) {
        assertEquals(name, item.getName());
        assertEquals(status, item.getStatus());
    }

    @Test
    public void newChecklistNeedsATitleThenSavesItsItemsAndReopensWithThem() {
        AddCheckListActivity activity = open(-1);
        RecyclerView items = activity.findViewById(R.id.rv_list);
        // With no title the save is refused with a toast, the screen stays open and nothing is
        // stored.
        activity.findViewById(R.id.tv_save).performClick();
        assertTrue(ShadowToast.showedCustomToast("请输入标题", android.R.id.message));
        assertFalse(activity.isFinishing());
        assertTrue(DB.listDao().select().isEmpty());

        ((TextView) activity.findViewById(R.id.et_name)).setText("周末");
        // Rows are added at the end, at the top, then at the end again. Names are only typed after
        // all three exist, so they follow the final positions 0, 1 and 2.
        activity.findViewById(R.id.tv_add).performClick();
        activity.findViewById(R.id.tv_add_top).performClick();
        activity.findViewById(R.id.tv_add).performClick();
        text(items, 0).setText("牛奶");
        text(items, 1).setText("面包");
        text(items, 2).setText("鸡蛋");
        // Row 0's box is tapped once and row 1's twice. The saved statuses show a single tap
        // leaves 3 and a second tap brings the item back to 1.
        box(items, 0).performClick();
        box(items, 1).performClick();
        box(items, 1).performClick();
        // A long press on row 2 opens a delete confirmation. Once confirmed, that row is dropped
        // and only two items are saved.
        row(items, 2).performLongClick();
        confirm();
        activity.findViewById(R.id.tv_save).performClick();

        assertTrue(activity.isFinishing());
        List<TaskListBean> saved = DB.listDao().select();
        assertEquals(1, saved.size());
        assertEquals("周末", saved.get(0).getName());
        // The category comes from the intent extra, not from any field on the screen.
        assertEquals("生活", saved.get(0).getCategory());
        assertEquals(2, saved.get(0).getList().size());
        assertItem(saved.get(0).getList().get(0), "牛奶", 3);
        assertItem(saved.get(0).getList().get(1), "面包", 1);

        AddCheckListActivity reopened = open(saved.get(0).getId());
        items = reopened.findViewById(R.id.rv_list);
        assertEquals("周末", ((TextView) reopened.findViewById(R.id.et_name)).getText().toString());
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("牛奶", text(items, 0).getText().toString());
        // On reopening, status 3 shows as a checked box and status 1 as unchecked.
        assertTrue(box(items, 0).isChecked());
        assertEquals("面包", text(items, 1).getText().toString());
        assertFalse(box(items, 1).isChecked());
    }

    @Test
    public void openedChecklistIsUpdatedInPlaceAndDeletedAfterConfirmation() {
        ListItemBean milk = new ListItemBean();
        milk.setName("牛奶");
        TaskListBean bean = new TaskListBean();
        bean.setName("周末");
        bean.setCategory("生活");
        // The item is inserted with no status set, and the later assertion expects status 0 after
        // the edit, so renaming an item leaves its status alone.
        bean.setList(Collections.singletonList(milk));
        long id = DB.listDao().insert(bean);

        AddCheckListActivity activity = open(id);
        RecyclerView items = activity.findViewById(R.id.rv_list);
        ((TextView) activity.findViewById(R.id.et_name)).setText("周日");
        text(items, 0).setText("豆浆");
        activity.findViewById(R.id.tv_save).performClick();

        List<TaskListBean> saved = DB.listDao().select();
        assertEquals(1, saved.size());
        // The save keeps the same id, so the stored list is updated in place instead of being
        // copied to a new row.
        assertEquals(id, saved.get(0).getId());
        assertEquals("周日", saved.get(0).getName());
        assertItem(saved.get(0).getList().get(0), "豆浆", 0);

        AddCheckListActivity again = open(id);
        again.findViewById(R.id.tv_delete).performClick();
        // Delete waits for confirmation; the list is still stored until confirm() runs.
        assertEquals(1, DB.listDao().select().size());
        confirm();
        assertTrue(DB.listDao().select().isEmpty());
        assertTrue(again.isFinishing());
    }

    @Test
    public void aReboundRowReportsEachEditOnce() {
        RecyclerView items = open(-1).findViewById(R.id.rv_list);
        List<String> edits = new ArrayList<>();
        // Only onTextChange records anything. Each call is logged as the index joined to the text,
        // so "0牛奶" means index 0 with that text.
        ListItemAdapter adapter = new ListItemAdapter(new ListItemAdapter.OnItemListener() {
            @Override
            public void onTextChange(int index, String text) {
                edits.add(index + text);
            }

            @Override
            public void onClick(int index) {
            }

            @Override
            public void onDelete(int index) {
            }
        });
        items.setAdapter(adapter);
        adapter.addData(new ListItemBean());
        // Each pass notifies a data change and fetches row 0 again, which binds the same row three
        // more times.
        for (int i = 0; i < 3; i++) {
            adapter.notifyDataSetChanged();
            row(items, 0);
        }
        // Earlier callbacks are discarded, so only the edit below is counted.
        edits.clear();
        text(items, 0).setText("牛奶");
        // Exactly one entry proves the rebinds did not leave extra text listeners on the field;
        // with stacked listeners the single edit would be logged several times.
        assertEquals(Collections.singletonList("0牛奶"), edits);
    }
}
