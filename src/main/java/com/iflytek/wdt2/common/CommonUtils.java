/*
 * Answers unit-level questions against an injected UnitInfoList and reads or writes bean
 * properties by reflection. Each city lookup scans list.getUnitList() in order, compares trimmed
 * unit codes, and stops at the first match, so a later entry with the same code is never
 * consulted. The list, smartLoad and redeliverInterval are plain fields set through setters, and
 * getSendCityCodeList reads the list without a null check, so setList must run before it. The
 * reflective helpers turn a field name into an accessor name, invoke it, and log any failure
 * instead of throwing.
 */
package com.iflytek.wdt2.common;

import com.iflytek.wdt2.domain.UnitInfo;
import com.iflytek.wdt2.domain.UnitInfoList;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CommonUtils {

    /**
     * Keyed to the runtime class, so a subclass logs under its own name.
     */
    private Log logger = LogFactory.getLog(this.getClass());

    /**
     * Read by every city lookup; isActiveCity treats null or an empty unit list as a load failure.
     */
    private UnitInfoList list;

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private boolean smartLoad = false;

    /**
     * Defaults to 1000 and is only stored and returned by this class.
     */
    private long redeliverInterval = 1000L;

    /**
     * 判断所发送的单位是否属于活跃城市
     * 
     * @param unitCode 填单单位
     * @return 属于活跃表城市返回"1",否则，返回"0"，数据表UnitInfoList没有配置活跃表城市，返回"9"
     */
    public String isActiveCity(String unitCode) {
        // Stays "0" when the list is loaded but no entry matches.
        String rtnVal = Constants.ACTIVE_CITY_FALSE;

        // Returns "9" rather than "0", so a caller can tell a missing configuration apart from a
        // unit that is simply not active.
        if (null == list || list.getUnitList().size() <= 0) {
            rtnVal = Constants.CTX_STATUS_LOAD_FAIL;
        } else {
            for (Iterator it = list.getUnitList().iterator(); it.hasNext();) {
                UnitInfo unitInfo = (UnitInfo)it.next();
                // Both sides are trimmed, so " 340100" matches "340100"; a null unitCode or stored
                // code throws NullPointerException here.
                if (unitCode.trim().equals(unitInfo.getUnitCode().trim())) {
                    rtnVal = Constants.ACTIVE_CITY_TRUE;
                    break;
                }
            }
        }
        return rtnVal;
    }

    /**
     * 判断所发送的单位是否属于活跃城市
     * 
     * @param unitCode 填单单位
     * @param toProvince 目标是否省级单位
     * @return 属于活跃表城市返回"1",否则，返回"0"，数据表UnitInfoList没有配置活跃表城市，返回"9"
     */
    public String isActiveCity(String unitCode, boolean toProvince) {
        // Checked before the list, so a provincial target gets "1" even when no unit list is
        // loaded.
        if (toProvince) {
            return Constants.ACTIVE_CITY_TRUE;
        }

        String rtnVal = Constants.ACTIVE_CITY_FALSE;

        if (null == list || list.getUnitList().size() <= 0) {
            rtnVal = Constants.CTX_STATUS_LOAD_FAIL;
        } else {
            for (Iterator it = list.getUnitList().iterator(); it.hasNext();) {
                UnitInfo unitInfo = (UnitInfo)it.next();
                if (unitCode.trim().equals(unitInfo.getUnitCode().trim())) {
                    rtnVal = Constants.ACTIVE_CITY_TRUE;
                    break;
                }
            }
        }
        return rtnVal;
    }

    /**
     * 判断所发送的单位是否要发往网动通
     * 
     * @param unitCode
     *            填单单位
     * @return 活跃表城市中设置要发送当前城市发往网动通，返回true，否则false。数据表UnitInfoList没有配置要跳过当前城市，返回false。
     */
    public String getCitySendFlag(String unitCode) {
        // A missing or empty list, or no matching unit, yields the literal string "false", not a
        // Constants value.
        String rtnVal = "false";
        if (null == list || list.getUnitList().size() <= 0) {
            return rtnVal;
        }
        for (Iterator it = list.getUnitList().iterator(); it.hasNext();) {
            UnitInfo unitInfo = (UnitInfo)it.next();
            if (unitCode.trim().equals(unitInfo.getUnitCode().trim())) {
                // The stored flag is returned as is, so it may be any string or null.
                rtnVal = unitInfo.getSendFlag();
                break;
            }
        }
        return rtnVal;
    }

    /**
     * 获取要发送的城市列表
     */
    public List<String> getSendCityCodeList() {
        List<String> cities = new ArrayList<String>();
        // Keeps only entries whose flag equals exactly "true" (case-sensitive), in list order,
        // with duplicates kept.
        for (UnitInfo unitInfo : list.getUnitList()) {
            if ("true".equals(unitInfo.getSendFlag()))
                cities.add(unitInfo.getUnitCode());
        }
        return cities;
    }

    /**
     * 以对象反射方式获取get方法值
     */
    public Object getMethod(Object dest, String name) {

        Object rtnObj = null;

        // Capitalises the first character, e.g. "unitCode" becomes "getUnitCode"; an empty name
        // throws StringIndexOutOfBoundsException outside the try, so it reaches the caller.
        String tmp = name.substring(0, 1).toUpperCase();
        tmp += name.substring(1, name.length());
        name = "get" + tmp;

        try {
            // getMethod finds only public methods, inherited ones included; on failure null is
            // returned, which looks the same as a getter that returned null.
            Method method = dest.getClass().getMethod(name);
            rtnObj = method.invoke(dest);
        } catch (Exception e) {
            logger.error("反射调用函数getMethod时失败，" + dest.getClass().getName() + ":" + name, e);
        }

        return rtnObj;

    }

    /**
     * 以对象反射方式调用set方法
     * 
     * @param dest
     *            目标对象
     * @param name
     *            成员变量名称
     * @param value
     *            目标值
     */
    public void setMethod(Object dest, String name, Object value) {
        String tmp = name.substring(0, 1).toUpperCase();
        tmp += name.substring(1, name.length());
        name = "set" + tmp;
        try {
            // The parameter type must be exactly Object, so a setter declared as setX(String) is
            // not found and the NoSuchMethodException is only logged.
            Method method = dest.getClass().getMethod(name, new Class[] {Object.class});
            method.invoke(dest, value);
        } catch (Exception e) {
            if (logger.isErrorEnabled())
                logger.error("反射调用函数setMethod时失败，" + dest.getClass().getName() + ":" + name, e);
        }
    }

    /**
     * 以对象反射方式获取get方法Long值
     */
    public Long getLong(Object dest, String field) {

        String strTmp;
        strTmp = field.substring(0, 1).toUpperCase();
        strTmp += field.substring(1, field.length());
        try {
            Method method = dest.getClass().getMethod("get" + strTmp);
            Object obj = method.invoke(dest);
            // The cast is inside the try, so a getter returning a non-Long value ends in a logged
            // ClassCastException and a null result.
            return (Long)obj;
        } catch (Exception e) {
            if (logger.isErrorEnabled())
                logger.error("反射调用函数时失败，" + dest.getClass().getName() + ":" + strTmp, e);
        }

        return null;
    }

    /**
     * 以对象反射方式调用set方法设置Long值
     */
    public void setLong(Object dest, String field, Long value) {

        String strTmp;
        strTmp = field.substring(0, 1).toUpperCase();
        strTmp += field.substring(1, field.length());
        try {
            // Looks up setX(Long), so a setter taking primitive long is not matched.
            Method method = dest.getClass().getMethod("set" + strTmp, new Class[] {Long.class});
            method.invoke(dest, value);
        } catch (Exception e) {
            if (logger.isErrorEnabled()) {
                logger.error("反射调用函数时失败，" + dest.getClass().getName() + ":" + strTmp, e);
            }
        }
    }

    /**
     * 以对象反射方式获取get方法String值
     */
    public String getString(Object dest, String field) {

        String strTmp;
        strTmp = field.substring(0, 1).toUpperCase();
        strTmp += field.substring(1, field.length());
        try {
            Method method = dest.getClass().getMethod("get" + strTmp);
            Object obj = method.invoke(dest);
            // A non-String getter result fails the cast here and is logged, and the method returns
            // null.
            return (String)obj;
        } catch (Exception e) {
            if (logger.isErrorEnabled())
                logger.error("反射调用函数时失败，" + dest.getClass().getName() + ":" + strTmp, e);
        }
        return null;
    }

    /**
     * 以对象反射方式调用set方法设置String值
     */
    public void setString(Object dest, String field, String value) {

        String strTmp;
        strTmp = field.substring(0, 1).toUpperCase();
        strTmp += field.substring(1, field.length());
        try {
            // Matches only a setter whose parameter is declared as String.
            Method method = dest.getClass().getMethod("set" + strTmp, new Class[] {String.class});
            method.invoke(dest, value);
        } catch (Exception e) {
            if (logger.isErrorEnabled()) {
                logger.error("反射调用函数时失败，" + dest.getClass().getName() + ":" + strTmp, e);
            }
        }

    }

    public UnitInfoList getList() {
        return list;
    }

    public void setList(UnitInfoList list) {
        this.list = list;
    }

    public boolean isSmartLoad() {
        return smartLoad;
    }

    public void setSmartLoad(boolean smartLoad) {
        this.smartLoad = smartLoad;
    }

    public long getRedeliverInterval() {
        return redeliverInterval;
    }

    public void setRedeliverInterval(long redeliverInterval) {
        this.redeliverInterval = redeliverInterval;
    }

}
