/*
 * Holds one row of the AppData table: an integer primary key, a package name, a display name, and
 * two flags, show and social, which the DAO queries filter on and update one id at a time.
 */
package data.apps;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "AppData")
public class AppData implements Serializable {
    /**
     * With autoGenerate, leaving id at 0 before insert lets the database assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String packageName;
    private String name;
    private boolean show;
    private boolean social;

    public int getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isSocial() {
        return social;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setSocial(boolean social) {
        this.social = social;
    }
}
