package app.payment;

public class CreditCardTypes {
    // Card-type names in the order of their numeric codes (1 = Visa ...); 0 = unknown.
    private static final String[] NAMES = {"visa", "mastercard", "americanexpress", "discover", "dinersclub", "jcb"};

    // The numeric code of a card type given as its code ("2") or its name ("MasterCard", "American Express").
    public static int fromString(String value) {
        if (value == null)
            return 0;
        String name = value.trim();
        try {
            return Integer.parseInt(name);
        } catch (NumberFormatException e) {
            name = name.replace(" ", "").toLowerCase();
        }
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name))
                return i + 1;
        }
        return 0;
    }
}
