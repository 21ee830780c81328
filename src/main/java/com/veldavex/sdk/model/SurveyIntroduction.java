/*
 * Text for the survey intro screen, read from the "intro" object.
 */
package com.veldavex.sdk.model;

import java.io.Serializable;

public class SurveyIntroduction implements Serializable {
    private String entryFooter, entryText, entryTitle, entryBody;

    /**
     * Argument order is text, title, body, footer; the parser passes entry_text, entry_title,
     * entry_body, entry_footer in that order.
     */
    public SurveyIntroduction(String entryText, String entryTitle, String entryBody, String entryFooter) {
        this.entryText = entryText;
        this.entryTitle = entryTitle;
        this.entryBody = entryBody;
        this.entryFooter = entryFooter;
    }

    public String getEntryBody() {
        return entryBody;
    }

    public String getEntryFooter() {
        return entryFooter;
    }

    public String getEntryText() {
        return entryText;
    }

    public String getEntryTitle() {
        return entryTitle;
    }
}
