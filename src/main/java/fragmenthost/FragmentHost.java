package fragmenthost;

import androidx.fragment.app.Fragment;

/**
 * A fragment that hosts child screens in its child fragment manager; it is its own
 * FragmentHostView.
 */
public abstract class FragmentHost extends Fragment implements FragmentHostView {
}
