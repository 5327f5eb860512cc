package com.lorsaria.calnodex.model;

/**
 * One calendar event row: the task (event title), its "dd-MM" date, its "HH:mm-HH:mm" time and
 * a "#RRGGBB" colour for the row background.
 */
public class CalenderData {

    private String task;
    private String date;
    private String time;
    private String color;

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
