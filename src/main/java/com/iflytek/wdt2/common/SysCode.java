package com.iflytek.wdt2.common;

/**
 * 系统中用到的元素定义
 *
 */
public abstract class SysCode {
	//轮库反馈状态
    public static final String ZDRY_WQS = "0";    //未签收
    /**
     * In this group "1" means not yet fed back, while QSZT_YFK in Constants uses "1" for fed back;
     * values cannot be moved between the two classes.
     */
    public static final String ZDRY_WFK = "1";    //未反馈
    public static final String ZDRY_YFK = "2";    //已反馈
    
    //轮库反馈查询-上报状态
    public static final String ZDRY_WSB = "0";    //未上报
    public static final String ZDRY_YSB = "1";    //已上报
    
    //轮库反馈查询-查询反馈内容处理情况
    public static final String ZDRY_WXF = "0";    //未下发
    public static final String ZDRY_YXF = "1";    //已下发
    
    //轮库反馈查询高级查询，查询反馈情况的时候，是按照什么反馈的级别类型查询
    public static final String ZDRY_BJGK = "1";    //毕结反馈
    public static final String ZDRY_SJGK = "2";    //收据反馈
    public static final String ZDRY_DJGK = "3";    //到结反馈
    
    //反馈超时标志
    public static final String ZDRY_QSCS = "签收超时";
    public static final String ZDRY_FKCS = "反馈超时";
    
    //轮库列表查询状态
    public static final String ZDRY_CS = "0";      //初始    
    public static final String ZDRY_BK = "1";      //布控
    public static final String ZDRY_XK = "2";      //休控
    public static final String ZDRY_CK = "3";      //撤控
    
    //新增轮库  轮库列表查询   执行状态
    public static final String ZDRY_ZXZT_BKZ = "0";   //布控中
    public static final String ZDRY_ZXZT_YCK = "1";   //已撤控
    public static final String ZDRY_ZXZT_BKDQ = "2";   //布控到期
    public static final String ZDRY_ZXZT_WBK = "9";    //未布控过
    
    /**
     * An upper limit on the number of records exported at once.
     */
    public static final int EXPORTMAXSIZE = 500;  //最大导出件
    
    //轮库文本管理证件类型
    public static final String ZDRY_ZJLX_SFZ = "11"; //身份证
    
    //轮库签收 反馈上报内容 布控级别
    public static final String ZDRY_BKJB_BUJI = "1";    //布级
    public static final String ZDRY_BKJB_SHENG = "2";    //省级
    public static final String ZDRY_BKJB_SHI = "3";    //市级
    
    //轮库文本管理中，是否审核
    public static final String ZDRY_SHZT_WSH = "0";    //未审核
    public static final String ZDRY_SHZT_YSH = "1";   //已审核
    
    //新增轮库审核结果
    public static final String ZDRY_SHJG_WTG = "0";   //未通过
    public static final String ZDRY_SHJG_YTG = "1";   //已通过
    
    //轮库导入管理，是否上传成功
    public static final String ZDRY_LKGL_WSC = "0";   //未上传
    public static final String ZDRY_LKGL_YSC = "1";   //已上传
    
    //轮库导入 锁定状态
    public static final String ZDRY_LKGL_GK  = "1";   //轮库
    public static final String ZDRY_LKGL_SM  = "2";   //涉密人员
    
    
    //设置应用程序的title
    public static String APPLICATION_TITLE = "Application.Title";

    //删除标志
    public static String DELETE_FLAG = "1";

    //未删除标志
    public static String UNDELETE_FLAG = "0";
    
    //议警值
    public static String SFYJ = "00000";

    //工控协防议警值
    public static String GKXZ_SFYJ = "00001";
    
    /* 与数据库中的表 COMPARISON_TYPE 的code对应*/
    //1为留守工控比对
    public static String ZDRY_GKXZLX_LSGK = "1";
    
    //2为城管工控比对
    public static String ZDRY_GKXZLX_CGGK = "2";

    //下载管理--未下载--0
    public static final String ZDRY_XZGL_WXZ = "0";

    //下载管理--已下载--1
    public static final String ZDRY_XZGL_YXZ = "1";
    
    //下载管理--已夹撤--2
    public static final String ZDRY_XZGL_YJC = "2";
    
    //下载管理--已到期--3
    public static final String ZDRY_XZGL_YDQ = "3";
    
    //下载类型 --市审核
    public static final String ZDRY_XZGL_STSH = "2";
    
    //下载类型 --ed审核
    public static final String ZDRY_XZGL_DSSH = "3";
    
    //已上传--1
    public static final String ZDRY_XZGL_YSC = "1";
    
    //未上传--0
    public static final String ZDRY_XZGL_WSC = "0";
    
  //发向类型 --市审核
    public static final String ZDRY_XZGL_ST = "2";
    
    //发向类型 --省审核
    public static final String ZDRY_XZGL_DS = "3";
    
    //对应于反馈表中的searchType级别，search_type 1回复反馈，2信息反馈，3解除反馈
    public static final String ZDRY_CZLX_FQ = "1";
    public static final String ZDRY_CZLX_XX = "2";
    public static final String ZDRY_CZLX_JC = "3";
    
    //对应于工控布控审核表中市级审核
    public static final String ZDRY_SHJB_ST = "2";
    
    //对于工控布控审核表中市级审核
    public static final String ZDRY_SHJB_DS = "3";

    //布控类型
    //国控布控
    public static final String BKLX_GKBK = "1";
    //涉密布控
    public static final String BKLX_SMBK = "2";

}
