package conversion;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/** The converter the app's Retrofit APIs read and write JSON with. */
public final class ConverterFactoryProvider {

    public static Converter.Factory create() {
        return GsonConverterFactory.create();
    }
}
