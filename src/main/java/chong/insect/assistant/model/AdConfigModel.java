/*
 * Mutable holder for a result: an int code, a message, a string-to-string map and two int
 * settings, vacation and closeAd, each with a plain getter and setter. The three constants give
 * names to the code values 200, 1 and 0. Nothing in the class checks code against them.
 */
package chong.insect.assistant.model;

import java.util.Map;

public class AdConfigModel {
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;
    private Map<String, String> obj;

    private int code;
    private String msg;
    private int vacation;
    private int closeAd;

    public AdConfigModel() {
    }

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
