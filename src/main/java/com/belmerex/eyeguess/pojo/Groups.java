package com.belmerex.eyeguess.pojo;

/**
 * Holder for one row of tblGroup: a main group or a sub-group. All values are strings, the id included.
 */
public class Groups {

    String groupId;
    String groupName;
    String subGroupName;
    String groupCreatedDateTime;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSubGroupName() {
        return subGroupName;
    }

    public void setSubGroupName(String subGroupName) {
        this.subGroupName = subGroupName;
    }

    public String getGroupCreatedDateTime() {
        return groupCreatedDateTime;
    }

    public void setGroupCreatedDateTime(String groupCreatedDateTime) {
        this.groupCreatedDateTime = groupCreatedDateTime;
    }
}
