/*
 * Exposes the touch-trigger settings as LiveData for a settings screen and writes every change
 * back through a repository. The constructor reads each stored value once through
 * TouchRepositoryImpl, so observers see the persisted values as soon as they attach. Each setter
 * updates its LiveData first and persists second, which keeps the in-memory value and storage in
 * step. TouchRepositoryImpl reads through the TouchSharedPreference singleton, so that singleton
 * must be given a Context before this view model is constructed.
 */
package com.lorsaria.calnodex.activities.settings.touch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorsaria.calnodex.activities.settings.touch.data.TouchRepository;
import com.lorsaria.calnodex.activities.settings.touch.data.TouchRepositoryImpl;

public class TouchViewModel extends ViewModel {

    /**
     * Created in the constructor rather than passed in, so this view model always persists through
     * the preference-backed implementation.
     */
    private TouchRepository mRepository;

    private MutableLiveData<Integer> mStyle;
    private MutableLiveData<Integer> mIconId;
    private MutableLiveData<Integer> mIconTransparent;

    private MutableLiveData<Integer> mGestureWidth;
    private MutableLiveData<Integer> mGestureHeight;
    private MutableLiveData<Integer> mGestureLocation;
    private MutableLiveData<Integer> mGestureTransparent;
    private MutableLiveData<String> mGestureColor;

    public TouchViewModel() {
        mRepository = new TouchRepositoryImpl();

        // setValue, not postValue, is used here, so the constructor must run on the main thread;
        // each value is present before any observer attaches.
        mStyle = new MutableLiveData<>();
        mStyle.setValue(mRepository.getTouchStyle());

        mIconId = new MutableLiveData<>();
        mIconId.setValue(mRepository.getIconId());

        mIconTransparent = new MutableLiveData<>();
        mIconTransparent.setValue(mRepository.getIconTransparent());

        mGestureWidth = new MutableLiveData<>();
        mGestureWidth.setValue(mRepository.getGestureWidth());

        mGestureHeight = new MutableLiveData<>();
        mGestureHeight.setValue(mRepository.getGestureHeight());

        mGestureLocation = new MutableLiveData<>();
        mGestureLocation.setValue(mRepository.getGestureLocation());

        mGestureTransparent = new MutableLiveData<>();
        mGestureTransparent.setValue(mRepository.getGestureTransparent());

        mGestureColor = new MutableLiveData<>();
        mGestureColor.setValue(mRepository.getGestureColor());
    }

    /**
     * Observers are notified before the value reaches storage. setValue requires the main thread,
     * so every setter here must be called from it.
     */
    public void setTouchStyle(int style) {
        mStyle.setValue(style);
        mRepository.setTouchStyle(style);
    }

    /**
     * Handed out as read-only LiveData, so callers can change the value only through the setters,
     * which also persist it.
     */
    public LiveData<Integer> getTouchStyle() {
        return mStyle;
    }

    public void setIconId(int iconId) {
        mIconId.setValue(iconId);
        mRepository.setIconId(iconId);
    }

    public LiveData<Integer> getIconId() {
        return mIconId;
    }

    public void setIconTransparent(int transparent) {
        mIconTransparent.setValue(transparent);
        mRepository.setIconTransparent(transparent);
    }

    public LiveData<Integer> getIconTransparent() {
        return mIconTransparent;
    }

    public void setGestureWidth(int width) {
        mGestureWidth.setValue(width);
        mRepository.setGestureWidth(width);
    }

    public LiveData<Integer> getGestureWidth() {
        return mGestureWidth;
    }

    public void setGestureHeight(int height) {
        mGestureHeight.setValue(height);
        mRepository.setGestureHeight(height);
    }

    public LiveData<Integer> getGestureHeight() {
        return mGestureHeight;
    }

    public void setGestureLocation(int location) {
        mGestureLocation.setValue(location);
        mRepository.setGestureLocation(location);
    }

    public LiveData<Integer> getGestureLocation() {
        return mGestureLocation;
    }

    /**
     * The color string is passed unchecked to both the LiveData and storage.
     */
    public void setGestureColor(String color) {
        mGestureColor.setValue(color);
        mRepository.setGestureColor(color);
    }

    public LiveData<String> getGestureColor() {
        return mGestureColor;
    }

    public void setGestureTransparent(int transparent) {
        mGestureTransparent.setValue(transparent);
        mRepository.setGestureTransparent(transparent);
    }

    public LiveData<Integer> getGestureTransparent() {
        return mGestureTransparent;
    }
}
