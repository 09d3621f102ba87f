package mapdi;

import app.dalrenia.map.DalreNiaMapFragment;

/**
 * Fills the injectable fields of the bus calling-points map.
 */
public interface MapFragmentComponent {
    void inject(DalreNiaMapFragment fragment);
}
