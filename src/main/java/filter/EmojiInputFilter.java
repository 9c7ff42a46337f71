/*
 * Walks the typed range one char at a time and keeps those that accept allows. Subclasses narrow
 * or replace accept to change the rule.
 */
package filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops typed characters that {@link #accept} refuses; this one refuses emoji.
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (accept(source.charAt(i))) {
                kept.append(source.charAt(i));
            }
        }
        // Returning null keeps the input as typed, spans included. Only when a char was dropped is
        // the shorter text returned.
        return kept.length() == end - start ? null : kept;
    }

    protected boolean accept(char c) {
        return !Character.isSurrogate(c) && Character.getType(c) != Character.OTHER_SYMBOL;
    }
}
