package dradelia.entity.valuation;

/**
 * A valuation. Its id is its type key, e.g. "numeric".
 */
public abstract class Valuation {
	protected String id;
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
}
