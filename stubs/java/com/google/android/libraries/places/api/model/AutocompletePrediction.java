// A plain stand-in for the Google Places SDK's AutocompletePrediction, written for this app from its
// calls.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Locale;

/**
 * A place suggested for typed text. Its texts come with the given style on every match of the
 * typed text (none when the style is null).
 */
public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final String matchedText;

    /**
     * @param primaryText   the place's name
     * @param secondaryText the place's address
     * @param matchedText   the typed text the place matched
     */
    public AutocompletePrediction(String placeId, String primaryText, String secondaryText,
                                  String matchedText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.matchedText = matchedText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** @return the address */
    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, matchStyle);
    }

    /** @return "name, address" */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        String fullText = secondaryText.isEmpty() ? primaryText : primaryText + ", " + secondaryText;
        return styled(fullText, matchStyle);
    }

    private SpannableString styled(String text, CharacterStyle matchStyle) {
        SpannableString spannable = new SpannableString(text);
        if (matchStyle == null || matchedText.isEmpty()) {
            return spannable;
        }
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerMatch = matchedText.toLowerCase(Locale.ROOT);
        for (int start = lowerText.indexOf(lowerMatch); start >= 0;
             start = lowerText.indexOf(lowerMatch, start + lowerMatch.length())) {
            spannable.setSpan(CharacterStyle.wrap(matchStyle), start, start + lowerMatch.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
