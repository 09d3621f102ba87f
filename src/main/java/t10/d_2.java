package t10;

/** A provider that builds its instance from other providers (a factory). */
public interface d_2<T> extends u20.a_2<T> {
}
