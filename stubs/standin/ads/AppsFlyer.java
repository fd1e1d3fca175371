package standin.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AppsFlyer attribution service: records the context of each app launch it is told of.
 */
public final class AppsFlyer {
    public static final List<Context> launches = new ArrayList<>();

    public static void trackAppLaunch(Context context) {
        launches.add(context);
    }
}
