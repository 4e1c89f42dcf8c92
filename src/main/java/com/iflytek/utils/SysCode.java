/*
 * Groups of string codes for status and type fields, plus an export size limit and a configuration
 * key. Values repeat across groups: "1" is ZDRY_WFK, ZDRY_YSB, ZDRY_BK, ZDRY_LKGL_YSC and more. A
 * value therefore only has meaning next to the field it came from, and should be compared only
 * with constants of that field's group.
 */
package com.iflytek.utils;

/**
 * 用于系统常量定义
 */
public abstract class SysCode {
	/*-----------------责任人信息相关常量-----------------*/
	public static final String ZDRY_WQS = "0";
	public static final String ZDRY_WFK = "1";
	public static final String ZDRY_YFK = "2";
	/**
	 * ZDRY_WSB and ZDRY_YSB reuse the "0" and "1" of ZDRY_WQS and ZDRY_WFK but belong to a
	 * different field.
	 */
	public static final String ZDRY_WSB = "0";
	public static final String ZDRY_YSB = "1";
	public static final String ZDRY_WXF = "0";
	public static final String ZDRY_YXF = "1";
	public static final String ZDRY_BJGK = "1";		//保兼公开
	public static final String ZDRY_SJGK = "2";		//哨兼公开
	public static final String ZDRY_DJGK = "3";		//大兼公开
	//超时类型
	public static final String ZDRY_QSCS = "签收超时";
	public static final String ZDRY_FKCS = "反馈超时";
	//以下是警情分类
	public static final String ZDRY_CS = "0";
	public static final String ZDRY_BK = "1";
	public static final String ZDRY_XK = "2";
	public static final String ZDRY_CK = "3";
	//以下任务执行状态
	public static final String ZDRY_ZXZT_BKZ="0";		//管控中
	public static final String ZDRY_ZXZT_YCK="1";		//已撤控
	public static final String ZDRY_ZXZT_BKDQ="2";	//布控到期
	/**
	 * ZDRY_ZXZT_WBK uses "9", so this group leaves "3" to "8" unassigned.
	 */
	public static final String ZDRY_ZXZT_WBK="9";		//未布控
	
	//导出数据最大个数
	public static final int EXPORTMAXSIZE= 500;
	
	//证件类型
	public static final String ZDRY_ZJLX_SFZ = "11";
	
	//布控级别
	public static final String ZDRY_BKJB_BUJI = "1";
	public static final String ZDRY_BKJB_SHENG = "2";
	public static final String ZDRY_BKJB_SHI = "3";
	
	//审核状态
	public static final String ZDRY_SHZT_WSH = "0";//未审核
	public static final String ZDRY_SHZT_YSH = "1";//已审核
	
	//审核结果
	public static final String ZDRY_SHJG_WTG = "0";//未通过
	public static final String ZDRY_SHJG_YTG = "1";//已通过
	
	//碰库碰撞管理---不碰撞、布控、碰撞
	public static final String ZDRY_LKGL_WSC = "0";//未删除
	public static final String ZDRY_LKGL_YSC = "1";//已删除
	/**
	 * ZDRY_LKGL_GK has the same "1" as ZDRY_LKGL_YSC on the line above, so the two can only be
	 * told apart by the field they are compared against.
	 */
	public static final String ZDRY_LKGL_GK = "1";//高控
	public static final String ZDRY_LKGL_SM = "2";//私密
	
	//应用标题配置键
	public static String APPLICATION_TITLE = "Application.Title";
	
	//删除状态标志
	public static String DELETE_FLAG = "1";//已经删除

	/**
	 * These String constants lack final, so any code can reassign them at runtime. They are also
	 * not compile-time constants, so each use reads the current field value instead of an inlined
	 * literal.
	 */
	public static String UNDELETE_FLAG = "0";//未删除
	
	public static String SFYJ = "00000";
	
	public static String GKXZ_SFYJ = "00001";
	
	public static String ZDRY_GKXZLX_LSGK = "1";//历史高控
	
	public static String ZDRY_GKXZLX_CGGK = "2";//超管高控
	
	/*-----------------定控信息下载包删除状态标志-----------------*/
	public static final String ZDRY_XZGL_WXZ = "0";
	public static final String ZDRY_XZGL_YXZ = "1";
	public static final String ZDRY_XZGL_YJC = "2";
	public static final String ZDRY_XZGL_YDQ = "3";
	/**
	 * ZDRY_XZGL_STSH and ZDRY_XZGL_ST share "2" with ZDRY_XZGL_YJC, and ZDRY_XZGL_DSSH and
	 * ZDRY_XZGL_DS share "3" with ZDRY_XZGL_YDQ, in one prefix group.
	 */
	public static final String ZDRY_XZGL_STSH="2";//省厅审核
	public static final String ZDRY_XZGL_DSSH="3";//地市审核
	public static final String ZDRY_XZGL_YSC = "1";//已删除
	public static final String ZDRY_XZGL_WSC = "0";//未删除
	public static final String ZDRY_XZGL_ST = "2";//省下载
	public static final String ZDRY_XZGL_DS = "3";//地市下载
	
	/*---------------定控信息轨迹操作类型-------------------*/
	public static final String ZDRY_CZLX_FQ = "1";//发起
	public static final String ZDRY_CZLX_XX = "2";//下载
	public static final String ZDRY_CZLX_JC = "3";//检测
	

	//轨迹重点人员布控申请提交审核阶段
	public static final String ZDRY_SHJB_ST = "2";//省厅
	/**
	 * These keep the "2" and "3" coding used by ZDRY_XZGL_STSH and ZDRY_XZGL_DSSH.
	 */
	public static final String ZDRY_SHJB_DS = "3";//地市
	/*---------------系统相关常量-------------------*/
	public static final String BKLX_GKBK = "1";//高控
	/**
	 * BKLX_GKBK and BKLX_SMBK hold the same values as ZDRY_LKGL_GK and ZDRY_LKGL_SM.
	 */
	public static final String BKLX_SMBK = "2";//碰撞
	
}
