/*
 * Formats pace strings, picks unit labels by activity type and language, and keeps the current
 * activity type in SharedPreferences under the key "type".
 */
package com.priralio.common.utils;

import com.blankj.utilcode.util.SPStaticUtils;

public class ServiceUtills {


    /**
     * Truncates time*60/length to an int and splits it by 60; for example, time 30 and length 5
     * give 360, formatted as 6'0''.
     */
    public static String getSpeed(double time, double length) {
        int speedValue = (int) ((time * 60) / length);
        return speedValue / 60 + "'" + speedValue % 60 + "''";
    }

    public static String[] getTypeInfo(String type,int unitType) {

        if (unitType==0){//中文
            if (type.equals(Conts.type_run)) {
                return new String[]{"公里","分钟","分钟/公里"};
            } else   if (type.equals(Conts.type_pbzz)) {
                return new String[]{"分钟"};
            }
        }else {//英文
            if (type.equals(Conts.type_run)) {
                return new String[]{"km","min","min/km"};
            } else   if (type.equals(Conts.type_pbzz)) {
                return new String[]{"min"};
            }
        }
        // Any other type, in either language, gets this single label.
        return new String[]{"count"};
    }
    public static void initType(){
        SPStaticUtils.put("type",Conts.type_run);
    }

    public static String getType(){
       return SPStaticUtils.getString("type",Conts.type_run);
    }
}
