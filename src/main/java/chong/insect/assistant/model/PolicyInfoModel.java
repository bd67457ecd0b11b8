/*
 * Wrapper for a result code, a message and a PolicyInfoObjModel payload.
 */
package chong.insect.assistant.model;

public final class PolicyInfoModel {
    private int code;
    private String msg;
    private PolicyInfoObjModel obj;

    /**
     * Starts with an empty message and an empty payload, so the getters return non-null values
     * until a setter passes null.
     */
    public PolicyInfoModel() {
        this.msg = "";
        this.obj = new PolicyInfoObjModel();
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        // The payload part prints only its page URL.
        return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ')';
    }
}
