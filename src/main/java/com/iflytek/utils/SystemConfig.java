/*
 * Shared date formats and defaults, plus string helpers for blank checks and for organisation
 * codes padded with zeros. toNewsOrgCode strips the trailing "00" pairs, and toSearchOrg and
 * comOrgCode build on it.
 */
package com.iflytek.utils;

import org.apache.commons.lang.StringUtils;

public class SystemConfig{
	public static String DEPT_ROOT = "1300";
	public static String XWSJ = "下网时间:";
	
	public static String FORMATTER_L = "yyyy-MM-dd HH:mm:ss";

	public static String DATESTR_FORMATTER_L = "yyyyMMddHHmmss";
	
	public static String FORMATTER_S = "yyyy-MM-dd";
	
	public static final String AJAX_CALLBACK_SUCCESS  = "success";
	/**
	 * 是否为null或空白
	 */
	public static boolean isEmpty(String str){
		// Whitespace-only text also counts as empty; StringUtils.isBlank already returns true for
		// null as well.
		return (str==null || StringUtils.isBlank(str));
	}
	
	public static boolean isNotEmpty(String str){
		return !isEmpty(str);
	}
	
	public static String SELECT_DEFALUT="全部";
	

	
	public static String toNewsOrgCode(String orgcode){
		
		if(isNotEmpty(orgcode)){
			boolean temp=false;
			String newstr="";
			orgcode=orgcode.replace("\r","");
			orgcode=orgcode.replace("\n","");
			
			// 去掉末尾成对的"00"，至少保留两位
			do{
				if(orgcode.length()>2){
					newstr=orgcode.substring(orgcode.length()-2);
					
					if("00".equals(newstr)){
						orgcode=orgcode.substring(0,orgcode.length()-2);
					} else {
						temp=true;
					}
				}else {
					temp=true;
				}
				
			}while(!temp);
		}
		return orgcode;
	}
	
	public static String allOrgCode(String org,String rootCode){
		if(isNotEmpty(rootCode)&&isNotEmpty(org)){
			int olen=org.length();
			int rlen=rootCode.length();
			
			// Right-pads with '0' up to rootCode's length. For example, "13" with "1300" gives
			// "1300". An org as long as rootCode or longer is left unchanged.
			for(int i=olen;i<rlen;i++){
				org=org+"0";
			}
		}
		return org;
	}
	
	public static String toSearchOrg(String org){
		if(isNotEmpty(org)){
			int len=org.length();
			// Example: "130000" trims to "13", becomes "13__", and is then padded back to its
			// original six characters as "13__00".
			String norg=toNewsOrgCode(org)+"__";
			int nl=norg.length();
			for(int i=nl;i<len;i++){
				norg=norg+"0";
			}
			return norg;
		} else {
			return org;
		}
	}
	
	public static boolean comOrgCode(String nowcode,String dbOrg){
		if(nowcode==null||"".equals(nowcode)||dbOrg==null||"".equals(dbOrg)) return false;
		String t=toNewsOrgCode(nowcode);
		if(dbOrg.length()<t.length()) return false;
		// A case-insensitive prefix test after trimming. For example, "130100" trims to "1301",
		// which matches "130105".
		if(t.equalsIgnoreCase(dbOrg.substring(0,t.length()))) return true;
		return false;
	}
	
}
