package injectable;

import androidx.fragment.app.Fragment;

/** A fragment injected through app.di.fragment.FragmentModule; it is its own FragmentHost. */
public class InjectableFragment extends Fragment implements FragmentHost {
}
