package app.di.core;

import androidx.fragment.app.Fragment;

/**
 * Supplies the fragment that a FragmentComponent injects.
 */
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment provideFragment() {
        return fragment;
    }
}
