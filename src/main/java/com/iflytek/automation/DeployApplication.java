/*
 * Copies compiled classes and the spring_core configuration from the local classpath to each node
 * in a Spring-defined list, over FTP through Commons VFS. Nodes are handled one after another. For
 * each node, remote URLs are built from its credentials and address, and both trees are copied
 * through the context's file selector. Every file system that was opened is closed before the next
 * node starts.
 */
package com.iflytek.automation;

import java.net.URL;
import java.util.ArrayList;

import org.apache.commons.vfs.FileObject;
import org.apache.commons.vfs.FileSelector;
import org.apache.commons.vfs.FileSystemManager;
import org.apache.commons.vfs.VFS;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

public class DeployApplication {

	@SuppressWarnings("unchecked")
	public static void main(String[] args) {
		ApplicationContext context = new FileSystemXmlApplicationContext(
				"classpath:spring_core/deploy/deployApplication.xml");
		// An empty resource name yields the classpath root, so both local source paths sit
		// directly under it.
		URL classpath = Thread.currentThread().getContextClassLoader().getResource("");

		ArrayList<DeployNode> nodeList = (ArrayList<DeployNode>) context.getBean("nodeList");

		String localComPath = classpath.getPath() + "/com/";
		String localSpringCorePath = classpath.getPath() + "/spring_core/";

		for (DeployNode node : nodeList) {
			String com_path = "";
			String spring_core_path = "";
			// All three accepted types build the same remote paths under classes/com and
			// resources/spring_core.
			if ("windows".equals(node.getType())) {
				com_path = "ftp://" + node.getFtpUserName() + ":" + node.getFtpPwd() + "@" + node.getAddr()
						+ "/classes/com/";
				spring_core_path = "ftp://" + node.getFtpUserName() + ":" + node.getFtpPwd() + "@" + node.getAddr()
						+ "/resources/spring_core/";
			} else if ("linux".equals(node.getType()) || "unix".equals(node.getType())) {
				com_path = "ftp://" + node.getFtpUserName() + ":" + node.getFtpPwd() + "@" + node.getAddr()
						+ "/classes/com/";
				spring_core_path = "ftp://" + node.getFtpUserName() + ":" + node.getFtpPwd() + "@" + node.getAddr()
						+ "/resources/spring_core/";
			} else {
				// This is thrown outside the try, so an unknown type stops the whole run and later
				// nodes are not deployed.
				throw new RuntimeException("节点类型必须是windows,linux,unix中的一种");
			}

			FileObject localCom = null;
			FileObject localSpring_core = null;
			FileObject remoteCom = null;
			FileObject remoteSpring_core = null;

			FileSelector fileSelector = (FileSelector) context.getBean("fileSelector");

			FileSystemManager manager = null;
			// A failure on one node is printed, and the loop moves on to the next node.
			try {
				manager = VFS.getManager();
				localCom = manager.resolveFile(localComPath);

				// print the target without the ftp credentials
				System.out.println("开始拷贝class文件到" + "ftp://" + node.getAddr() + "/classes/com/");
				remoteCom = manager.resolveFile(com_path);
				remoteCom.copyFrom(localCom, fileSelector);

				System.out.println("开始拷spring_core下的配置文件到" + "ftp://" + node.getAddr() + "/resources/spring_core/");
				localSpring_core = manager.resolveFile(localSpringCorePath);
				remoteSpring_core = manager.resolveFile(spring_core_path);
				remoteSpring_core.copyFrom(localSpring_core, fileSelector);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Each object is closed only if it was resolved. If VFS.getManager failed, all
				// four are still null, so the null manager is never used.
				if (localCom != null) {
					manager.closeFileSystem(localCom.getFileSystem());
				}
				if (remoteCom != null) {
					manager.closeFileSystem(remoteCom.getFileSystem());
				}
				if (localSpring_core != null) {
					manager.closeFileSystem(localSpring_core.getFileSystem());
				}
				if (remoteSpring_core != null) {
					manager.closeFileSystem(remoteSpring_core.getFileSystem());
				}
			}
		}

	}
}
