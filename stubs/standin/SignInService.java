package standin;

import android.content.Context;
import android.provider.Settings;

import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.entrance.constant.EfunChannelType;

/**
 * Stand-in for the sign-in service (Efun account or Google) and its account screen. A login answers
 * code 1000 with a user id computed from the device and the account kind, the time, and a sign over
 * both; the account screen answers the user's choice to log out.
 */
public final class SignInService {
    private static String nextCode = "1000";
    private static LoginParameters current;

    /** Sets the code the next login answers ("1101" a cancel; null no result), for tests. */
    public static void setNextCode(String code) {
        nextCode = code;
    }

    public static void login(Context context, EfunChannelType type, OnEfunLoginListener listener) {
        String code = nextCode;
        nextCode = "1000";
        if (code == null) {
            listener.onFinishLoginProcess(null);
            return;
        }
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        long userId = Math.abs((long) (type + ":" + device).hashCode());
        long timestamp = System.currentTimeMillis();
        LoginParameters result = new LoginParameters(code, userId, timestamp,
                StandInServer.md5(userId + "" + timestamp));
        if ("1000".equals(code)) {
            current = result;
        }
        listener.onFinishLoginProcess(result);
    }

    /** The account logged in now, null when none. */
    public static LoginParameters getCurrent() {
        return current;
    }

    public static void logout() {
        current = null;
    }

    /** The account screen: the user chooses to log out. */
    public static void showAccountCenter(Context context, Runnable onLogout) {
        logout();
        onLogout.run();
    }
}
