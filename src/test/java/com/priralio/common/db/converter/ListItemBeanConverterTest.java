/*
 * Checks that ListItemBeanConverter turns items into text and back without losing names, statuses
 * or order.
 */
package com.priralio.common.db.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.priralio.common.db.original.ListItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListItemBeanConverterTest {

    @Test
    public void itemsKeepTheirNamesStatusesAndOrderThroughJson() {
        ListItemBean ticked = new ListItemBean();
        // The non-ASCII name checks that multi-byte text survives the encoding.
        ticked.setName("牛奶");
        ticked.setStatus(3);
        // Left at its defaults, to show that a null name and status 0 survive the round trip.
        ListItemBean blank = new ListItemBean();
        ListItemBeanConverter converter = new ListItemBeanConverter();

        List<ListItemBean> back = converter.stringToObject(converter.objectToString(Arrays.asList(ticked, blank)));

        assertEquals(2, back.size());
        assertEquals("牛奶", back.get(0).getName());
        assertEquals(3, back.get(0).getStatus());
        assertNull(back.get(1).getName());
        assertEquals(0, back.get(1).getStatus());
    }
}
