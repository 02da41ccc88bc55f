/*
 * Live data of a query over some tables of the app database, run again whenever one of them
 * changes while it is observed: it follows the live data that Room's invalidation tracker makes.
 */
package persistence;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

import com.paperapp.lenscape.element.AppDataBase_Impl;

import app.element.room.LiveDataContainer;

public final class TrackingLiveData extends LiveData<Object> {
    private final LiveData<Object> source;
    private final Observer<Object> forward = this::setValue;

    public TrackingLiveData(AppDataBase_Impl database, LiveDataContainer container, String[] tables, QueryTask query) {
        this.source = database.getInvalidationTracker().createLiveData(tables, false, query::invoke);
    }

    @Override
    protected void onActive() {
        source.observeForever(forward);
    }

    @Override
    protected void onInactive() {
        source.removeObserver(forward);
    }
}
