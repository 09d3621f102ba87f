package data;

/**
 * The mapper that NetworkModule.httpClient takes.
 */
public interface Mapper {
}
