package filter;

/**
 * Password characters: printable ASCII without spaces.
 */
public class PasswordInputFilter extends EmojiInputFilter {
    @Override
    protected boolean accept(char c) {
        // Replaces the emoji rule entirely. Only codes 33 to 126 pass, which already excludes
        // surrogates.
        return c > ' ' && c < 127;
    }
}
