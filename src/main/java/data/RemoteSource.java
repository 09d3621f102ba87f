package data;

/**
 * The remote source that NetworkModule.httpClient takes.
 */
public interface RemoteSource {
}
