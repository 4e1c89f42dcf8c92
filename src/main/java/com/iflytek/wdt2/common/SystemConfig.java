/*
 * Holds one exceptionTestOpen flag behind an accessor pair; the flag defaults to false.
 */
package com.iflytek.wdt2.common;

public class SystemConfig {
    
    private boolean exceptionTestOpen;

    public boolean isExceptionTestOpen() {
        return exceptionTestOpen;
    }

    public void setExceptionTestOpen(boolean exceptionTestOpen) {
        this.exceptionTestOpen = exceptionTestOpen;
    }

}
