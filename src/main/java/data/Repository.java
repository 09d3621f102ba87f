package data;

/**
 * The backend client's repository, as NetworkModule.repository builds it.
 */
public class Repository {
}
