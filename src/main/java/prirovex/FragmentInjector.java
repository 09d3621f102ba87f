/*
 * Injection hook that fills the dependencies of a FragmentHost.
 */
package prirovex;

import fragmenthost.FragmentHost;

public interface FragmentInjector {
    void injectInto(FragmentHost injectee);
}
