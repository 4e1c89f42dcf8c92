package com.iflytek.iframework.utils;

/**
 * 字符串工具，isBlank等方法沿用commons-lang
 */
public class StringUtils extends org.apache.commons.lang.StringUtils {
}
