package network;

import okhttp3.Call;

/** The app's HTTP client as a Retrofit builder takes it: it makes the calls. */
public interface HttpClient extends Call.Factory {
}
