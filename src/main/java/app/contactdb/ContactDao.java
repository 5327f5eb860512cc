/*
 * Declares the contact storage operations: insert, updates of name, number or visibility by id,
 * lookups by name or number, and queries over visible or all rows.
 */
package app.contactdb;

import java.util.List;

public interface ContactDao {

    void insert(ContactData contactData);

    void updateNumber(String number,int contactId);

    void updateName(String name,int contactId);

    ContactData findByName(String name);

    ContactData findByNumber(String number);

    List<ContactData> getVisibleContacts();

    boolean existsByNumber(String number);

    void updateVisibility(boolean isVisible, int contactId);

    int countVisible();

    boolean isVisibleById(int contactId);

    List<ContactData> getAll();
}
