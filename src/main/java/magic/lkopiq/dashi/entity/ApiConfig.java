/*
 * Constant base URL plus two relative endpoint paths; baseUrl ends in a slash, so plain
 * concatenation joins them.
 */
package magic.lkopiq.dashi.entity;

public class ApiConfig {
    public final static String baseUrl = "http://203.0.113.10/m/";
    //主要配置信息
    public final static String queryConfigByKey = "api/queryConfigByKey";
    //获取隐私政策
    public final static String getPolicyInfo = "api/getPolicyInfo";
}
