/*
 * Declares the same twelve String fields as Tip but exposes fewer of them: it offers getters and
 * setters only for companyName, date, isBuy, position, stopLoss and the three targets. Like Tip,
 * it declares no constructor, so every field starts out null.
 */
package app.tips.model;

public class TipSummary {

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
    public String getTarget2() {
        return target2;
    }
    public String getTarget3() {
        return target3;
    }
    /**
     * This is the only reader of target1 here; unlike Tip, there is no getTarget1, so code that
     * expects that exact name finds nothing.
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

    public void setTarget1(String target1) {
        this.target1 = target1;
    }

    public void setTarget2(String target2) {
        this.target2 = target2;
    }

    public void setTarget3(String target3) {
        this.target3 = target3;
    }

}
