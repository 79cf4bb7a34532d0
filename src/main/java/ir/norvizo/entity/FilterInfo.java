/*
 * Pairs a filter's uid with its type string, as produced by FilterManager.getFilters.
 */
package ir.norvizo.entity;

public class FilterInfo {

	public long uid;
	public String type;

	public FilterInfo(long uid, String type) {
		this.uid = uid;
		this.type = type;
	}
}
