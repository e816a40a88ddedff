/*
 * Carries one market quote as seven public String fields, with nothing parsed or computed. Three
 * constructors fill different subsets of the fields. Any field a constructor skips stays null
 * until its setter runs or it is assigned directly, so callers should expect null for change and
 * image on items built with the shorter constructors.
 */
package app.tips.model;

public class MarketItem {

    public String name;
    public String date;
    public String currentValue;
    public String change;
    public String percentChange;
    public String comeFrom;
    public String image;

    /**
     * Leaves all seven fields null; values arrive only through setters or direct field writes.
     */
    public MarketItem() {
    }

    /**
     * Sets five fields and leaves change and image null, so getChange on such an item returns
     * null.
     */
    public MarketItem(String name,String date,String currentValue,String percentChange,String comeFrom) {
        this.name = name;
        this.date = date;
        this.currentValue = currentValue;
        this.percentChange = percentChange;
        this.comeFrom = comeFrom;
    }

    /**
     * Sets six fields; only image stays null.
     */
    public MarketItem(String name,String date,String currentValue,String change,String percentChange,String comeFrom) {
        this.name = name;
        this.date = date;
        this.currentValue = currentValue;
        this.change = change;
        this.percentChange = percentChange;
        this.comeFrom = comeFrom;
    }

    /**
     * Image comes fourth here, between currentValue and change; every parameter is a String, so a
     * swapped argument still compiles and its value lands in the wrong field.
     */
    public MarketItem(String name, String date, String currentValue, String image,String change,String percentChange, String comeFrom) {
        this.name = name;
        this.date = date;
        this.currentValue = currentValue;
        this.image = image;
        this.change = change;
        this.percentChange = percentChange;
        this.comeFrom = comeFrom;

    }

    public String getChange() {
        return change;
    }

    public String getComeFrom() {
        return comeFrom;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPercentChange() {
        return percentChange;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercentChange(String percentChange) {
        this.percentChange = percentChange;
    }
}
