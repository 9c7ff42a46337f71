package com.galvofen.ubox;

/**
 * Data-binding variable ids, as the data-binding compiler would generate them (sorted by name).
 */
public class BR {
    /**
     * These ids must stay in step with the cases in DataBinderMapperImpl.convertBrIdToString.
     */
    public static final int _all = 0;
    public static final int authInfoViewModel = 1;
    public static final int authViewModel = 2;
}
