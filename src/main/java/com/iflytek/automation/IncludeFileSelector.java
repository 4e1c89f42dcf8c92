/*
 * A Commons VFS selector that picks only entries whose base name is in a configurable list and
 * logs each pick.
 */
package com.iflytek.automation;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.vfs.FileSelectInfo;
import org.apache.commons.vfs.FileSelector;

public class IncludeFileSelector implements FileSelector {

	private List<String> includeFileList = new ArrayList<String>();

	/**
	 * Matching is on base name at any depth, with no type check, so a listed name selects every
	 * file or folder with that name in the tree.
	 */
	public boolean includeFile(FileSelectInfo info) throws Exception {
		if(includeFileList.contains(info.getFile().getName().getBaseName())){
			System.out.println("copy '" + info.getFile().getName().getBaseName() + "'");
			return true;
		}else{
			return false;
		}
	}

	public boolean traverseDescendents(FileSelectInfo info) throws Exception {
		return true;
	}

	public List<String> getIncludeFileList() {
		return includeFileList;
	}

	public void setIncludeFileList(List<String> includeFileList) {
		this.includeFileList = includeFileList;
	}

}
