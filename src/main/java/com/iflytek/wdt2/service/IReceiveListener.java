/*
 * Callback contract for handling an incoming sent message together with the time it was received.
 */
package com.iflytek.wdt2.service;

import com.iflytek.wdt2.domain.WDTSendMessage;

import java.util.Date;

public interface IReceiveListener {
	void processReceiveMsg(WDTSendMessage msg, Date jssj);
}
