/*
 * Unit tests for CommonUtils and the scan condition built from it, using three units: 3401 and
 * 3403 flagged true, 3402 flagged false.
 */
package com.iflytek.wdt2.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.iflytek.wdt2.domain.CkyjBjxf;
import com.iflytek.wdt2.domain.UnitInfo;
import com.iflytek.wdt2.domain.UnitInfoList;
import com.iflytek.wdt2.manager.CkyjBjxfManager;

import org.junit.Test;

/**
 * 发送任务所依据的接收单位规则和扫描条件
 */
public class CommonUtilsTest {

	private static CommonUtils units() {
		UnitInfoList list = new UnitInfoList();
		for (String[] unit : new String[][] { { "3401", "true" }, { "3402", "false" }, { "3403", "true" } }) {
			UnitInfo info = new UnitInfo();
			info.setUnitCode(unit[0]);
			info.setSendFlag(unit[1]);
			list.getUnitList().add(info);
		}
		CommonUtils utils = new CommonUtils();
		utils.setList(list);
		return utils;
	}

	@Test
	public void activeCityAndSendFlag() {
		CommonUtils utils = units();
		// The code is trimmed before lookup, and a code not in the list is inactive and reads as
		// not sending.
		assertEquals(Constants.ACTIVE_CITY_TRUE, utils.isActiveCity(" 3401 ", false));
		assertEquals(Constants.ACTIVE_CITY_FALSE, utils.isActiveCity("3409", false));
		assertEquals("false", utils.getCitySendFlag("3402"));
		assertEquals("false", utils.getCitySendFlag("3409"));
		// 没有配置接收单位时返回9，发往省厅时总是活跃
		assertEquals(Constants.CTX_STATUS_LOAD_FAIL, new CommonUtils().isActiveCity("3401", false));
		assertEquals(Constants.ACTIVE_CITY_TRUE, new CommonUtils().isActiveCity("3401", true));
	}

	@Test
	public void reflectionAndScanSegment() {
		CkyjBjxf domain = new CkyjBjxf();
		CommonUtils utils = units();
		// Fields are written and read by name through reflection; a field name that does not exist
		// yields null.
		utils.setString(domain, "xfzt", "3");
		assertEquals("3", utils.getMethod(domain, "xfzt"));
		assertNull(utils.getMethod(domain, "missing"));

		CkyjBjxfManager manager = new CkyjBjxfManager();
		manager.setCommonUtil(utils);
		manager.setDestinationFieldName("jsdw");
		// Without smart loading the segment is the always-true 1=1; with it, only units flagged
		// true become like clauses, so 3402 is left out.
		assertEquals(" 1=1 ", manager.getHqlSegment("t"));
		utils.setSmartLoad(true);
		assertEquals("t.jsdw like '3401%' or t.jsdw like '3403%'", manager.getHqlSegment("t"));
		// The real destination is the first four characters of the unit code, and null gives an
		// empty string.
		assertEquals("3401", manager.getRealDest("340100"));
		assertEquals("", manager.getRealDest(null));
	}
}
