package librarys.constant;

/**
 * 抽取 sdk基本参数名号
 */
public class FloatButton {

    /**
     * 本地platform文件获取数据字段的值
     *
     */
    public static class IPlatDatabaseValues {

        public static final String PLATFORM_FILE = "platform.db";

        /**
         * 登陆的时间戳
         */
        public static final String GAME_LOGIN_STATUE = "LOGIN_TIMESTAMP";

        /**
         * 首次登陆的时间
         */
        public static final String DATA_FIRST_TIME = "FIRST_TIME";

        /**
         * 总计时间
         */
        public static final String DATA_TOTAL_TIME = "TOTAL_TIME";

        /**
         * 用户id
         */
        public static final String UID = "UID";

    }


    /*** sdk 控制数据 ***/

    public static class SDKFloatControlValues {

        public static final String SDK_CONTROL_FILE = "common.db";

        public static final String KEY_INPAY = "INPAY";

    }


    public class ParamsMapKey {

        public static final String KEY_GAMECODE = "gameCode";
        public static final String KEY_SERVERCODE = "serverCode";
        public static final String KEY_LANGUAGE = "language";
        public static final String KEY_AREA = "area";
        public static final String KEY_ROLEID = "roleId";
        public static final String KEY_TIMESTAMP = "timestamp";
        public static final String KEY_UID = "uid";
        public static final String KEY_SIGN = "sign";
        public static final String KEY_CREDITID = "creditId";
        public static final String KEY_REMARK = "remark";
        public static final String KEY_PAYFROM = "payFrom";
        public static final String KEY_PLATFORMTYPE = "platformType";
        public static final String KEY_LOGINTYPE = "loginType";
        public static final String KEY_APPKEY = "appKey";

        public static final String KEY_EFUNLEVEL = "efunLevel";
        public static final String KEY_VIPLEVEL = "vipLevel";

        public static final String KEY_FLOAT_ICON_LOCATION_ISRIGHT =
                "isRight";

    /*float icon locat setting*/
        public static final String KEY_FLOAT_ICON_LOCATION_SCALE =
                "iconLocationScal";
    public static final String KEY_FLOAT_ICON_PSCALE =
            "iconPScal";
    public static final String KEY_FLOAT_ICON_LSCALE =
            "iconLScal";

    }

}
