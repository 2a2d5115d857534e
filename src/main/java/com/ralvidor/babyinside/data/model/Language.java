/*
 * Holds a language code, its full display name and whether it is the selected language.
 */
package com.ralvidor.babyinside.data.model;

public class Language {
    private final String lang;
    private final String fullLang;
    private final boolean isChecked;

    public Language(String lang, String fullLang, boolean isChecked) {
        this.lang = lang;
        this.fullLang = fullLang;
        this.isChecked = isChecked;
    }

    public String getLang() {
        return lang;
    }

    public String getFullLang() {
        // Upper-cases only the first character, so "english" becomes "English"; an empty fullLang
        // makes charAt(0) throw StringIndexOutOfBoundsException.
        return Character.toUpperCase(fullLang.charAt(0)) + fullLang.substring(1);
    }

    public boolean isChecked() {
        return isChecked;
    }
}
