/*
 * Declares the queries on the AppData table: listing rows by the show or social flag, setting
 * either flag for one id, counting rows, inserting one row and clearing the table.
 */
package data.apps;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AppDataDao {
    @Query("SELECT * FROM AppData WHERE show=1")
    List<AppData> getVisibleApps();

    @Query("UPDATE AppData SET show=:show WHERE id = :id")
    void updateShow(boolean show, int id);

    @Query("DELETE FROM AppData")
    void deleteAll();

    @Query("SELECT * FROM AppData WHERE show=0")
    List<AppData> getHiddenApps();

    /**
     * COUNT(name) counts only rows whose name is not NULL.
     */
    @Query("SELECT COUNT(name) FROM AppData")
    int countApps();

    @Query("UPDATE AppData SET social=:social WHERE id = :id")
    void updateSocial(boolean social, int id);

    @Query("SELECT * FROM AppData WHERE social=1")
    List<AppData> getSocialApps();

    @Insert
    void insert(AppData data);

    @Query("SELECT * FROM AppData WHERE social=0")
    List<AppData> getNonSocialApps();
}
