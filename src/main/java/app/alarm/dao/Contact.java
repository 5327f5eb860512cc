/*
 * Holds one alarm's settings as a plain mutable bean whose setters store values without checks.
 * AlarmDao takes and returns whole instances, and it also updates a few fields by id on their own.
 * Implementing Serializable lets an instance be written out and read back through Java
 * serialization, for example when it is passed as an extra.
 */
package app.alarm.dao;

import java.io.Serializable;

/**
 * Serializable alarm record; fields stay 0 or null until their setter is called.
 */
public class Contact implements Serializable {

  private int selectedMinute;
  private int selectedYear;
  private int defaultSnoozeQuantity;
  private int temporarySnoozeQuantity;
  /**
   * Kept as int, while AlarmDao's id parameters are long, so passing this value to findById or the
   * update methods widens it.
   */
  private int id;
  private int selectedMonth;
  /**
   * Stored as an int and not a boolean; the setter takes any value, so readers must not assume the
   * value is only 0 or 1.
   */
  private int vibrate;
  private int selectedDate;
  private int selectedHour;
  /**
   * AlarmDao.updatePendingIntent writes this column by id, so a stored record can change without a
   * full update of this object.
   */
  private int pendingIntent;
  private int snooze;
  /**
   * AlarmDao.updateSelected changes this value by id alone, so a Contact loaded earlier can hold
   * an older value than the one stored.
   */
  private int selected;
  private int snoozeTime;
  /**
   * Kept as free text; AlarmDao.existsByTime matches records on a string, so the format used here
   * must match the one callers pass there.
   */
  private String time;
  private String title;
  private String color;
  private int repeating;
  /**
   * A plain string with no parsing here; its layout is whatever the code that writes and reads it
   * agrees on.
   */
  private String repeatingDays;

  public void setRepeatingDays(String repeatingDays) {
    this.repeatingDays = repeatingDays;
  }

  public void setSelectedDate(int selectedDate) {
    this.selectedDate = selectedDate;
  }

  public void setSelectedHour(int selectedHour) {
    this.selectedHour = selectedHour;
  }

  public void setSelectedMinute(int selectedMinute) {
    this.selectedMinute = selectedMinute;
  }

  public void setSelectedMonth(int selectedMonth) {
    this.selectedMonth = selectedMonth;
  }

  public void setSelectedYear(int selectedYear) {
    this.selectedYear = selectedYear;
  }

  public void setSnoozeTime(int snoozeTime) {
    this.snoozeTime = snoozeTime;
  }

  public void setTemporarySnoozeQuantity(int temporarySnoozeQuantity) {
    this.temporarySnoozeQuantity = temporarySnoozeQuantity;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getColor() {
    return color;
  }

  public int getDefaultSnoozeQuantity() {
    return defaultSnoozeQuantity;
  }

  public int getId() {
    return id;
  }

  public int getRepeating() {
    return repeating;
  }

  public int getSelected() {
    return selected;
  }

  public int getSnooze() {
    return snooze;
  }

  public int getVibrate() {
    return vibrate;
  }

  public int getPendingIntent() {
    return pendingIntent;
  }

  public String getRepeatingDays() {
    return repeatingDays;
  }

  public int getSelectedDate() {
    return selectedDate;
  }

  public int getSelectedHour() {
    return selectedHour;
  }

  public int getSelectedMinute() {
    return selectedMinute;
  }

  public int getSelectedMonth() {
    return selectedMonth;
  }

  public int getSelectedYear() {
    return selectedYear;
  }

  public int getSnoozeTime() {
    return snoozeTime;
  }

  public int getTemporarySnoozeQuantity() {
    return temporarySnoozeQuantity;
  }

  public String getTime() {
    return time;
  }

  public String getTitle() {
    return title;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public void setDefaultSnoozeQuantity(int defaultSnoozeQuantity) {
    this.defaultSnoozeQuantity = defaultSnoozeQuantity;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setRepeating(int repeating) {
    this.repeating = repeating;
  }

  public void setSelected(int selected) {
    this.selected = selected;
  }

  public void setSnooze(int snooze) {
    this.snooze = snooze;
  }

  public void setVibrate(int vibrate) {
    this.vibrate = vibrate;
  }

  public void setPendingIntent(int pendingIntent) {
    this.pendingIntent = pendingIntent;
  }

}
