/*
 * Response wrapper holding an int code, a message and a nested PolicyInfoObjModel. msg and obj
 * start as an empty string and a fresh object, so a new instance can be read without null checks.
 * The @NonNull marks are not checked at run time, so a null passed to a setter is still stored.
 */
package magic.lkopiq.dashi.entity;

import androidx.annotation.NonNull;

public final class PolicyInfoModel {
    private int code;
    @NonNull
    private String msg = "";
    @NonNull
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    @NonNull
    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(@NonNull String msg) {
        this.msg = msg;
    }

    @NonNull
    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setObj(@NonNull PolicyInfoObjModel obj) {
        this.obj = obj;
    }

    /**
     * obj is printed through its own toString, which shows only its pageUrl.
     */
    @NonNull
    @Override
    public String toString() {
        return "PolicyInfoModel(code=" + code + ", msg='" + msg + "', obj=" + obj + ")";
    }
}
