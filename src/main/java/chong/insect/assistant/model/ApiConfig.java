/*
 * String constants: a base URL ending in a slash and two relative endpoint paths.
 */
package chong.insect.assistant.model;

public class ApiConfig {
    public static final String baseUrl = "http://api.server.example/m/";

    public static final String queryConfigByKey = "api/queryConfigByKey";

    public static final String getPolicyInfo = "api/getPolicyInfo";
}
