package standin.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AdWords conversion tracking service: records the context of each install
 * conversion reported to it.
 */
public final class AdWords {
    public static final List<Context> conversions = new ArrayList<>();

    public static void reportConversion(Context context) {
        conversions.add(context);
    }
}
