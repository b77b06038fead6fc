package app.booking;

import java.util.Comparator;

import models.Airline;

class CaseInsensitiveComparator implements Comparator<Airline> {

    @Override
    public int compare(Airline i1, Airline i2) {
    	
    	String leftString = i1.getName();
    	String rightString = i2.getName();
        
        return leftString.compareToIgnoreCase(rightString);
    }
}
