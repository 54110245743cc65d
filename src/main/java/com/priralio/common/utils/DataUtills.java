/*
 * Returns one of five fixed sayings, picked at random.
 */
package com.priralio.common.utils;

import java.util.Random;

public class DataUtills {
    private static final String[] FAMOUS_REMARKS = {
            "千里之行，始于足下。",
            "读书破万卷，下笔如有神。",
            "书山有路勤为径，学海无涯苦作舟。",
            "学而不思则罔，思而不学则殆。",
            "少壮不努力，老大徒伤悲。"
    };

    public static String getFamousRemark() {
        // nextInt(5) returns 0 to 4, which is always a valid index. A new Random is made for each
        // call.
        return FAMOUS_REMARKS[new Random().nextInt(FAMOUS_REMARKS.length)];
    }
}
