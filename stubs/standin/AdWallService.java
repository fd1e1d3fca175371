package standin;

import com.talnora.web.ads.inter.EfunAdsWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad wall web page: shows nothing, keeps whether it was asked for before login, and
 * reports the page closed.
 */
public final class AdWallService {
    public static final List<Boolean> SHOWN_BEFORE_LOGIN = new ArrayList<>();

    public static void show(boolean callBeforeLogin, EfunAdsWeb.CloseCallBack callBack) {
        SHOWN_BEFORE_LOGIN.add(callBeforeLogin);
        if (callBack != null) {
            callBack.webViewClosed();
        }
    }
}
