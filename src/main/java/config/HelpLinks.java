package config;

/**
 * Values the help links and the network layer share.
 */
public class HelpLinks {
    /** The HTTP "date" header of the last server response. */
    public static String serverDate;
    /** Id of the "How to" help page opened from the home tiles. */
    public static final String HOW_TO_ID = "1";
}
