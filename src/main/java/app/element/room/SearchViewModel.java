/*
 * The view model that the screens share: the classification's wallpapers, the search results, and
 * whether the previewed wallpaper is liked, each filled by a SearchCoroutine.
 */
package app.element.room;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z_2;

import com.paperapp.lenscape.DApp;

import java.util.List;

public final class SearchViewModel extends ViewModel {
    /** Whether the previewed wallpaper is liked. */
    public final z_2<Boolean> j = new z_2<>();
    /** The wallpapers of the tag last requested. */
    public final z_2<List<WallpaperData>> wallpapers = new z_2<>();
    /** Search results. */
    public final z_2<List<WallpaperData>> i = new z_2<>();
    /** The tag whose wallpapers were last requested. */
    public String loadedTag = "";
    private final ElementLookup repository = new ElementLookup(DApp.database.getElementDao());

    public ElementLookup getRepository() {
        return repository;
    }
}
