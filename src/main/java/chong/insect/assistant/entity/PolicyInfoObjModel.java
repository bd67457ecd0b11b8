/*
 * Holds one privacy-policy record: page URL, a uid, the policy text, the channel id, name and
 * type, a numeric id and a creation date kept as text. Every string field starts as an empty
 * string, so its getter returns "" rather than null until a setter stores another value; id starts
 * at 0.
 */
package chong.insect.assistant.entity;

public final class PolicyInfoObjModel {
    private String pageUrl = "";
    private String privUid = "";
    private String privContent = "";
    /**
     * Kept as a string here, while ChannelIdConfig.getValue returns an Integer, so comparing the
     * two needs a conversion.
     */
    private String channelId = "";
    private String channelName = "";
    private String channelType = "";
    private int id;
    /**
     * Raw text; nothing in this class parses it as a date.
     */
    private String createDate = "";

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getChannelType() {
        return this.channelType;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final String getPrivContent() {
        return this.privContent;
    }

    public final String getPrivUid() {
        return this.privUid;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public final void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public final void setPrivContent(String privContent) {
        this.privContent = privContent;
    }

    public final void setPrivUid(String privUid) {
        this.privUid = privUid;
    }

    @Override
    public String toString() {
        // Prints only pageUrl, so a logged instance, or a logged PolicyInfoModel, leaves out the
        // policy text and the channel fields.
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
    }
}
