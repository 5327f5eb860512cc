package browser;

import java.util.List;

import app.model.BrowserLink;

/**
 * Saved links. The edge links are those with show=1; the rest are listed as URL links.
 */
public interface BrowserDao {

    void insert(BrowserLink link);

    void delete(BrowserLink link);

    List<BrowserLink> getAll();

    int count();

    List<BrowserLink> getEdgeLinks();

    List<BrowserLink> getUrlLinks();

    void updateOnEdge(boolean onEdge, int id);
}
