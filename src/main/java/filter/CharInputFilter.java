package filter;

/**
 * Free-text form fields: no emoji, no control characters such as line breaks.
 */
public class CharInputFilter extends EmojiInputFilter {
    @Override
    protected boolean accept(char c) {
        // ISO control characters include line breaks and tabs, so these fields stay on one line.
        return super.accept(c) && !Character.isISOControl(c);
    }
}
