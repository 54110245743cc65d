/*
 * Plain JUnit checks that three Room converters store values as the expected text or number and
 * read them back.
 */
package com.priralio.common.db.converter;

import static org.junit.Assert.assertEquals;

import com.priralio.common.db.original.ListItemBean;
import com.priralio.common.db.original.TaskListBean;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;

// ListItemBeanConverter's round trip has its own test, ListItemBeanConverterTest.
public class ConvertersTest {

    @Test
    public void bigDecimalIsStoredRoundedHalfUpToTwoDecimals() {
        BigDecimalConverter converter = new BigDecimalConverter();
        // 2.345 becomes 2.35 under HALF_UP, whereas HALF_EVEN would give 2.34, so this checks the
        // rounding mode.
        assertEquals("2.35", converter.decimalToString(new BigDecimal("2.345")));
        // compareTo ignores scale, so the check passes for both 2.35 and 2.350.
        assertEquals(0, new BigDecimal("2.35").compareTo(converter.stringToDecimal("2.35")));
    }

    @Test
    public void dateIsStoredAsEpochMillis() {
        DateConverter converter = new DateConverter();
        // dToL returns a boxed Long, hence Long.valueOf for assertEquals.
        assertEquals(Long.valueOf(1700000000123L), converter.dToL(new Date(1700000000123L)));
        assertEquals(new Date(1700000000123L), converter.lToD(1700000000123L));
    }

    @Test
    public void taskListsComeBackFromTheirJsonWithTheirItems() {
        TaskListBean task = new TaskListBean();
        task.setId(7);
        task.setName("shopping");
        task.setCategory("home");
        ListItemBean item = new ListItemBean();
        item.setName("milk");
        task.setList(Collections.singletonList(item));
        TaskListBeanConverter converter = new TaskListBeanConverter();
        // Round trip of one task through objectToString and stringToObject; the nested item list
        // must come back with the task.
        TaskListBean back = converter.stringToObject(
                converter.objectToString(Collections.singletonList(task))).get(0);
        // id 7 is compared too, so the JSON must keep the primary key.
        assertEquals(7, back.getId());
        assertEquals("shopping", back.getName());
        assertEquals("home", back.getCategory());
        assertEquals("milk", back.getList().get(0).getName());
    }
}
