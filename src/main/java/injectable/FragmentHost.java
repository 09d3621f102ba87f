package injectable;

/** A fragment that hosts the screen that FragmentModule injects. */
public interface FragmentHost {
}
