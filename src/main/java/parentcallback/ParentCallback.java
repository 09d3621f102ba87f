package parentcallback;

/** What a fragment's parent fragment offers it (app.di.fragment.FragmentModule casts the parent to it). */
public interface ParentCallback {
}
