/*
 * Simpler policy response with public fields and no defaults, so msg and obj are null until set;
 * obj carries only privContent. The code constants hold the same values as in AdConfigModel.
 */
package magic.lkopiq.dashi.entity;

public class PolicyModel {
    public  static final int ERRORCODE = 0;
    public  static final int USEREXISTCODE = 1;
    public  static final int SUCCESSCODE = 200;
    public int code;
    public String msg;
    public Obj obj;

    public static class Obj{
        public String privContent;
    }
}
