/*
 * The view model that the screens share: the classification's wallpapers, the search results, and
 * whether the previewed wallpaper is liked, each filled by a SearchCoroutine.
 */
package app.element.room;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.paperapp.lenscape.DApp;

import java.util.List;

public final class SearchViewModel extends ViewModel {
    /** Whether the previewed wallpaper is liked. */
    public final MutableLiveData<Boolean> isLiked = new MutableLiveData<>();
    /** The wallpapers of the tag last requested. */
    public final MutableLiveData<List<WallpaperData>> wallpapers = new MutableLiveData<>();
    /** Search results. */
    public final MutableLiveData<List<WallpaperData>> searchResults = new MutableLiveData<>();
    /** The tag whose wallpapers were last requested. */
    public String loadedTag = "";
    private final ElementLookup repository = new ElementLookup(DApp.database.getElementDao());

    public ElementLookup getRepository() {
        return repository;
    }
}
