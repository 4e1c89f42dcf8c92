/*
 * Holds the string and int codes shared by status handling, city lookups and business routing.
 * Groups reuse the same values, so a code only has meaning together with its group prefix.
 */
package com.iflytek.wdt2.common;

public class Constants {

    /**
     * BUSI_STATUS and WDT_STATUS give different codes to the same outcomes: success is "1" here
     * but "0" in WDT_STATUS_OK, and "no destination" is "3" versus "1". Moving a status between
     * the two sets needs an explicit mapping, not a copy.
     */
    public static final String BUSI_STATUS_READY = "0"; // 就绪
    
    public static final String BUSI_STATUS_OK = "1"; // 成功

    public static final String BUSI_STATUS_SENT = "2"; // 已发送

    public static final String BUSI_STATUS_NO_DEST = "3"; // 无下发目标

    public static final String BUSI_STATUS_FAIL = "4"; // 业务失败

    public static final String BUSI_STATUS_DONOT_SEND = "5"; // 不发送

    public static final String WDT_STATUS_OK = "0"; // 成功
    
    public static final String WDT_STATUS_NO_DEST = "1"; // 无下发目标

    public static final String WDT_STATUS_SENDING = "2"; // 已发送
    
    public static final String WDT_STATUS_BUSI_ERROR = "3"; // 业务失败

    public static final String WDT_STATUS_DB_ERROR = "4"; // 数据库操作失败
    
    public static final String WDT_STATUS_DONOT_SEND = "5"; // 不发送，直接成功
    
    /**
     * These three are the results of CommonUtils.isActiveCity; "9" means the unit list was null or
     * empty.
     */
    public static final String ACTIVE_CITY_FALSE = "0"; // 非活跃表城市

    public static final String ACTIVE_CITY_TRUE = "1"; // 活跃表城市

    public static final String CTX_STATUS_LOAD_FAIL = "9"; // 加载城市配置信息失败

    /**
     * These are ints numbered 1 to 6, while the BUSI_CODE_LKGL values are strings, so the same
     * number can mean different things in the two groups.
     */
    public static final int BUSI_CODE_CKYJ_BJXF = 1; // 出口延伸-毕结下发

    public static final int BUSI_CODE_CKYJ_SJBZXF = 2; // 出口延伸-上级备注下发

    public static final int BUSI_CODE_LKYJ_BJXF = 3; // 轮库延伸-毕结下发

    public static final int BUSI_CODE_LKYJ_SJBZXF = 4; // 轮库延伸-上级备注下发

    public static final int BUSI_CODE_GKXZ_SJSH = 5; // 涉案类工控下载-省级审核情况下发

    public static final int BUSI_CODE_RYBK_SJSH = 6; // 人员布控-省级审核情况下发

    public static final String TEST_STATUS_NONTHROW = "0"; // 不抛出异常

    public static final String TEST_STATUS_THROW = "1"; // 抛出异常

    public static final String TEST_IS_OFF = "0"; // 异常模拟功能开关关

    public static final String TEST_IS_OPEN = "1"; // 异常模拟功能开关开

    public static final String APPENDER_SYSLOG = "aios_syslog"; // Log4j appender 名称
    /************************* 轮库布控状态 **********************************/
    public static final String QSZT_WQS = "0";

    public static final String QSZT_YQS = "1";

    /**
     * Equal to QSZT_YQS ("1"), so comparing by value cannot tell these two states apart.
     */
    public static final String QSZT_YFK = "1";
    
    /**************************** Constant for 轮库管理  *********************************/
    public static final String BUSI_CODE_LKGL_SJSHTG  = "3";    //轮库-上级审核通过
    
    public static final String BUSI_CODE_LKGL_SJSHBTG = "4";    //轮库-上级审核不通过
    
    public static final String BUSI_CODE_LKGL_STDSH   = "5";    //轮库-上推待审核
    
    public static final String BUSI_CODE_LKGL_STSHTG  = "6";    //轮库-上推审核通过
    
    public static final String BUSI_CODE_LKGL_STSHBTG = "7";    //轮库-上推审核不通过
    
    public static final String BUSI_CODE_LKGLSQLX_LKBKSQ   = "1";    //轮库申请类型-轮库布控申请
    
    public static final String BUSI_CODE_LKGLSQLX_JKBKSQ   = "4";
    
    public static final String ZDSJ_CODE_ZHUANTISHENHE_WTG = "3";   //专题审核  未通过

    public static final String ZDSJ_CODE_ZHUANTISHENHE_TG = "2";   //专题审核  通过
    
    public static final String SYSTEM_RUNING             = "0";
}
