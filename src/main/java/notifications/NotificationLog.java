package notifications;

/**
 * One row of the PackageData table: the package name of an app remembered for the edge.
 * setPackageName and getPackageName read and write the packageName column.
 */
public class NotificationLog {

    private int id;

    private String packageName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
