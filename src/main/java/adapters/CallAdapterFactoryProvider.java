package adapters;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** The call adapter the app's Retrofit APIs answer through: RxJava 2 streams. */
public final class CallAdapterFactoryProvider {

    public static CallAdapter.Factory create() {
        return RxJava2CallAdapterFactory.create();
    }
}
