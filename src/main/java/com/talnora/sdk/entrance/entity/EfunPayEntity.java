/*
 * Carries the inputs of EfunSDK.efunPay. The pay type decides which fields are read:
 * PAY_THPLUS_SMS and PAY_THPLUS_CARDS go to the MOLSEAPlus entrance, and every other type goes to
 * BillingService. No field is defaulted or checked here, so unset strings stay null.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.sdk.entrance.constant.EfunPayType;

public class EfunPayEntity {
    /**
     * Read only on the two PAY_THPLUS paths.
     */
    private String creditId;
    /**
     * A string, passed as is to BillingService, to the SMS payment and to the purchase logged for
     * ads; the card payment does not use it.
     */
    private String payMoney;
    /**
     * Must be set: efunPay switches on it, and a switch on a null enum throws
     * NullPointerException.
     */
    private EfunPayType payType;
    private String serverCode;
    private String roleName;
    private String roleLevel;
    private String remark;
    private String roleId;
    /**
     * Used by BillingService and the purchase log, but not on the PAY_THPLUS paths.
     */
    private String productId;
    private String userId;
    /**
     * Success reaches it only after efunPay has logged the purchase. Results from the PAY_THPLUS
     * paths arrive with an empty Bundle.
     */
    private EfunPayCallBack efunCallBack;

    public String getCreditId() {
        return creditId;
    }

    public void setCreditId(String creditId) {
        this.creditId = creditId;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public EfunPayType getPayType() {
        return payType;
    }

    public void setPayType(EfunPayType payType) {
        this.payType = payType;
    }

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public EfunPayCallBack getEfunCallBack() {
        return efunCallBack;
    }

    public void setEfunCallBack(EfunPayCallBack efunCallBack) {
        this.efunCallBack = efunCallBack;
    }
}
