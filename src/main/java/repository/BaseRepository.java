package repository;

/**
 * Base of the repositories that fetch a view model's data and report it to its RepositoryListener.
 */
public abstract class BaseRepository {
}
