package app.payment;

public class CreditCardTypes {
    // Card-type brand names in the order of their numeric codes (1 = Visa ...); 0 = unknown.
    private static final String[] NAMES = {"Visa", "MasterCard", "American Express", "Discover", "Diners Club", "JCB"};

    // The numeric code of a card type given as its code ("2") or its name ("MasterCard", "American Express").
    public static int fromString(String value) {
        if (value == null)
            return 0;
        String name = value.trim();
        try {
            // Numeric text is returned as is, even outside the known codes: "9" gives 9 and "-1"
            // gives -1, and toName maps both to "".
            return Integer.parseInt(name);
        } catch (NumberFormatException e) {
            // Spaces and letter case are dropped on both sides, so "american express" matches
            // "American Express".
            name = name.replace(" ", "").toLowerCase();
        }
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].replace(" ", "").toLowerCase().equals(name))
                return i + 1;
        }
        return 0;
    }

    // The brand name of a card type given as its code or its name ("2" -> "MasterCard"), as the payment methods show it; "" when unknown.
    public static String toName(String value) {
        int code = fromString(value);
        return code <= 0 || code > NAMES.length ? "" : NAMES[code - 1];
    }
}
