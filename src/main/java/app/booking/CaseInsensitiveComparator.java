/*
 * Orders Airline objects by name without regard to case, so "abc" and "ABC" compare equal and
 * "abc" sorts before "ABD".
 */
package app.booking;

import java.util.Comparator;

import models.Airline;

class CaseInsensitiveComparator implements Comparator<Airline> {

    @Override
    public int compare(Airline airline1, Airline airline2) {
    	
    	String leftString = airline1.getName();
    	String rightString = airline2.getName();
        
        return leftString.compareToIgnoreCase(rightString);
    }
}
