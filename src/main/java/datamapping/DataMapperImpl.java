package datamapping;

/** The DataMapper that app.di.fragment.FragmentModule binds. */
public class DataMapperImpl implements DataMapper {
}
