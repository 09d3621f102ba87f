package app.request;

/**
 * What a Quote is asked for with.
 */
public interface QuoteRequest {
}
