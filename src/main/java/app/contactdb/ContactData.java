/*
 * Holds one contact row as plain fields with getters and setters for id, name, phone number,
 * visibility and color tag, with no validation. It implements Serializable. ContactDaoImpl fills
 * it column by column through the setters and reads it back through the getters when binding an
 * insert.
 */
package app.contactdb;

import java.io.Serializable;

public class ContactData implements Serializable {
    private int contactId;
    private String contactName;
    private String phoneNumber;
    /**
     * ContactDaoImpl stores this flag in the show column as 1 or 0.
     */
    private boolean visible;
    private String colorTag;

    public String getColorTag() {
        return colorTag;
    }
    public int getContactId() {
        return contactId;
    }
    
    public String getContactName() {
        return contactName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setColorTag(String colorTag) {
        this.colorTag = colorTag;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }


}
