/*
 * Holds three public selection indices, each starting at -1 rather than 0, so unset differs from
 * the first position.
 */
package app.model;

public class SelectedIndices {
	public int primaryIndex = -1;
	public int secondaryIndex = -1;
	public int tertiaryIndex = -1;
}
