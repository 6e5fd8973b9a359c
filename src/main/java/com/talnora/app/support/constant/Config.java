/*
 * Defines fixed string codes for platform regions as constants in a nested class; each code is
 * lowercase and begins with the letter e.
 */
package com.talnora.app.support.constant;

public class Config {


    //存放不同区域参数
    public static class PlatformArea
    {
        public static final   String PLATFORM_EN = "en";
        public static final   String PLATFORM_EID = "eid";//印度尼西亚
        public static final   String PLATFORM_ETH = "eth";//泰国
        public static final   String PLATFORM_EVN = "evn";//越南
        public static final   String PLATFORM_EEU = "eeu";//欧盟
        public static final   String PLATFORM_ERU = "eru";//俄罗斯
    }
}
