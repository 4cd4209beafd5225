package com.mironor.mvp;

/**
 * Marker type of the presenters a chao BaseActivity/BaseFragment holds (setPresenter).
 */
public interface BasePresenter {
}
