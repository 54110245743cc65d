/*
 * Checks small helpers: pace text from time and distance, the unit labels for each type and
 * language, the stored activity type, and null turned into empty text.
 */
package com.priralio.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPStaticUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void speedIsWholeSecondsPerUnitWithTheFractionDropped() {
        // 25 min over 5 km is 5 min a km with 0 s left over.
        assertEquals("5'0''", ServiceUtills.getSpeed(25, 5));
        // 10.5 min over 4 km is 157.5 s a km: 157 s, not 158.
        assertEquals("2'37''", ServiceUtills.getSpeed(10.5, 4));
    }

    @Test
    public void typeInfoGivesTheUnitsOfEachTypeAndLanguageAndCountOtherwise() {
        // Language 0 gives the Chinese labels and 1 the English ones; run has distance, time and
        // pace, pbzz only time, and an unknown type such as swim falls back to a count.
        assertArrayEquals(new String[]{"公里", "分钟", "分钟/公里"}, ServiceUtills.getTypeInfo(Conts.type_run, 0));
        assertArrayEquals(new String[]{"分钟"}, ServiceUtills.getTypeInfo(Conts.type_pbzz, 0));
        assertArrayEquals(new String[]{"km", "min", "min/km"}, ServiceUtills.getTypeInfo(Conts.type_run, 1));
        assertArrayEquals(new String[]{"min"}, ServiceUtills.getTypeInfo(Conts.type_pbzz, 1));
        assertArrayEquals(new String[]{"count"}, ServiceUtills.getTypeInfo("swim", 0));
    }

    @Test
    public void typeIsRunUntilAnotherIsStoredAndInitTypeStoresRun() {
        // With nothing stored the type is run; a value put under the key type is returned until
        // initType writes run back.
        assertEquals(Conts.type_run, ServiceUtills.getType());
        SPStaticUtils.put("type", Conts.type_pbzz);
        assertEquals(Conts.type_pbzz, ServiceUtills.getType());
        ServiceUtills.initType();
        assertEquals(Conts.type_run, ServiceUtills.getType());
    }

    @Test
    public void textTurnsNullIntoEmpty() {
        assertEquals("", TextUtil.getText(null));
        assertEquals("abc", TextUtil.getText("abc"));
    }
}
