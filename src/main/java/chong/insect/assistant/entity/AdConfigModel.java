/*
 * Holds a server reply about ad setup: a status code with three named values, a message, a
 * string-to-string map of ad settings and two int flags, all read and written through plain
 * getters and setters with no checks.
 */
package chong.insect.assistant.entity;

import java.util.Map;

public class AdConfigModel {
    private int code;
    /**
     * Known values for code; the field itself defaults to 0, which equals ERRORCODE until a setter
     * stores something else.
     */
    public static final int ERRORCODE = 0, USEREXISTCODE = 1, SUCCESSCODE = 200;

    private String msg;

    private Map<String, String> obj;//广告配置
    private int vacation;
    private int closeAd;//是否关闭广告

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
