/*
 * Checks the bookshelf fragment's status tabs and its links into the book editor. Two books with
 * statuses "1" and "2" are inserted, then the fragment is attached through TestUi.host and its
 * list adapter and empty view are read. Each tab tap must either refill the adapter with the
 * matching books or swap the list for the empty view. Tapping a row opens AddBookActivity with
 * that book's name, and the add icon opens it with no name.
 */
package com.priralio.common.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.priralio.common.R;
import com.priralio.common.TestUi;
import com.priralio.common.db.DB;
import com.priralio.common.db.original.BookBean;
import com.priralio.common.ui.activity.AddBookActivity;
import com.priralio.common.ui.adapter.BookShelfAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookShelfFragmentTest {

    private static void book(String name, String status) {
        BookBean book = new BookBean();
        book.setName(name);
        book.setStatus(status);
        DB.bookDao().insert(book);
    }

    @Test
    public void statusTabsFilterTheShelfAndOpenTheEditor() {
        book("三体", "1");
        book("活着", "2");
        BookShelfFragment shelf = new BookShelfFragment();
        // The host activity is kept because assertOpens reads the started intent from it, not from
        // the fragment.
        FragmentActivity host = TestUi.host(shelf);
        View view = shelf.getView();
        RecyclerView list = view.findViewById(R.id.rv_list);
        BookShelfAdapter books = (BookShelfAdapter) list.getAdapter();
        View empty = view.findViewById(R.id.rl_empty);

        assertFalse(((TextView) view.findViewById(R.id.tv_title)).getText().toString().isEmpty());
        // Before any tab is tapped, both books are in the adapter, whatever their status.
        assertEquals(2, books.getData().size());

        // No book has the third status, so the empty view is shown and the list is hidden.
        view.findViewById(R.id.tv_status3).performClick();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        view.findViewById(R.id.tv_status2).performClick();
        assertEquals(View.GONE, empty.getVisibility());
        // The second tab keeps only the status "2" book, which then sits at row 0.
        assertEquals(1, books.getData().size());
        assertEquals("活着", books.getData().get(0).getName());
        // A row tap passes the book's name under "name", the key AddBookActivity uses to load an
        // existing book.
        Intent edit = TestUi.assertOpens(AddBookActivity.class, host, TestUi.row(list, 0));
        assertEquals("活着", edit.getStringExtra("name"));

        Intent add = TestUi.assertOpens(AddBookActivity.class, host, view.findViewById(R.id.iv_add));
        // No "name" extra means the editor opens as a new book.
        assertFalse(add.hasExtra("name"));
    }
}
