package com.iflytek.wdt2.running;

import static org.junit.Assert.assertEquals;

import com.iflytek.automation.Restartor;
import com.iflytek.automation.inner.Node;

import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class RestartTest {

	@Test
	public void sendProcessKeepsSendingAfterRestart() throws Exception {
		Properties st = PropertiesLoaderUtils.loadAllProperties("spring_core/st/st.properties");
		JdbcTemplate db = new JdbcTemplate(new DriverManagerDataSource(st.getProperty("jdbc.url"),
				st.getProperty("jdbc.user"), st.getProperty("jdbc.password")));
		db.update("delete from CKYJ_BJXF where YWBM like 'TX%'");

		Application.start(new String[] { "-ST", "-send", "4091" });
		Restartor.restart(new Node("127.0.0.1", 4091));
		db.update("insert into CKYJ_BJXF values ('TX1','OX1','340100','0','重启后')");

		String status = null;
		for (int i = 0; i < 80 && !"2".equals(status); i++) {
			Thread.sleep(500);
			List<String> rows = db.queryForList("select XFZT from CKYJ_BJXF where YWBM='TX1'", String.class);
			status = rows.get(0);
		}
		assertEquals("2", status);
		assertEquals("0", Listener.RUN_FLAG);
	}
}
