/*
 * Access to saved world clocks: list, insert, delete, and time zone name lookup.
 */
package worldclock.data;

import java.util.List;

public interface WorldClockDao {

    List<WorldClockData> getAll();

    void delete(WorldClockData clockData);

    String findTimeZoneName(String timeZone);

    void insert(WorldClockData clockData);
}
