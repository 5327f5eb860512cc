package file;

import java.util.List;

import model.FileItem;

/**
 * Picked files. getAll lists the files on the edge (show=1), getRecent the others.
 */
public interface FileDao {

    void insert(FileItem item);

    void delete(FileItem item);

    void updateShow(boolean show, int id);

    List<FileItem> getAll();

    List<FileItem> getRecent();
}
