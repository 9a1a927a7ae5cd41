package com.bosch.innopark.utility;

import java.util.regex.Pattern;

/**
 * Whole-text patterns (used with matcher(...).matches()) for what users may type.
 */
public final class InputPatterns {

    /**
     * Free text such as a review or an issue report: letters and digits of any script, white space
     * and common punctuation. Markup and script characters (&lt; &gt; { } [ ] \ ` $ ^ = | ~) are
     * refused.
     */
    public static final Pattern ALLOWED_INPUT =
            Pattern.compile("[\\p{L}\\p{M}\\p{N}\\s.,;:!?'\"()\\-/&@#%+*_]*");

    /**
     * A parking spot written like a path, such as "Level 2/B-14" or "P3, Pillar 12": letters,
     * digits, spaces and - _ / . , # : ( ).
     */
    public static final Pattern PARKING_SPOT =
            Pattern.compile("[\\p{L}\\p{N} \\-_/.,#:()]+");

    private InputPatterns() {
    }
}
