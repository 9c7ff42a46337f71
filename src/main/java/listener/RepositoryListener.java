package listener;

/**
 * Receives a repository's results; the tag names the request that produced the data.
 */
public interface RepositoryListener {
    /**
     * One listener can serve several requests; the tag tells their data apart.
     */
    void onSuccess(Object data, String tag);

    void onFailure(String errorMessage);
}
