package datamapping;

/** Maps a fragment's data for display. */
public interface DataMapper {
}
