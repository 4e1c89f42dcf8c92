/*
 * Checks that Spring configuration files on the classpath mention the beans and properties a given
 * manager name needs, printing one line per missing item. Each method reads its file fresh from
 * the classpath root and searches for literal substrings built from the name. The checks therefore
 * share no state and can be called in any order. Nothing is returned or thrown for a missing item.
 */
package com.iflytek.automation;

import java.io.File;
import java.net.URL;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class SjXmlChecker {
	
	public void checkSjApplicationJobXml(String managerName) throws Exception {
		// getResource with an empty name gives the classpath root. If it returns null, toURI
		// throws a NullPointerException.
		URL classpath = Thread.currentThread().getContextClassLoader().getResource("");
		
		File application_jobxml = new File(classpath.toURI().getPath() + "/spring_core/sj/application-job.xml");
		String content = FileUtils.readFileToString(application_jobxml, "utf-8");
		// This is a plain substring match, so spacing must be exact. For name foo, the text must
		// contain <ref bean="trigger-foo" /> with a space before the slash.
		if(!content.contains("<ref bean=\"trigger-" + managerName + "\" />")){
			System.out.println("/spring_core/sj/application-job.xml缺少<ref bean=\"trigger-" + managerName + "\" />");
		}
	}
	
	public void checkSjProperties(String managerName) throws Exception{
		URL classpath = Thread.currentThread().getContextClassLoader().getResource("");
		
		File sj_properties = new File(classpath.toURI().getPath() + "/spring_core/sj/sj.properties");
		String content = FileUtils.readFileToString(sj_properties, "utf-8");
		String item = "job.sj." + managerName + ".interval";
		if(!content.contains(item)){
			System.out.println("/spring_core/sj/sj.properties缺少" + item);
		}
	}
	
	/**
	 * Reads the receive file under spring_core/st, not spring_core/sj.
	 */
	public void checkStApplicationReceiveXml(String managerName) throws Exception {
		String[] items = new String[] { "id=\"" + managerName + "ReceiveService\"", "ref=\"" + managerName + "Manager\"",
				"<ref bean=\"" + managerName + "ReceiveService\"/>" };
		URL classpath = Thread.currentThread().getContextClassLoader().getResource("");
		
		File application_receivexml = new File(classpath.toURI().getPath() + "/spring_core/st/application-receive.xml");
		String content = FileUtils.readFileToString(application_receivexml, "utf-8");
		for(String item : items){
			if(!content.contains(item)){
				System.out.println("/spring_core/st/application-receive.xml缺少" + item);
			}
		}
	}
	
	public void checkSjApplicationReplyXml(String managerName) throws Exception {
		String[] items = new String[] { "id=\"" + managerName + "ReplyService\"", "ref=\"" + managerName + "Manager\"",
				"<ref bean=\"" + managerName + "ReplyService\"/>" };
		URL classpath = Thread.currentThread().getContextClassLoader().getResource("");
		
		File application_replyxml = new File(classpath.toURI().getPath() + "/spring_core/sj/application-reply.xml");
		String content = FileUtils.readFileToString(application_replyxml, "utf-8");
		for(String item : items){
			if(!content.contains(item)){
				System.out.println("/spring_core/sj/application-reply.xml缺少" + item);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void checkSjJobXml(String managerName) throws Exception {
		// For name foo, the seven items include id="trigger-foo", ref="fooManager" and
		// value="${job.sj.foo.interval}". The last one ties the job file to the key that
		// checkSjProperties looks for.
		String[] items = new String[] { "id=\"trigger-" + managerName + "\"", "id=\"job-" + managerName + "\"",
				"id=\"service-" + managerName + "\"", "ref=\"job-" + managerName + "\"",
				"ref=\"service-" + managerName + "\"", "ref=\"" + managerName + "Manager\"",
				"value=\"${job.sj." + managerName + ".interval}\"" };
		
		URL classpath = Thread.currentThread().getContextClassLoader().getResource("");
		
		File jobxml = new File(classpath.toURI().getPath() + "/spring_core/sj/" + "application-job-sj-" + managerName + ".xml");
		
		// A missing job file is reported and nothing more is checked.
		if (!jobxml.isFile()) {
			System.out.println("/spring_core/sj下缺少job文件" + "application-job-sj-" + managerName + ".xml");
			return;
		}

		// The file is read with the platform default encoding, unlike the other checks, which use
		// UTF-8. It is searched line by line, so an item broken across two lines is reported
		// missing.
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
				System.out.println("/spring_core/sj/" + "application-job-sj-" + managerName + ".xml" + "缺少" + item);
			}
		}
			
	}
}
