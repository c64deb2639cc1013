/*
 * Policy payload of seven strings and an int id, with plain getters and setters. Every string
 * starts as an empty string and id starts at 0. Fields that are never set therefore read as "" or
 * 0 rather than null.
 */
package magic.lkopiq.dashi.entity;

import androidx.annotation.NonNull;

public final class PolicyInfoObjModel {

    private String privUid = "";
    private String privContent = "";
    private String channelId = "";
    private String channelName = "";
    private String channelType = "";
    private String pageUrl = "";
    private String createDate = "";
    /**
     * id has no initializer, so it stays 0 until setId is called.
     */
    private int id;

    public final String getPrivUid() {
        return this.privUid;
    }

    public final void setPrivUid(@NonNull String privUid) {
        this.privUid = privUid;
    }

    @NonNull
    public final String getPrivContent() {
        return this.privContent;
    }

    public final void setPrivContent(@NonNull String privContent) {
        this.privContent = privContent;
    }

    @NonNull
    public final String getChannelId() {
        return this.channelId;
    }

    public final void setChannelId(@NonNull String channelId) {
        this.channelId = channelId;
    }

    @NonNull
    public final String getChannelName() {
        return this.channelName;
    }

    public final void setChannelName(@NonNull String channelName) {
        this.channelName = channelName;
    }

    @NonNull
    public final String getChannelType() {
        return this.channelType;
    }

    public final void setChannelType(@NonNull String channelType) {
        this.channelType = channelType;
    }

    @NonNull
    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final void setPageUrl(@NonNull String pageUrl) {
        this.pageUrl = pageUrl;
    }

    @NonNull
    public final String getCreateDate() {
        return this.createDate;
    }

    public final void setCreateDate(@NonNull String createDate) {
        this.createDate = createDate;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    @NonNull
    @Override
    public String toString() {
        // Only pageUrl is printed, so logging this object or its PolicyInfoModel parent never
        // shows privContent, the channel fields or id; for a pageUrl of p it yields
        // PolicyInfoObjModel(pageUrl='p').
        return "PolicyInfoObjModel(pageUrl='" + pageUrl + "')";
    }
}
