/*
 * Runs the ST and SJ configuration checkers against target/classes and asserts on what they print,
 * capturing System.out into a UTF-8 buffer that each test reads back.
 */
package com.iflytek.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * 检查随代码发布的配置；类路径的根与用户运行时一样是编译输出目录
 */
public class XmlCheckerTest {

	private ClassLoader original;
	private PrintStream out;
	private ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	@Before
	public void classesAsClasspathRoot() throws Exception {
		original = Thread.currentThread().getContextClassLoader();
		final URL classes = new File("target/classes/").toURI().toURL();
		// getResource("") answers with target/classes, so checkers that locate the classpath root
		// resolve to the build output; other names fall through to the original loader.
		Thread.currentThread().setContextClassLoader(new ClassLoader(original) {
			public URL getResource(String name) {
				return name.isEmpty() ? classes : super.getResource(name);
			}
		});
		out = System.out;
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
	}

	@After
	public void restore() {
		// Restoring both the context loader and System.out keeps later tests in the same JVM
		// unaffected.
		Thread.currentThread().setContextClassLoader(original);
		System.setOut(out);
	}

	private String checkSt(String name) throws Exception {
		// Cleared per call so each report holds only this business name's findings.
		buffer.reset();
		StXmlChecker checker = new StXmlChecker();
		checker.checkStApplicationJobXml(name);
		checker.checkStProperties(name);
		checker.checkSjApplicationReceiveXml(name);
		checker.checkStApplicationReplyXml(name);
		checker.checkStJobXml(name);
		return buffer.toString("UTF-8");
	}

	@Test
	public void configuredBusinessPassesAndUnknownIsReported() throws Exception {
		// A business with full configuration prints nothing; an unknown one is reported per
		// missing item, with the job file message last.
		assertEquals("", checkSt("ckyjBjxf"));
		String report = checkSt("unknown");
		assertTrue(report, report.contains("/spring_core/st/st.properties缺少job.st.unknown.interval"));
		assertTrue(report, report.contains("/spring_core/sj/application-receive.xml缺少id=\"unknownReceiveService\""));
		assertTrue(report, report.endsWith("/spring_core/st下缺少job文件application-job-st-unknown.xml\n"));
	}

	@Test
	public void missingSjJobFileIsReportedWithoutException() throws Exception {
		new SjXmlChecker().checkSjJobXml("unknown");
		assertEquals("/spring_core/sj下缺少job文件application-job-sj-unknown.xml\n", buffer.toString("UTF-8"));
	}
}
