/*
 * Base for domain objects that hold non-persistent query and display state, with two helpers for
 * subclasses. action maps a state code plus deadline and actual-time strings to a signing-timeout
 * code, a feedback-timeout code or an empty string. wbaction rewrites the online-time part of a
 * description. Subclasses supply getMessage, and every field here is @Transient, so the
 * persistence mapping ignores them.
 */
package com.iflytek.wdt2.domain;

import com.iflytek.utils.DateUtils;
import com.iflytek.utils.SysCode;
import com.iflytek.utils.SystemConfig;

import java.util.Date;

import javax.persistence.Transient;

public abstract class AbstractDomain {
	
	@Transient
	protected String beginDate; // 开始时间
	@Transient
	protected String endDate; // 结束时间

	public String getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public abstract String getMessage();

	public void setMessage(String message) {
		this.message = message;
	}
	
	@Transient
	protected String message;
	@Transient
	protected String qsfkflag;
	/**
	 * Defaults to "0", so the flag has a value even if it is never set.
	 */
	@Transient
	protected String bxqflag = "0";

	public String getBxqflag() {
		return bxqflag;
	}

	public void setBxqflag(String bxqflag) {
		this.bxqflag = bxqflag;
	}
	/**
	 * The strings are parsed with DateUtils.strTdate, and a deadline that does not parse skips its
	 * check. A missing actual time is replaced by the current time, except in the feedback-done
	 * state. state must be non-null because equals is called on it. Example: in the unsigned
	 * state, with a signing deadline of yesterday and no signing time, the result is ZDRY_QSCS.
	 */
	protected String action(String qssx, String scczfksx, String state,
			String gssj, String scfksj) {
		String restr = "";
		// 0未读、1已读未反馈、2已反馈
		if (state.equals(SysCode.ZDRY_WQS)) {
			Date _qs = DateUtils.strTdate(qssx);
			Date qs = DateUtils.strTdate(gssj);
			if (_qs!=null){
			if(qs==null){
				if (_qs.before(new Date())) {
					restr = SysCode.ZDRY_QSCS;
				}
			}else {
				if (_qs.before(qs)) {		
					restr = SysCode.ZDRY_QSCS;
				}
			}
			}
		} else if (state.equals(SysCode.ZDRY_WFK)) {
			Date _fk = DateUtils.strTdate(scczfksx);
			Date fk = DateUtils.strTdate(scfksj);
			if (_fk!=null){
			if(fk==null){
				if (_fk.before(new Date())) {
					restr = SysCode.ZDRY_FKCS;
				}
			}else {
				if (_fk.before(fk)) {
					restr = SysCode.ZDRY_FKCS;
				}			
			}
			}
		} else if (state.equals(SysCode.ZDRY_YFK)) {
		    Date _fk = DateUtils.strTdate(scczfksx);
			Date fk = DateUtils.strTdate(scfksj);
			// In state "2" a missing feedback time is not replaced by now; without it the
			// feedback is not counted as overdue.
			if (_fk!=null && fk!=null){
			if (_fk.before(fk)) {
				restr = SysCode.ZDRY_FKCS;
			}
			}
		}
		// 如果 restr 仍然为空，继续判断  签收超时
 		
		if(restr==null||"".equals(restr)){ 
			// Reached only when no code was chosen above, so a record in a feedback state can
			// still be reported as a signing timeout.
			Date _qs = DateUtils.strTdate(qssx);
			Date qs = DateUtils.strTdate(gssj);
			if (_qs!=null){
			if(qs==null){
				if (_qs.before(new Date())) {
					restr = SysCode.ZDRY_QSCS;
				}
			}else {
				if (_qs.before(qs)) {
					restr = SysCode.ZDRY_QSCS;							
				}
			}
			}
		}
		return restr;
	}

	public String getQsfkflag() {
		return qsfkflag;
	}

	public void setQsfkflag(String qsfkflag) {
		this.qsfkflag = qsfkflag;
	}
 

	/**
	 * 格式化字符串中的上网时间
	 * 
	 * @param str,hdsj
	 * @return str
	 */
	protected String wbaction(String str, String hdsj) {
		String substr = "";
		if (SystemConfig.isNotEmpty(str)) {
			// The time value lies between the marker and the next comma. If it is present and does
			// not start with 1970, it is reformatted in place. Otherwise everything before the
			// comma is replaced by the literal label plus the formatted hdsj.
			int id = str.indexOf(SystemConfig.XWSJ);
			if (id!=-1){
				int dd=str.indexOf(",", id);
				if(dd!=-1){
						String dstr=str.substring(id+SystemConfig.XWSJ.length(), dd);
						if (SystemConfig.isNotEmpty(dstr)) {
							if (!"1970".equals(dstr.substring(0, 4))){//	转换
								substr=str.substring(0, id+SystemConfig.XWSJ.length())+DateUtils.str2StrDate(dstr)+str.substring(dd);
							}else
							{//1970年显示实际挂接信封时间
								substr="上网时间："+DateUtils.str2StrDate(hdsj)+str.substring(dd);
							}
						}else{
							//没有上网时间显示实际挂接信封时间
							substr="上网时间："+DateUtils.str2StrDate(hdsj)+str.substring(dd);
						}
				}else{//无逗号
					substr=str;
				}				
			}else{//不包含上网时间：
				substr=str;
			}
		}else{
			return str;
		}
		
		return substr;
	}
 
}
