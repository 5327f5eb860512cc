package edge;

import java.util.List;

import model.EdgeItem;

/**
 * Pages of the edge panel. Lists come ordered by newPosition; the selected ones are the pages
 * shown.
 */
public interface EdgeDao {

    List<EdgeItem> getAll();

    List<EdgeItem> getEdges();

    /**
     * The selected pages in reverse order, for the panel on the left side.
     */
    List<EdgeItem> getEdgesForLeftSide();

    int count();

    int getEnabledCount();

    /**
     * Returns null when no row has the name.
     */
    EdgeItem findByName(String name);

    void insert(EdgeItem item);

    void deleteAll();

    void updateEnabled(boolean enabled, int id);

    void updateColor(int id, String color);
}
