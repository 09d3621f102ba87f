package app.api.bookings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The customer's bookings.
 * As the railcard purchase screens read it ("train/customer/GetTitles"): the customer titles
 * (Mr, Mrs, ...) the backend offers, under data.titles.
 */
public class BookingsResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("titles")
        private List<Title> titles;

        public List<Title> getTitles() {
            return titles;
        }

        public static class Title {
            @SerializedName("id")
            private String id;

            @SerializedName("name")
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
