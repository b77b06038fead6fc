/*
 * Holds one account's name, code, location and a list of session entries as a mutable,
 * serializable bean. Each field is read and written only through its own getter and setter, with
 * no checks and no defaults.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AccountSummary implements Serializable {
    private String lastName;
    private String firstName;
    /**
     * The list is stored and returned by reference, so callers share one list object; it stays
     * null until setEntries is called.
     */
    private ArrayList<SessionInfo> entries;
    private String accountCode;
    /**
     * Set on its own; nothing here keeps it equal to the size of entries.
     */
    private int entryTotal;
    private String city;
    private String country;

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public ArrayList<SessionInfo> getEntries() {
        return entries;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public int getEntryTotal() {
        return entryTotal;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setEntries(ArrayList<SessionInfo> entries) {
        this.entries = entries;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setEntryTotal(int entryTotal) {
        this.entryTotal = entryTotal;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
