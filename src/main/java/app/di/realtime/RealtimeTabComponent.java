/*
 * Declares the injection entry point that fills a RealTimeTabFragment's dependencies.
 */
package app.di.realtime;

import realtimetab.RealTimeTabFragment;

public interface RealtimeTabComponent {
    void inject(RealTimeTabFragment fragment);
}
