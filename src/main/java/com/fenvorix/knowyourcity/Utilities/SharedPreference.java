/*
 * Reads, writes and wipes string values in one private preferences file named by LoginPref, which
 * other classes use to hold session data such as the user id and token.
 */
package com.fenvorix.knowyourcity.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {
    public static final String LoginPref = "SuperLoginPref";

    public void save(Context context, String key, String value) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(LoginPref,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(key, value);

        // commit writes synchronously on the calling thread, and its success result is not
        // checked.
        editor.commit();
    }

    public String getValue(Context context, String key) {
        SharedPreferences settings;
        String text;
        settings = context.getSharedPreferences(LoginPref,
                Context.MODE_PRIVATE);
        // Returns null when the key has never been saved, or after clearSharedPreference has run.
        text = settings.getString(key, null);
        return text;
    }

    public void clearSharedPreference(Context context) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(LoginPref,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        // clear removes every key in the file, not only the login ones.
        editor.clear();
        editor.commit();
    }


}
