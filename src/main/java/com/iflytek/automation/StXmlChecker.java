/*
 * Runs the same kind of checks as the sj checker, for the st configuration. Each method builds
 * literal strings from a manager name, searches one classpath file for them and prints a line for
 * each one not found. The methods share no state, so they can run in any order. Only file or
 * classpath errors escape as exceptions.
 */
package com.iflytek.automation;

import java.io.File;
import java.net.URL;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class StXmlChecker {
	
	public void checkStApplicationJobXml(String managerName) throws Exception {
		// Resolves the classpath root through the context class loader. The path comes from toURI,
		// so escaped characters such as spaces are decoded.
		URL classpath = Thread.currentThread().getContextClassLoader().getResource("");
		
		File application_jobxml = new File(classpath.toURI().getPath() + "/spring_core/st/application-job.xml");
		String content = FileUtils.readFileToString(application_jobxml, "utf-8");
		// Requires the exact text <ref bean="trigger-foo" /> for name foo, including the space. A
		// reference written without the space counts as missing.
		if(!content.contains("<ref bean=\"trigger-" + managerName + "\" />")){
			System.out.println("/spring_core/st/application-job.xml缺少<ref bean=\"trigger-" + managerName + "\" />");
		}
	}
	
	public void checkStProperties(String managerName) throws Exception{
		URL classpath = Thread.currentThread().getContextClassLoader().getResource("");
		
		File st_properties = new File(classpath.toURI().getPath() + "/spring_core/st/st.properties");
		String content = FileUtils.readFileToString(st_properties, "utf-8");
		// For name foo, the key is job.st.foo.interval. A commented-out key, or a longer key
		// containing it, still passes.
		String item = "job.st." + managerName + ".interval";
		if(!content.contains(item)){
			System.out.println("/spring_core/st/st.properties缺少" + item);
		}
	}
	
	/**
	 * Checks the receive file under spring_core/sj rather than spring_core/st.
	 */
	public void checkSjApplicationReceiveXml(String managerName) throws Exception {
		String[] items = new String[] { "id=\"" + managerName + "ReceiveService\"", "ref=\"" + managerName + "Manager\"",
				"<ref bean=\"" + managerName + "ReceiveService\"/>" };
		URL classpath = Thread.currentThread().getContextClassLoader().getResource("");
		
		File application_receivexml = new File(classpath.toURI().getPath() + "/spring_core/sj/application-receive.xml");
		String content = FileUtils.readFileToString(application_receivexml, "utf-8");
		for(String item : items){
			if(!content.contains(item)){
				System.out.println("/spring_core/sj/application-receive.xml缺少" + item);
			}
		}
	}
	
	public void checkStApplicationReplyXml(String managerName) throws Exception {
		String[] items = new String[] { "id=\"" + managerName + "ReplyService\"", "ref=\"" + managerName + "Manager\"",
				"<ref bean=\"" + managerName + "ReplyService\"/>" };
		URL classpath = Thread.currentThread().getContextClassLoader().getResource("");
		
		File application_replyxml = new File(classpath.toURI().getPath() + "/spring_core/st/application-reply.xml");
		String content = FileUtils.readFileToString(application_replyxml, "utf-8");
		for(String item : items){
			if(!content.contains(item)){
				System.out.println("/spring_core/st/application-reply.xml缺少" + item);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void checkStJobXml(String managerName) throws Exception {
		// The last item expects the interval placeholder job.st.<name>.interval, the same key
		// checkStProperties looks for.
		String[] items = new String[] { "id=\"trigger-" + managerName + "\"", "id=\"job-" + managerName + "\"",
				"id=\"service-" + managerName + "\"", "ref=\"job-" + managerName + "\"",
				"ref=\"service-" + managerName + "\"", "ref=\"" + managerName + "Manager\"",
				"value=\"${job.st." + managerName + ".interval}\"" };
		
		URL classpath = Thread.currentThread().getContextClassLoader().getResource("");
		
		File jobxml = new File(classpath.toURI().getPath() + "/spring_core/st/" + "application-job-st-" + managerName + ".xml");
		
		// A missing job file is reported and nothing more is checked.
		if (!jobxml.isFile()) {
			System.out.println("/spring_core/st下缺少job文件" + "application-job-st-" + managerName + ".xml");
			return;
		}

		// Lines are read with the default charset, and each item must fit on one line. The inner
		// loop stops at the first line that contains the item.
		List<String> jobxmlContent = FileUtils.readLines(jobxml);
		
		for(String item : items){
			boolean has = false;
			for(String line : jobxmlContent){
				if(line.contains(item)){
					has = true;
					break;
				}
			}
			if(!has){
				System.out.println("/spring_core/st/" + "application-job-st-" + managerName + ".xml" + "缺少" + item);
			}
		}
			
	}
}
