package u20;

/** Gives an instance of T each time it is asked (a provider). */
public interface a_2<T> {
    T get();
}
