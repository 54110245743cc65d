/*
 * Drives the book editor through its views and checks what the book DAO holds afterwards. open()
 * starts AddBookActivity with a book name extra, or with none for a new book. type, pick and save
 * act on the screen the way a user would, and book() inserts a row directly. The assertions on
 * empty selects show that each test relies on the book table starting empty.
 */
package com.priralio.common.ui.activity;

import static com.priralio.common.TestUi.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.priralio.common.R;
import com.priralio.common.db.DB;
import com.priralio.common.db.original.BookBean;
import com.priralio.common.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddBookActivityTest {
    /**
     * The exact text of the toast shown when a save would duplicate another book's name. The add
     * test and the rename test both assert it.
     */
    private static final String TAKEN = "已添加过这本书，换个名字吧";

    /**
     * A null name sends no "name" extra, which the editor treats as a new book. A non-null name
     * opens the stored book with that name.
     */
    private static AddBookActivity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBookActivity.class);
        if (name != null) {
            intent.putExtra("name", name);
        }
        return Robolectric.buildActivity(AddBookActivity.class, intent).setup().get();
    }

    private static void type(AddBookActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String shown(AddBookActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps the date field, sets the newest dialog as a DatePickerDialog and confirms it. The
     * looper is then idled so the chosen date reaches the field before the next step.
     */
    private static void pick(AddBookActivity activity, int id, int year, int month, int day) {
        activity.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 0 means January and month 1 means February,
        // as the "2024-01-15" and "2024-02-01" assertions show.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the row id from insert so tests can later read the same book back with selectId.
     * Status "1" matches the default status tab used when the book is opened.
     */
    private static long book(String name) {
        BookBean book = new BookBean();
        book.setName(name);
        book.setStatus("1");
        return DB.bookDao().insert(book);
    }

    private static void save(AddBookActivity activity) {
        activity.findViewById(R.id.tv_save).performClick();
    }

    @Test
    public void newBookNeedsANameAndTakesItsDatesFromThePicker() {
        AddBookActivity activity = open(null);
        // Saving with an empty name must show the name prompt and write nothing.
        save(activity);
        assertTrue(ShadowToast.showedCustomToast("请输入书名", android.R.id.message));
        assertTrue(DB.bookDao().select().isEmpty());

        type(activity, R.id.et_name, "三体");
        type(activity, R.id.et_author, "刘慈欣");
        type(activity, R.id.et_book_page, "302");
        // Tapping the second status tab is what makes the saved status "2".
        activity.findViewById(R.id.tv_status2).performClick();
        pick(activity, R.id.et_start_time, 2024, 0, 15);
        pick(activity, R.id.et_end_time, 2024, 1, 1);
        assertEquals("2024-01-15", shown(activity, R.id.et_start_time));
        save(activity);

        assertTrue(activity.isFinishing());
        BookBean saved = DB.bookDao().selectByName("三体");
        assertEquals("刘慈欣", saved.getAuthor());
        // The page text "302" is stored as the int 302.
        assertEquals(302, saved.getPageCount());
        assertEquals("2", saved.getStatus());
        // The read dates are stored as longs and are formatted back here to compare calendar days.
        assertEquals("2024-01-15", DateUtils.l2s(saved.getStartReadTime(), "yyyy-MM-dd"));
        assertEquals("2024-02-01", DateUtils.l2s(saved.getEndReadTime(), "yyyy-MM-dd"));
    }

    @Test
    public void anEndDateWithoutAStartDateIsSaved() {
        AddBookActivity activity = open(null);
        type(activity, R.id.et_name, "活着");
        pick(activity, R.id.et_end_time, 2024, 1, 1);
        save(activity);
        BookBean saved = DB.bookDao().selectByName("活着");
        // A start date that was never picked is saved as 0, while the end date is still kept.
        assertEquals(0, saved.getStartReadTime());
        assertEquals("2024-02-01", DateUtils.l2s(saved.getEndReadTime(), "yyyy-MM-dd"));
    }

    @Test
    public void openedBookShowsItsValuesIsUpdatedAndDeletedAfterConfirmation() {
        long id = book("三体");
        AddBookActivity activity = open("三体");
        assertEquals("三体", shown(activity, R.id.et_name));
        type(activity, R.id.et_author, "刘慈欣");
        pick(activity, R.id.et_start_time, 2024, 0, 15);
        save(activity);
        // Saving an opened book updates its existing row rather than adding a second one.
        assertEquals(1, DB.bookDao().select().size());
        assertEquals("刘慈欣", DB.bookDao().selectId(id).getAuthor());

        AddBookActivity again = open("三体");
        assertEquals("刘慈欣", shown(again, R.id.et_author));
        assertEquals("2024-01-15", shown(again, R.id.et_start_time));
        again.findViewById(R.id.tv_delete).performClick();
        // Tapping delete only asks for confirmation; the row stays until confirm() accepts the
        // dialog.
        assertEquals(1, DB.bookDao().select().size());
        confirm();
        assertTrue(DB.bookDao().select().isEmpty());
        assertTrue(again.isFinishing());
    }

    @Test
    public void aNameTakenByAnotherBookIsRefusedOnAddAndOnRename() {
        book("三体");
        long other = book("活着");
        AddBookActivity add = open(null);
        type(add, R.id.et_name, "三体");
        save(add);
        // The refused save keeps the screen open and leaves only the two inserted books.
        assertTrue(ShadowToast.showedCustomToast(TAKEN, android.R.id.message));
        assertFalse(add.isFinishing());
        assertEquals(2, DB.bookDao().select().size());

        // The toast record is cleared so the next assertion can only pass on a toast shown by the
        // rename attempt.
        ShadowToast.reset();
        AddBookActivity rename = open("活着");
        type(rename, R.id.et_name, "三体");
        save(rename);
        assertTrue(ShadowToast.showedCustomToast(TAKEN, android.R.id.message));
        // The refused rename leaves the other book's stored name unchanged.
        assertEquals("活着", DB.bookDao().selectId(other).getName());

        // A book's own current name does not count as taken, so saving it under its old name
        // succeeds and closes the screen.
        type(rename, R.id.et_name, "活着");
        save(rename);
        assertTrue(rename.isFinishing());
    }
}
