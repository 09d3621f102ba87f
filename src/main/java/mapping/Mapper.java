package mapping;

/** The mapper that SearchModuleProvider hands the ticket search form. */
public interface Mapper {
}
