/*
 * Integration test that runs DeployApplication as a separate JVM against the first configured node
 * and checks over FTP which files arrived.
 */
package com.iflytek.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.apache.commons.net.ftp.FTPClient;
import org.junit.Test;
import org.springframework.context.support.FileSystemXmlApplicationContext;

/**
 * 部署到本机的FTP服务器(.ci/run 启动 vsftpd)
 */
public class DeployApplicationTest {

	private static int count(FTPClient ftp, String path) throws Exception {
		String[] names = ftp.listNames(path);
		// listNames gives null when the path cannot be listed, so a missing file counts as 0.
		return names == null ? 0 : names.length;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void copiesClassesAndSpringCoreExceptIgnoredNames() throws Exception {
		FileSystemXmlApplicationContext context = new FileSystemXmlApplicationContext(
				"classpath:spring_core/deploy/deployApplication.xml");
		DeployNode node = ((List<DeployNode>) context.getBean("nodeList")).get(0);
		context.close();
		FTPClient ftp = new FTPClient();
		ftp.connect(node.getAddr());
		assertTrue(ftp.login(node.getFtpUserName(), node.getFtpPwd()));
		String clazz = "/classes/com/iflytek/wdt2/running/Application.class";
		String xml = "/resources/spring_core/st/application-send.xml";
		String ignored = "/resources/spring_core/st/st.properties";
		// Deleting first makes the later counts prove that this run copied the files, and that the
		// ignored properties file was skipped.
		for (String path : new String[] { clazz, xml, ignored }) {
			ftp.deleteFile(path);
		}

		// 与用户一样运行：类路径的根是编译输出目录
		String classpath = System.getProperty("java.class.path")
				.replace(new File("target/test-classes").getAbsolutePath() + File.pathSeparator, "");
		// inheritIO shows the child's output in the test log; exit code 0 means the deployment run
		// ended normally.
		Process process = new ProcessBuilder("java", "-cp", classpath, DeployApplication.class.getName())
				.inheritIO().start();
		assertEquals(0, process.waitFor());

		assertEquals(1, count(ftp, clazz));
		assertEquals(1, count(ftp, xml));
		assertEquals(0, count(ftp, ignored));
		ftp.disconnect();
	}
}
