/*
 * Seeds the database with two checklists in different categories, starts MainActivity and drives
 * the checklist page inside its view pager. Category tabs are found by their text and clicked.
 * After each tap the test reads the adapter's data, the empty view's visibility and which tab has
 * black text, then checks the intents that the add button and the rows send to
 * AddCheckListActivity. The steps run as one sequence because each tap changes the selected
 * category that the following checks rely on.
 */
package com.priralio.common.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priralio.common.R;
import com.priralio.common.TestUi;
import com.priralio.common.db.DB;
import com.priralio.common.db.original.TaskListBean;
import com.priralio.common.ui.MainActivity;
import com.priralio.common.ui.activity.AddCheckListActivity;
import com.priralio.common.ui.adapter.CheckListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckListFragmentTest {

    /**
     * Inserts through the DAO before any activity starts, so the page sees the checklist on its
     * first load; returns the id from the insert, which a row's intent must carry.
     */
    private static long checklist(String name, String category) {
        TaskListBean bean = new TaskListBean();
        bean.setName(name);
        bean.setCategory(category);
        return DB.listDao().insert(bean);
    }

    /**
     * Reads names from the adapter's data, not from laid-out rows, so the result holds every item
     * in adapter order whether or not it is on screen.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (TaskListBean bean : ((CheckListAdapter) list.getAdapter()).getData()) {
            names.add(bean.getName());
        }
        return names;
    }

    /**
     * Every child of the tab strip is cast to TextView; a category with no tab fails with an
     * AssertionError naming it instead of passing silently.
     */
    private static void tap(LinearLayout tabs, String category) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            if (tab.getText().toString().equals(category)) {
                tab.performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + category);
    }

    /**
     * Passes only when exactly one tab, the given one, has black text, so a second highlighted tab
     * also fails.
     */
    private static void assertHighlighted(LinearLayout tabs, String category) {
        List<String> black = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            if (tab.getCurrentTextColor() == tab.getContext().getColor(R.color.black)) {
                black.add(tab.getText().toString());
            }
        }
        assertEquals(Arrays.asList(category), black);
    }

    @Test
    public void categoryTabsListTheirChecklistsAndOpenTheEditor() {
        checklist("周报", "工作");
        long run = checklist("跑步", "运动");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Robolectric.buildActivity(MainActivity.class).setup();
        View page = main.findViewById(R.id.view_pager);
        LinearLayout tabs = page.findViewById(R.id.ll_tab);
        RecyclerView list = page.findViewById(R.id.rv_list);
        View empty = page.findViewById(R.id.rl_empty);

        assertEquals(6, DB.categoryDao().select().size());
        assertEquals(6, tabs.getChildCount());
        // Only 周报 is listed before any tap, which shows the 工作 tab starts selected.
        assertEquals(Arrays.asList("周报"), names(list));
        assertHighlighted(tabs, "工作");

        tap(tabs, "学习");
        // 学习 holds no checklist, so the empty view replaces the list.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        tap(tabs, "全部");
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(Arrays.asList("周报", "跑步"), names(list));
        // Pausing and resuming must neither change the listed items nor drop the 全部 selection.
        controller.pause().resume();
        assertEquals(Arrays.asList("周报", "跑步"), names(list));
        assertHighlighted(tabs, "全部");
        Intent fromAll = TestUi.assertOpens(AddCheckListActivity.class, main, page.findViewById(R.id.iv_add));
        // From 全部 the add button still sends a category, here 工作.
        assertEquals("工作", fromAll.getStringExtra("category"));
        fromAll = TestUi.assertOpens(AddCheckListActivity.class, main, TestUi.row(list, 1));
        assertEquals("运动", fromAll.getStringExtra("category"));

        tap(tabs, "运动");
        assertEquals(Arrays.asList("跑步"), names(list));
        Intent open = TestUi.assertOpens(AddCheckListActivity.class, main, TestUi.row(list, 0));
        assertEquals(run, open.getLongExtra("id", -1));

        Intent add = TestUi.assertOpens(AddCheckListActivity.class, main, page.findViewById(R.id.iv_add));
        // get with a Number cast accepts the extra whether it was put as int or long, whereas
        // getLongExtra would give its default for an int extra.
        assertEquals(-1L, ((Number) add.getExtras().get("id")).longValue());
        assertEquals("运动", add.getStringExtra("category"));
    }
}
