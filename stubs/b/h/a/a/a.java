package b.h.a.a;

/**
 * Stand-in for CountryCodePicker's Country (not served): a country's name and phone code.
 */
public class a {

    public final String name;
    /** The phone code without "+", e.g. "91". */
    public final String b;

    public a(String name, String phoneCode) {
        this.name = name;
        this.b = phoneCode;
    }
}
