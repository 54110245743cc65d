/*
 * Implements BookDao on a RoomDatabase by mapping BookBean objects to and from the 17-column
 * BookBean table. Writes go through three statement adapters built once in the constructor. Each
 * write method runs its statement between beginTransaction and endTransaction, so a failure rolls
 * that change back. Reads bind their argument to a pooled RoomSQLiteQuery and open a cursor. They
 * look up every column index by name and copy each row into a fresh BookBean through its setters.
 * Every read closes the cursor and releases the pooled query in a finally block, and every method
 * first checks that the database is not inside a suspending transaction.
 */
package com.priralio.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.priralio.common.db.original.BookBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDao_Impl implements BookDao {
  // Database shared by the three adapters and the four queries; every transaction and cursor in
  // this class comes from it.
  private final RoomDatabase __db;

  // Built once and reused for each insert; its bind must fill the 17 placeholders in the same
  // order as the column list in its SQL.
  private final EntityInsertionAdapter<BookBean> __insertionAdapterOfBookBean;

  // Deletes by id alone; every other field of the bean passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<BookBean> __deletionAdapterOfBookBean;

  // Rewrites a whole row matched by id; all 17 columns are overwritten, and null strings become
  // NULL in the table.
  private final EntityDeletionOrUpdateAdapter<BookBean> __updateAdapterOfBookBean;

  // Only stores the database and creates the adapters; no statement is executed here.
  public BookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookBean = new EntityInsertionAdapter<BookBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a bean with id 0 is inserted with a
        // NULL id while id 7 stays 7; OR ABORT makes a constraint conflict fail the statement with
        // an exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `BookBean` (`id`,`name`,`iconUrl`,`iconId`,`author`,`country`,`wordCount`,`pageCount`,`sectionCount`,`readLength`,`startReadTime`,`endReadTime`,`publishTime`,`shortIntrodution`,`content`,`status`,`creatTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookBean value) {
        // Index 1 is the id that the SQL passes through nullif; the remaining indexes follow the
        // column list one for one, so adding a column means changing both the SQL and these binds.
        stmt.bindLong(1, value.getId());
        // String columns bind NULL explicitly because bindString does not accept a null value.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconUrl());
        }
        if (value.getIconId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconId());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthor());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountry());
        }
        // Numeric fields are bound as longs with no null checks; int counts are widened here and
        // narrowed back with getInt when read.
        stmt.bindLong(7, value.getWordCount());
        stmt.bindLong(8, value.getPageCount());
        stmt.bindLong(9, value.getSectionCount());
        stmt.bindLong(10, value.getReadLength());
        stmt.bindLong(11, value.getStartReadTime());
        stmt.bindLong(12, value.getEndReadTime());
        if (value.getPublishTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPublishTime());
        }
        if (value.getShortIntrodution() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getShortIntrodution());
        }
        if (value.getContent() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getContent());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStatus());
        }
        // creatTime is the column that select() sorts on, newest first.
        stmt.bindLong(17, value.getCreatTime());
      }
    };
    this.__deletionAdapterOfBookBean = new EntityDeletionOrUpdateAdapter<BookBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id placeholder; a bean whose id matches no row deletes nothing and raises no
        // error.
        return "DELETE FROM `BookBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBookBean = new EntityDeletionOrUpdateAdapter<BookBean>(__db) {
      @Override
      public String createQuery() {
        // 18 placeholders: 17 for the SET list and one for the WHERE clause.
        return "UPDATE OR ABORT `BookBean` SET `id` = ?,`name` = ?,`iconUrl` = ?,`iconId` = ?,`author` = ?,`country` = ?,`wordCount` = ?,`pageCount` = ?,`sectionCount` = ?,`readLength` = ?,`startReadTime` = ?,`endReadTime` = ?,`publishTime` = ?,`shortIntrodution` = ?,`content` = ?,`status` = ?,`creatTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookBean value) {
        // The id is set to the same value that index 18 uses as the WHERE key, so this statement
        // can never change a row's id.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconUrl());
        }
        if (value.getIconId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconId());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthor());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountry());
        }
        stmt.bindLong(7, value.getWordCount());
        stmt.bindLong(8, value.getPageCount());
        stmt.bindLong(9, value.getSectionCount());
        stmt.bindLong(10, value.getReadLength());
        stmt.bindLong(11, value.getStartReadTime());
        stmt.bindLong(12, value.getEndReadTime());
        if (value.getPublishTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPublishTime());
        }
        if (value.getShortIntrodution() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getShortIntrodution());
        }
        if (value.getContent() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getContent());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStatus());
        }
        stmt.bindLong(17, value.getCreatTime());
        // Selects the row to update; if no row has this id, the statement changes nothing.
        stmt.bindLong(18, value.getId());
      }
    };
  }

  // Marks the transaction successful only after insertAndReturnId returns; if it throws, the
  // finally block ends the transaction without that mark and the insert is rolled back. The
  // returned value is the row id of the inserted row.
  @Override
  public long insert(BookBean bookBean) {
    // Throws if the database is inside a suspending transaction; the same check opens every method
    // in this class.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBookBean.insertAndReturnId(bookBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, committing when setTransactionSuccessful was reached and rolling back
      // otherwise.
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals the bean's id inside a transaction; the deleted-row count that
  // handle returns is dropped, so callers cannot tell whether a row existed.
  @Override
  public void del(BookBean bookBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBookBean.handle(bookBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows the update changed, 0 when no row has the bean's id; an exception
  // from the statement rolls the transaction back.
  @Override
  public int upDate(BookBean bookBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // _total starts at 0 and receives the single handle result.
      int _total = 0;
      _total += __updateAdapterOfBookBean.handle(bookBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row with the given id, or null when none exists; only the first cursor row is
  // read, so any further matches are ignored.
  @Override
  public BookBean selectId(long id) {
    final String _sql = "SELECT * FROM BookBean WHERE id=?";
    // acquire takes a pooled query sized for one argument; it must be released, which the finally
    // block does even when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it, and null passes no cancellation signal; the
    // rows are read straight from this cursor until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per query, and getColumnIndexOrThrow throws
      // when a column is absent, so renaming a table column breaks every read here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfSectionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionCount");
      final int _cursorIndexOfReadLength = CursorUtil.getColumnIndexOrThrow(_cursor, "readLength");
      final int _cursorIndexOfStartReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startReadTime");
      final int _cursorIndexOfEndReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endReadTime");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfShortIntrodution = CursorUtil.getColumnIndexOrThrow(_cursor, "shortIntrodution");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creatTime");
      final BookBean _result;
      // moveToFirst returns false on an empty result, which yields null rather than an exception.
      if(_cursor.moveToFirst()) {
        _result = new BookBean();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _result.setIconId(_cursor.getString(_cursorIndexOfIconId));
        _result.setAuthor(_cursor.getString(_cursorIndexOfAuthor));
        _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
        // Counts are read with getInt and times with getLong to match the bean's setter types.
        _result.setWordCount(_cursor.getInt(_cursorIndexOfWordCount));
        _result.setPageCount(_cursor.getInt(_cursorIndexOfPageCount));
        _result.setSectionCount(_cursor.getInt(_cursorIndexOfSectionCount));
        _result.setReadLength(_cursor.getInt(_cursorIndexOfReadLength));
        _result.setStartReadTime(_cursor.getLong(_cursorIndexOfStartReadTime));
        _result.setEndReadTime(_cursor.getLong(_cursorIndexOfEndReadTime));
        _result.setPublishTime(_cursor.getString(_cursorIndexOfPublishTime));
        _result.setShortIntrodution(_cursor.getString(_cursorIndexOfShortIntrodution));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _result.setCreatTime(_cursor.getLong(_cursorIndexOfCreatTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor before returning the query to the pool; both run on a found row, on null
      // and on exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same column mapping as selectId but matches on name instead of id.
  @Override
  public BookBean selectByName(String name) {
    final String _sql = "SELECT * FROM BookBean WHERE name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and because name = NULL is never true in SQL, a null argument always
    // produces a null result.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfSectionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionCount");
      final int _cursorIndexOfReadLength = CursorUtil.getColumnIndexOrThrow(_cursor, "readLength");
      final int _cursorIndexOfStartReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startReadTime");
      final int _cursorIndexOfEndReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endReadTime");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfShortIntrodution = CursorUtil.getColumnIndexOrThrow(_cursor, "shortIntrodution");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creatTime");
      final BookBean _result;
      // The query has no ORDER BY, so when several books share a name, which one comes first is
      // not defined.
      if(_cursor.moveToFirst()) {
        _result = new BookBean();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _result.setIconId(_cursor.getString(_cursorIndexOfIconId));
        _result.setAuthor(_cursor.getString(_cursorIndexOfAuthor));
        _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _result.setWordCount(_cursor.getInt(_cursorIndexOfWordCount));
        _result.setPageCount(_cursor.getInt(_cursorIndexOfPageCount));
        _result.setSectionCount(_cursor.getInt(_cursorIndexOfSectionCount));
        _result.setReadLength(_cursor.getInt(_cursorIndexOfReadLength));
        _result.setStartReadTime(_cursor.getLong(_cursorIndexOfStartReadTime));
        _result.setEndReadTime(_cursor.getLong(_cursorIndexOfEndReadTime));
        _result.setPublishTime(_cursor.getString(_cursorIndexOfPublishTime));
        _result.setShortIntrodution(_cursor.getString(_cursorIndexOfShortIntrodution));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _result.setCreatTime(_cursor.getLong(_cursorIndexOfCreatTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every book with the given status, or an empty list when none match; a null status
  // binds NULL and so also gives an empty list.
  @Override
  public List<BookBean> selectByStatus(String status) {
    final String _sql = "SELECT * FROM BookBean WHERE status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfSectionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionCount");
      final int _cursorIndexOfReadLength = CursorUtil.getColumnIndexOrThrow(_cursor, "readLength");
      final int _cursorIndexOfStartReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startReadTime");
      final int _cursorIndexOfEndReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endReadTime");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfShortIntrodution = CursorUtil.getColumnIndexOrThrow(_cursor, "shortIntrodution");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creatTime");
      // Sized from the cursor's row count, so adding the items never has to grow the list.
      final List<BookBean> _result = new ArrayList<BookBean>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits each row once and does not run
      // at all on an empty cursor.
      while(_cursor.moveToNext()) {
        final BookBean _item;
        _item = new BookBean();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item.setIconId(_cursor.getString(_cursorIndexOfIconId));
        _item.setAuthor(_cursor.getString(_cursorIndexOfAuthor));
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _item.setWordCount(_cursor.getInt(_cursorIndexOfWordCount));
        _item.setPageCount(_cursor.getInt(_cursorIndexOfPageCount));
        _item.setSectionCount(_cursor.getInt(_cursorIndexOfSectionCount));
        _item.setReadLength(_cursor.getInt(_cursorIndexOfReadLength));
        _item.setStartReadTime(_cursor.getLong(_cursorIndexOfStartReadTime));
        _item.setEndReadTime(_cursor.getLong(_cursorIndexOfEndReadTime));
        _item.setPublishTime(_cursor.getString(_cursorIndexOfPublishTime));
        _item.setShortIntrodution(_cursor.getString(_cursorIndexOfShortIntrodution));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setCreatTime(_cursor.getLong(_cursorIndexOfCreatTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all books with the newest creatTime first; rows with equal creatTime come back in no
  // defined order.
  @Override
  public List<BookBean> select() {
    final String _sql = "SELECT * FROM BookBean  ORDER BY creatTime DESC";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfSectionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionCount");
      final int _cursorIndexOfReadLength = CursorUtil.getColumnIndexOrThrow(_cursor, "readLength");
      final int _cursorIndexOfStartReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startReadTime");
      final int _cursorIndexOfEndReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endReadTime");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfShortIntrodution = CursorUtil.getColumnIndexOrThrow(_cursor, "shortIntrodution");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creatTime");
      final List<BookBean> _result = new ArrayList<BookBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookBean _item;
        _item = new BookBean();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item.setIconId(_cursor.getString(_cursorIndexOfIconId));
        _item.setAuthor(_cursor.getString(_cursorIndexOfAuthor));
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _item.setWordCount(_cursor.getInt(_cursorIndexOfWordCount));
        _item.setPageCount(_cursor.getInt(_cursorIndexOfPageCount));
        _item.setSectionCount(_cursor.getInt(_cursorIndexOfSectionCount));
        _item.setReadLength(_cursor.getInt(_cursorIndexOfReadLength));
        _item.setStartReadTime(_cursor.getLong(_cursorIndexOfStartReadTime));
        _item.setEndReadTime(_cursor.getLong(_cursorIndexOfEndReadTime));
        _item.setPublishTime(_cursor.getString(_cursorIndexOfPublishTime));
        _item.setShortIntrodution(_cursor.getString(_cursorIndexOfShortIntrodution));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setCreatTime(_cursor.getLong(_cursorIndexOfCreatTime));
        _result.add(_item);
      }
      // Never null; an empty table gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
