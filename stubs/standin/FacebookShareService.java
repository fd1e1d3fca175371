package standin;

import android.os.Bundle;
import android.text.TextUtils;

import com.talnora.sdk.entrance.entity.EfunShareEntity;

/**
 * Stand-in for the Facebook share dialog: keeps the last share, which succeeds when it has a link or a
 * picture to post and fails when it has nothing.
 */
public final class FacebookShareService {
    private static EfunShareEntity last;

    public static EfunShareEntity getLast() {
        return last;
    }

    public static void share(EfunShareEntity entity) {
        last = entity;
        String picture = entity.isLocalPicture() ? entity.getShareLocalPictureUrl() : entity.getSharePictureUrl();
        if (entity.getEfunCallBack() == null) {
            return;
        }
        if (TextUtils.isEmpty(entity.getShareLinkUrl()) && TextUtils.isEmpty(picture)) {
            entity.getEfunCallBack().onShareFail(new Bundle());
        } else {
            entity.getEfunCallBack().onShareSuccess(new Bundle());
        }
    }
}
