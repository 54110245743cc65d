/*
 * String constants used across the app: two service app ids and two type values.
 */
package com.priralio.common.utils;

public class Conts {
    // Placeholder ids: the real ones belong to the app's Bugly and Umeng accounts.
    public static final String TxBuglyAppid = "0000000000";
    public static final String UmAppid = "000000000000000000000000";

    public static final String type_run = "run";
    public static final String type_pbzz = "pbzz";
}
