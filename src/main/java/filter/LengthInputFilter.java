package filter;

import android.text.InputFilter;

/**
 * Number fields (employee count): at most 9 characters.
 */
public class LengthInputFilter extends InputFilter.LengthFilter {
    public LengthInputFilter() {
        // Nine digits, at most 999999999, still fit an int, whose largest value is 2147483647.
        super(9);
    }
}
