package network;

/**
 * The session's interceptor, as NetworkModule.interceptor builds it.
 */
public class Interceptor {
}
