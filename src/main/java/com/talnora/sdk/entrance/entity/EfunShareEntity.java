/*
 * Share request that EfunSDK.efunShare passes whole to FacebookShareService.share, without reading
 * any field itself. Every string field stays null and localPicture stays false until its setter is
 * called, since nothing here checks or defaults them.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;

public class EfunShareEntity {
    /**
     * The link, name, caption and description fields are stored and returned unchanged.
     */
    private String shareLinkUrl;
    private String shareLinkName;
    private String shareCaption;
    private String shareDescrition;
    /**
     * There are two picture fields, one for a URL and one for a local path value, with the
     * localPicture flag stored next to them.
     */
    private String sharePictureUrl;
    private String shareLocalPictureUrl;
    private boolean localPicture;
    /**
     * Since EfunShareType has only EFUN_SHARE_FACEBOOK, this is either that constant or null.
     */
    private EfunShareType shareType;
    /**
     * Receives a Bundle on success and on failure.
     */
    private EfunShareCallback efunCallBack;

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        this.shareLinkUrl = shareLinkUrl;
    }

    public String getShareLinkName() {
        return shareLinkName;
    }

    public void setShareLinkName(String shareLinkName) {
        this.shareLinkName = shareLinkName;
    }

    public String getShareCaption() {
        return shareCaption;
    }

    public void setShareCaption(String shareCaption) {
        this.shareCaption = shareCaption;
    }

    public String getShareDescrition() {
        return shareDescrition;
    }

    public void setShareDescrition(String shareDescrition) {
        this.shareDescrition = shareDescrition;
    }

    public String getSharePictureUrl() {
        return sharePictureUrl;
    }

    public void setSharePictureUrl(String sharePictureUrl) {
        this.sharePictureUrl = sharePictureUrl;
    }

    public String getShareLocalPictureUrl() {
        return shareLocalPictureUrl;
    }

    public void setShareLocalPictureUrl(String shareLocalPictureUrl) {
        this.shareLocalPictureUrl = shareLocalPictureUrl;
    }

    public boolean isLocalPicture() {
        return localPicture;
    }

    public void setLocalPicture(boolean localPicture) {
        this.localPicture = localPicture;
    }

    public EfunShareType getShareType() {
        return shareType;
    }

    public void setShareType(EfunShareType shareType) {
        this.shareType = shareType;
    }

    public EfunShareCallback getEfunCallBack() {
        return efunCallBack;
    }

    public void setEfunCallBack(EfunShareCallback efunCallBack) {
        this.efunCallBack = efunCallBack;
    }
}
