/*
 * Pins the behavior of shared utility classes with fixed inputs; the nested Domain subclass exists
 * to reach AbstractDomain's message field and its action and wbaction methods from the test.
 */
package com.iflytek.utils;

import static org.junit.Assert.assertEquals;

import com.iflytek.wdt2.domain.AbstractDomain;

import org.junit.Test;

public class UtilsTest {

	static class Domain extends AbstractDomain {
		public String getMessage() {
			return message;
		}

		String overdue(String qssx, String scczfksx, String state, String gssj, String scfksj) {
			return action(qssx, scczfksx, state, gssj, scfksj);
		}

		String format(String str, String hdsj) {
			return wbaction(str, hdsj);
		}
	}

	@Test
	public void commons() {
		// Each 1 in the flag string maps to its 1-based position, zero-padded: 1010001 has ones at
		// 1, 3 and 7, giving 01,03,07.
		assertEquals("01,03,07", Commons.toRylbArray("1010001"));
		assertEquals("", Commons.toRylbArray(null));
		assertEquals(0.33, Commons.chufa(1, 3, -1), 0);
		assertEquals(0, Commons.chufa(1, 0, 2), 0);
	}

	@Test
	public void orgCodes() {
		assertEquals("13", SystemConfig.toNewsOrgCode("130000"));
		assertEquals("340100", SystemConfig.allOrgCode("3401", "130000"));
		assertEquals("13__00", SystemConfig.toSearchOrg("130000"));
		assertEquals(true, SystemConfig.comOrgCode("130000", "130102"));
		assertEquals(false, SystemConfig.comOrgCode("130100", "130201"));
	}

	@Test
	public void overdue() {
		Domain d = new Domain();
		// With state 0, a QSSX before GSSJ (Jan 1 against Jan 2) is overdue; a later one is not.
		assertEquals(SysCode.ZDRY_QSCS, d.overdue("2020-01-01 00:00:00", null, "0", "2020-01-02 00:00:00", null));
		assertEquals("", d.overdue("2020-01-03 00:00:00", null, "0", "2020-01-02 00:00:00", null));
		// With state 1, a past SCCZFKSX deadline is overdue and a far-future one is not; an
		// unparseable date yields an empty result.
		assertEquals(SysCode.ZDRY_FKCS, d.overdue(null, "2020-01-01 00:00:00", "1", null, null));
		assertEquals("", d.overdue(null, "2999-01-01 00:00:00", "1", null, null));
		assertEquals("", d.overdue("not a date", null, "0", null, null));
		// 已反馈但没有反馈时间
		assertEquals("", d.overdue(null, "2020-01-01 00:00:00", "2", null, null));
	}

	@Test
	public void onlineTime() {
		Domain d = new Domain();
		String mark = SystemConfig.XWSJ;
		// Compact 14-digit times after the mark are reformatted; a 19700101000000 time or an empty
		// one is replaced by hdsj under the label shown.
		assertEquals(mark + "2020-01-02 03:04:05,x", d.format(mark + "20200102030405,x", null));
		assertEquals("上网时间：2021-01-01 00:00:00,x", d.format(mark + "19700101000000,x", "20210101000000"));
		assertEquals("上网时间：2021-01-01 00:00:00,x", d.format(mark + ",x", "20210101000000"));
		assertEquals("a,b" + mark + "2020-01-02 03:04:05,x", d.format("a,b" + mark + "20200102030405,x", null));
		assertEquals("no mark", d.format("no mark", null));
	}
}
