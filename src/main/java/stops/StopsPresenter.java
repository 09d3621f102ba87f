package stops;

import java.util.List;

/**
 * Works out which bus stops the real-time tab offers.
 */
public interface StopsPresenter {

    /**
     * The given stop (when not null) followed by the user's favourite bus stops, each once.
     */
    List<String> loadStops(String currentStop);
}
