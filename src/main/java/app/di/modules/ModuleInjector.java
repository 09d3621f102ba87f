/*
 * Component contract that injects members into an app.ticketing ElviRiaFragment.
 */
package app.di.modules;

import app.ticketing.ElviRiaFragment;

public interface ModuleInjector {
     void inject(ElviRiaFragment elviRiaFragment);
}
