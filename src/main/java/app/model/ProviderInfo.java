/*
 * Plain holder for a provider's name, street, city, zip, a count and a rating, with no base class.
 * String fields start empty and ints start at zero, so getters on a new instance return no nulls.
 * Setters store whatever they receive, null included, without checks.
 */
package app.model;

public class ProviderInfo {
    
    public int getRating() {
        return rating;
    }

    public String getZip() {
        return zip;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }
    
    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * Empty-string defaults let callers compare or concatenate without null checks until a setter
     * stores null.
     */
    private String name           ="";
    private String street         ="";
    private String city           ="";
    private String zip            ="";
    
    /**
     * Neither count nor rating is range-checked; a negative value is stored as given.
     */
    private int    count          =0;
    private int    rating         =0;
}
