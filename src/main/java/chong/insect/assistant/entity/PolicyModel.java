/*
 * Simpler reply shape with a code, a message and the policy text under obj; all fields are public
 * and obj stays null until assigned.
 */
package chong.insect.assistant.entity;

public class PolicyModel {

    public int code;
    public String msg;

    public Obj obj;
    public static final int ERRORCODE = 0, USEREXISTCODE = 1, SUCCESSCODE = 200;

    public static class Obj {
        public String privContent;

    }


}
