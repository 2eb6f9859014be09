package dradelia.entity.domain;

/**
 * The domain a valuation is unified over.
 */
public abstract class Domain {
}
