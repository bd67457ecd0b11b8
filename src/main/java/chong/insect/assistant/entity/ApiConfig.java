/*
 * Holds the server base address and two relative endpoint paths; baseUrl ends in a slash and the
 * paths start without one.
 */
package chong.insect.assistant.entity;

public class ApiConfig {

    public static final String baseUrl = "http://ads.host.example/m/";

    public static final String queryConfigByKey = "api/queryConfigByKey";
    // 接口：查询隐私政策
    public static final String getPolicyInfo = "api/getPolicyInfo";
}
