/*
 * Routes http and https Uri models to whatever GlideUrl-to-stream loader the registry supplies,
 * turning each Uri into a GlideUrl built from its string form.
 */
package loader;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class UriToUrlLoader implements ModelLoader<Uri, InputStream> {
  private static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(
      Arrays.asList("http", "https")));

  private final ModelLoader<GlideUrl, InputStream> urlLoader;

  public UriToUrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
    this.urlLoader = urlLoader;
  }

  @Override
  public LoadData<InputStream> buildLoadData(Uri model, int width, int height, com.bumptech.glide.load.Options options) {
    return urlLoader.buildLoadData(new GlideUrl(model.toString()), width, height, options);
  }

  @Override
  public boolean handles(Uri model) {
    // The scheme match is case-sensitive. A Uri with no scheme gives null, which the set does not
    // contain, so that Uri is not handled.
    return SUPPORTED_SCHEMES.contains(model.getScheme());
  }

  /**
   * Factory for producing {@link UriToUrlLoader}s.
   */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // The delegate comes from the registry, so it is whichever loader is registered for GlideUrl
      // to InputStream, such as HttpGlideUrlLoader.
      return new UriToUrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
    }
  }
}
