package chong.insect.assistant.model;

import java.util.Map;

/**
 * Reply of the filing-number lookup; data "list" holds a JSON array as text.
 */
public class ProviderModel {
    private int code;
    /**
     * Values are strings, so "list" must be parsed again as JSON.
     */
    private Map<String, String> data;

    public int getCode() {
        return code;
    }

    public Map<String, String> getData() {
        return data;
    }
}
