/*
 * Dagger module that binds fragment-level dependencies from one InjectableFragment. Activity,
 * Context, ActivityCallback and ParentCallback are read from the fragment's activity or parent
 * fragment at the moment they are requested. The fragment itself is bound as both FragmentHost and
 * Fragment. The PermissionHelper, TrackerHelper, DataMapper, Router and Formatter bindings return
 * the injected implementation unchanged, and EditJourneyUiState and Subscriber are built new. The
 * fragment must therefore be attached, and for ParentCallback nested in a suitable parent, when
 * injection runs.
 */
package app.di.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import activitycallback.ActivityCallback;

import dagger.Module;
import dagger.Provides;

import parentcallback.ParentCallback;

import formatting.Formatter;
import formatting.FormatterImpl;

import trackerhelper.TrackerHelper;
import trackerhelper.TrackerHelperImpl;

import injectable.FragmentHost;
import injectable.InjectableFragment;

import datamapping.DataMapper;
import datamapping.DataMapperImpl;

import permission.LocationPermissionHelper;
import permission.PermissionHelper;

import journey.EditJourneyUiState;
import routing.Router;
import routing.RouterImpl;
import journey.Subscriber;

@Module
public class FragmentModule {

    private InjectableFragment injectableFragment;

    public FragmentModule(InjectableFragment injectableFragment) {
        this.injectableFragment = injectableFragment;
    }

    @Provides
    Activity provideActivity() {
        return injectableFragment.getActivity();
    }

    @Provides
    Context provideContext() {
        // The activity, not the application, serves as Context, so it shares the fragment's
        // lifetime.
        return injectableFragment.getActivity();
    }

    @Provides
    FragmentHost provideHost() {
        return injectableFragment;
    }

    @Provides
    Fragment provideFragment() {
        return injectableFragment;
    }

    @Provides
    Subscriber provideSubscriber(EditJourneyUiState loader) {
        return new Subscriber(loader);
    }

    @Provides
    ActivityCallback provideActivityCallback() {
        // The activity must implement ActivityCallback or this cast throws ClassCastException.
        return (ActivityCallback) injectableFragment.getActivity();
    }

    @Provides
    protected PermissionHelper provideLocationPermissionHelper(LocationPermissionHelper helper) {
        return helper;
    }

    @Provides
    ParentCallback provideParentCallback() {
        // getParentFragment() is null for a top-level fragment; the cast then gives null, which
        // ParentCallbackProvider rejects with NullPointerException.
        return (ParentCallback) injectableFragment.getParentFragment();
    }

    @Provides
    TrackerHelper provideTrackerHelper(TrackerHelperImpl trackerHelperImpl) {
        return trackerHelperImpl;
    }

    @Provides
    EditJourneyUiState provideLoader() {
        // No scope annotation, so each request builds a new EditJourneyUiState; the Subscriber in
        // provideSubscriber gets its own from LoaderProvider.
        return new EditJourneyUiState();
    }

    @Provides
    DataMapper provideDataMapper(DataMapperImpl dataMapper) {
        return dataMapper;
    }

    @Provides
    Router provideRouter(RouterImpl router) {
        return router;
    }

    @Provides
    Formatter provideFormatter(FormatterImpl formatter) {
        return formatter;
    }
}
