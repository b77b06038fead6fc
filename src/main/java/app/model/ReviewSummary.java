/*
 * Plain mutable holder for a title, notes, a count and a list of ContactCard items; unlike the
 * request classes it implements no serialization interface.
 */
package app.model;

import java.util.ArrayList;

public class ReviewSummary {
	private String title = "Review Ride";
	private String notes = "";
	private int count = 0;
	private ArrayList<ContactCard> items = new ArrayList<ContactCard>();

	public String getTitle() {
		return title;
	}
	
	public String getNotes() {
		return notes;
	}

	public int getCount() {
		return count;
	}
	
	public ArrayList<ContactCard> getItems() {
		return items;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setCount(int count) {
		this.count = count;
	}
	
	/**
	 * Stores the caller's list itself, so later changes to that list show through getItems.
	 */
	public void setItems(ArrayList<ContactCard> items) {
		this.items = items;
	}
	
	public ReviewSummary() {
		count = 0;
		notes = "";
		title = "Review Ride";
		items = new ArrayList<ContactCard>();
	}
	
}
