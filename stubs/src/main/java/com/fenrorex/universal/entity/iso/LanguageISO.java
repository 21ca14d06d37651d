// Stand-in for the host app's library: a language's ISO code.
package com.fenrorex.universal.entity.iso;

public class LanguageISO {

    private final String language;

    public LanguageISO(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
