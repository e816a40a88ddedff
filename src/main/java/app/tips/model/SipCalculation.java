/*
 * Holds one row of SIP figures as seven public String fields and does no arithmetic; whatever text
 * the caller passes is stored and returned unchanged. The two constructors differ only in whether
 * totalinvestment is filled, and clicktab is carried as a plain String alongside the other values.
 */
package app.tips.model;

public class SipCalculation {

    public String sipamount;
    public String eightPer;
    public String twelvePer;
    public String fiftenPer;
    public String twentyPer;
    public String clicktab;
    public String totalinvestment;

    /**
     * Leaves all fields null, for callers that fill them one field at a time.
     */
    public SipCalculation() {
    }

    /**
     * Leaves totalinvestment null, so getTotalinvestment on such an object returns null.
     */
    public SipCalculation(String sipamount, String eightPer, String twelvePer, String fiftenPer, String twentyPer,String clicktab) {
        this.sipamount = sipamount;
        this.eightPer = eightPer;
        this.twelvePer = twelvePer;
        this.fiftenPer = fiftenPer;
        this.twentyPer = twentyPer;
        this.clicktab = clicktab;
    }

    /**
     * Takes the same values as the six-argument form with totalinvestment inserted second; a call
     * that passes only six Strings resolves to the other constructor instead.
     */
    public SipCalculation(String sipamount,String totalinvestment, String eightPer, String twelvePer, String fiftenPer, String twentyPer,String clicktab) {
        this.sipamount = sipamount;
        this.totalinvestment = totalinvestment;
        this.eightPer = eightPer;
        this.twelvePer = twelvePer;
        this.fiftenPer = fiftenPer;
        this.twentyPer = twentyPer;
        this.clicktab = clicktab;
    }

    public String getClicktab() {
        return clicktab;
    }

    public String getEightPer() {
        return eightPer;
    }

    public String getFiftenPer() {
        return fiftenPer;
    }

    public String getSipamount() {
        return sipamount;
    }

    public String getTotalinvestment() {
        return totalinvestment;
    }

    public String getTwelvePer() {
        return twelvePer;
    }

    public String getTwentyPer() {
        return twentyPer;
    }

    public void setClicktab(String clicktab) {
        this.clicktab = clicktab;
    }

    public void setEightPer(String eightPer) {
        this.eightPer = eightPer;
    }

    public void setFiftenPer(String fiftenPer) {
        this.fiftenPer = fiftenPer;
    }

    public void setSipamount(String sipamount) {
        this.sipamount = sipamount;
    }

    public void setTotalinvestment(String totalinvestment) {
        this.totalinvestment = totalinvestment;
    }

    public void setTwelvePer(String twelvePer) {
        this.twelvePer = twelvePer;
    }

    public void setTwentyPer(String twentyPer) {
        this.twentyPer = twentyPer;
    }
}
