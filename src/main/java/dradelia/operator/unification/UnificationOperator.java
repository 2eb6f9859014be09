/*
 * Abstract base for operators that turn a valuation into one of another type over a domain; the
 * provider sets its string fields after instantiation, and subclasses supply only unify.
 */
package dradelia.operator.unification;

import dradelia.entity.domain.Domain;
import dradelia.entity.extensionenum.ExtensionEnum;
import dradelia.entity.valuation.Valuation;

public abstract class UnificationOperator {
	protected String id;
	protected String name;
	protected String source_valuation_id;
	protected String final_valuation_id;
	
	/**
	 * Attribute keys read from extension registry entries; source_valuation names the nested
	 * entries that carry source_valuation_type and, optionally, specific_method.
	 */
	public enum Fields implements ExtensionEnum {
		id, name, implementation, 
		source_valuation, final_valuation, source_valuation_type, final_valuation_type,
		specific_method
	}
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getSourceValuationId() {
		return source_valuation_id;
	}
	
	public void setSourceValuationId(String source_valuation_id) {
		this.source_valuation_id = source_valuation_id;
	}
	
	public String getFinalValuationId() {
		return final_valuation_id;
	}
	
	public void setFinalValuationId(String final_valuation_id) {
		this.final_valuation_id = final_valuation_id;
	}
	
	public abstract Valuation unify(Domain domain, Valuation s_valuation);
}
