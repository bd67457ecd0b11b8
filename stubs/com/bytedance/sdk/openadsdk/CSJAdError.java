// Stand-in for Pangle's CSJAdError (com.bytedance.sdk.openadsdk), written from this app's callers.
package com.bytedance.sdk.openadsdk;

/** An ad error: a code and a message. */
public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
