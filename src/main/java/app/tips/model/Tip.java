/*
 * Holds one trading tip as twelve private String fields behind bean-style getters and setters,
 * with no validation or conversion. No constructor is declared, so the implicit no-argument one
 * yields an object whose fields are all null until each setter runs. Target1 can be read through
 * two getters that return the same field.
 */
package app.tips.model;

public class Tip {

    /**
     * Every value, including isBuy and each Hit field, is a String, so callers compare text rather
     * than booleans or numbers.
     */
    private String companyName;
    private String date;
    private String isBuy;
    private String position;
    private String stopLoss;
    private String stopLossHit;
    private String target1;
    private String target1Hit;
    private String target2;
    private String target2Hit;
    private String target3;
    private String target3Hit;

    public String getCompanyName() {
        return companyName;
    }
    public String getDate() {
        return date;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getPosition() {
        return position;
    }
    public String getStopLoss() {
        return stopLoss;
    }
    public String getStopLossHit() {
        return stopLossHit;
    }
    public String getTarget1() {
        return target1;
    }
    public String getTarget1Hit() {
        return target1Hit;
    }
    public String getTarget2() {
        return target2;
    }
    public String getTarget2Hit() {
        return target2Hit;
    }
    public String getTarget3() {
        return target3;
    }
    public String getTarget3Hit() {
        return target3Hit;
    }

    /**
     * Returns exactly what getTarget1 returns, because both read target1; renaming that field
     * means updating both getters.
     */
    public String gettarget1() {
        return target1;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setStopLoss(String stopLoss) {
        this.stopLoss = stopLoss;
    }

    public void setStopLossHit(String stopLossHit) {
        this.stopLossHit = stopLossHit;
    }

    /**
     * Writes the single field that both getTarget1 and gettarget1 read.
     */
    public void setTarget1(String target1) {
        this.target1 = target1;
    }

    public void setTarget1Hit(String target1Hit) {
        this.target1Hit = target1Hit;
    }

    public void setTarget2(String target2) {
        this.target2 = target2;
    }

    public void setTarget2Hit(String target2Hit) {
        this.target2Hit = target2Hit;
    }

    public void setTarget3(String target3) {
        this.target3 = target3;
    }

    public void setTarget3Hit(String target3Hit) {
        this.target3Hit = target3Hit;
    }
}
