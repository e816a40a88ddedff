package l.a.a.d;

/**
 * Stand-in for EazeGraph's PieModel (not served): one slice of a pie chart. The label would
 * go to a legend, which the stand-in chart does not draw.
 */
public class a {

    private final float value;
    private final int color;

    public a(String label, float value, int color) {
        this.value = value;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
