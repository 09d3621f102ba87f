package app.fragment.base;

/**
 * The screen a module's objects navigate from: the activity that hosts them (ActivityLauncher),
 * which modules also serve as its Activity and Context.
 */
public interface Navigator {
}
