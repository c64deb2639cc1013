/*
 * Mutable holder for a config response: a status code, a string-to-string map, the ints closeAd
 * and vacation, and a message. Each is read and written through plain getters and setters that
 * store values unchanged.
 */
package magic.lkopiq.dashi.entity;

import java.util.Map;

public class AdConfigModel {
    /**
     * These code constants are plain values; nothing in this class compares code against them, and
     * code starts at 0, which equals ERRORCODE.
     */
    public  static final int ERRORCODE = 0;
    public  static final int USEREXISTCODE = 1;
    public  static final int SUCCESSCODE = 200;
    private int code;
    private Map<String, String> obj;
    private int closeAd;
    private int vacation;
    private String msg;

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
