package com.fenvorix.knowyourcity.Utilities;

import android.content.Context;
import android.util.Log;

/**
 * Each method prints only when flag <= LogThreshold. For example, flag 3 logs and flag 4 does not.
 */
public class LogHandler {

    public static Context mContext;

    public static void logH_PrintResponseTrace(int flag, String responseString,
                                               Context context) {
        // The static field is overwritten on every call, so it holds the application context of
        // the last caller (never an Activity, which it would keep alive).
        mContext = context.getApplicationContext();

        if (flag <= Constants.LogThreshold)
        {
            Log.d("response----", responseString);

        }
    }

    public static void logH_PrintBodyTrace(int flag, String responseString,
                                           Context context) {
        mContext = context.getApplicationContext();

        if (flag <= Constants.LogThreshold) {
            Log.d("body----", responseString);
        }
    }

    public static void logH_PrintErrorTrace(int flag, String error,
                                            Context context) {
        mContext = context.getApplicationContext();

        if (flag <= Constants.LogThreshold) {
            Log.d("Error.Response----", error);
        }
    }

}
