/*
 * A Commons VFS selector that selects every file except those whose base name appears in a
 * configurable list.
 */
package com.iflytek.automation;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.vfs.FileSelectInfo;
import org.apache.commons.vfs.FileSelector;
import org.apache.commons.vfs.FileType;

public class IgnoreFileSelector implements FileSelector {

	private List<String> ignoreFileList = new ArrayList<String>();

	/**
	 * Folders are never selected but are still descended into. Matching is by base name, so a
	 * listed name is skipped in every directory.
	 */
	public boolean includeFile(FileSelectInfo info) throws Exception {
		if(info.getFile().getType() == FileType.FOLDER){
			return false;
		}
		if(ignoreFileList.contains(info.getFile().getName().getBaseName())){
			return false;
		}
		return true;
	}

	public boolean traverseDescendents(FileSelectInfo info) throws Exception {
		return true;
	}

	public List<String> getIgnoreFileList() {
		return ignoreFileList;
	}

	public void setIgnoreFileList(List<String> ignoreFileList) {
		this.ignoreFileList = ignoreFileList;
	}

}
