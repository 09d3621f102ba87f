package mappers;

/**
 * Maps the journey form's fields to the request models; the journey presenters are built with it.
 */
public interface FormMapper {
}
