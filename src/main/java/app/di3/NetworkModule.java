package app.di3;

import app.api.transport.TransportApi;
import data.LocalStore;
import network.LocationSource;
import network.RequestHandlerConfig;
import okhttp3.Authenticator;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend client's bindings, used through this package's factories (StringFactory,
 * ProvideTokenFactory, ApiClientFactory, TokenStoreFactory, RequestHandlerFactory, LocationFactory,
 * RetrofitBuilderFactory, RetrofitServiceFactory): the base URL, the client's name, the OkHttp
 * dispatcher, token store, request handler and authenticator, the Retrofit builder (Gson with the
 * models' own field names, RxJava 2 calls) and TransportApi.
 */
public class NetworkModule {

    /** The response header in which the backend sends the renewed session token. */
    public static final String RENEWED_TOKEN_HEADER = "X-Session-Token";

    private final javax.inject.Provider<authflow.AuthDao> session;

    public NetworkModule(javax.inject.Provider<authflow.AuthDao> session) {
        this.session = session;
    }

    /** The backend's base URL, from UrlConfig (the "app.backend.baseUrl" system property). */
    public String stringValue() {
        return new UrlConfig().getBackendBaseUrl();
    }

    /** The client's name that every call sends as User-Agent. */
    public String provideToken() {
        return "RailTickets-Android";
    }

    public Dispatcher dispatcher() {
        return new Dispatcher();
    }

    public LocalStore provideTokenStore() {
        return new LocalStore(session.get());
    }

    /**
     * Adds Accept, User-Agent and, when the token store holds one, the bearer token to each call;
     * a renewed token in the answer goes to the token store.
     */
    public Interceptor provideRequestHandler(RequestHandlerConfig config) {
        return chain -> {
            Request.Builder request = chain.request().newBuilder()
                    .header("Accept", "application/json")
                    .header("User-Agent", config.getClientName());
            String token = config.getTokenStore().getToken();
            if (token != null && !token.isEmpty() && chain.request().header("Authorization") == null) {
                request.header("Authorization", "Bearer " + token);
            }
            okhttp3.Response response = chain.proceed(request.build());
            String renewed = response.header(RENEWED_TOKEN_HEADER);
            if (renewed != null) {
                config.getTokenStore().setToken(renewed);
            }
            return response;
        };
    }

    /**
     * Answers a 401 once: with a new token from the source (different from the one sent) the call
     * is retried with it; otherwise the 401 stands.
     */
    public Authenticator provideLocation(LocationSource source) {
        return (route, response) -> {
            if (response.priorResponse() != null) {
                return null;
            }
            String token = source.renewToken();
            String sent = response.request().header("Authorization");
            if (token == null || token.isEmpty() || ("Bearer " + token).equals(sent)) {
                return null;
            }
            return response.request().newBuilder().header("Authorization", "Bearer " + token).build();
        };
    }

    /** The OkHttp client over the dispatcher, with the request handler and the authenticator. */
    public OkHttpClient httpClient(Dispatcher dispatcher, Interceptor requestHandler, Authenticator authenticator) {
        return new OkHttpClient.Builder()
                .dispatcher(dispatcher)
                .addInterceptor(requestHandler)
                .authenticator(authenticator)
                .build();
    }

    /** The backend client's Repository (RepositoryFactory). */
    public data.Repository repository(data.Store store, network.Dispatcher apiClient,
            network.Dispatcher dispatcher, data.Auth auth) {
        return new data.Repository();
    }

    /** The session's Interceptor (SessionFactory). */
    public network.Interceptor interceptor(data.Repository repository, config.ConfigManager2 config,
            com.selridex.app.persistence.SecureStorageManager secureStorageManager, LocalStore localStore) {
        return new network.Interceptor();
    }

    /** An HttpClient: an OkHttp client's newCall (ServiceFactory). */
    public network.HttpClient httpClient(data.Repository repository, network.Dispatcher apiClient,
            data.RemoteSource remoteSource, network.Interceptor dispatcher, network.Interceptor http,
            LocalStore localStore, config.ConfigManager2 environment, data.Mapper mapper, boolean isDebug) {
        return new OkHttpClient()::newCall;
    }

    public Retrofit.Builder retrofitBuilder(OkHttpClient apiClient, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(apiClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    public TransportApi provideRetrofitService(Retrofit.Builder builder) {
        return builder.build().create(TransportApi.class);
    }
}
