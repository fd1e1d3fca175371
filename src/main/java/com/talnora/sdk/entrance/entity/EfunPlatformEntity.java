/*
 * Carries the inputs of EfunSDK.efunPlatformByStatu. Only platformStatu, userId, roleId, roleName
 * and serverCode are read there.
 */
package com.talnora.sdk.entrance.entity;

public class EfunPlatformEntity {
    /**
     * The click listener reads the id fields from this same object when the button is clicked, so
     * setter calls made after the button is shown still take effect.
     */
    private String userId;
    private String serverCode;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String remark;
    private String creditId;
    /**
     * A value of 1 shows the platform button. Any other value, including the default 0, only
     * removes a button already shown.
     */
    private int platformStatu;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCreditId(String creditId) {
        this.creditId = creditId;
    }

    public int getPlatformStatu() {
        return platformStatu;
    }

    public void setPlatformStatu(int platformStatu) {
        this.platformStatu = platformStatu;
    }
}
