package cache;

/** What AppModule.cache builds a Cache from. */
public class CacheConfig {
}
