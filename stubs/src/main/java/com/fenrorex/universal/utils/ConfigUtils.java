// Stand-in for the host app's library: maps the host's language ids to ISO codes from a small table.
package com.fenrorex.universal.utils;

import android.content.Context;

import com.fenrorex.universal.entity.iso.LanguageISO;

public final class ConfigUtils {

    // As a Kotlin object shows itself to Java.
    public static final ConfigUtils INSTANCE = new ConfigUtils();

    // Indexed by language id.
    private static final String[] LANGUAGES = {"zh", "en", "ja"};

    private ConfigUtils() {
    }

    /** The ISO code of a language id for an engine of the given type, or null for an id with no entry. */
    public LanguageISO getTranslateISO(Context context, int type, int lang) {
        return lang >= 0 && lang < LANGUAGES.length ? new LanguageISO(LANGUAGES[lang]) : null;
    }
}
