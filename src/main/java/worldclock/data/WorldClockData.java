/*
 * Serializable holder for one saved world clock: an integer id plus time zone name and colour
 * strings. The id stays 0 until set, which the DAO insert writes as NULL.
 */
package worldclock.data;

import java.io.Serializable;

public class WorldClockData implements Serializable {

    private int clockId;

    private String timeZoneName;

    private String color;

    public String getColor() {
        return color;
    }

    public int getClockId() {
        return clockId;
    }

    public String getTimeZoneName() {
        return timeZoneName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setClockId(int clockId) {
        this.clockId = clockId;
    }

    public void setTimeZoneName(String timeZoneName) {
        this.timeZoneName = timeZoneName;
    }
}
