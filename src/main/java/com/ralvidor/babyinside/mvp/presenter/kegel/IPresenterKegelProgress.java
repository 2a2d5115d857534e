/*
 * Contract for the progress screen presenter: attach and detach its view callback and store the
 * reminder toggle.
 */
package com.ralvidor.babyinside.mvp.presenter.kegel;

import com.ralvidor.babyinside.mvp.view.IPresenterKegelProgressCallback;

public interface IPresenterKegelProgress {
    void onCreateView(IPresenterKegelProgressCallback listener);
    void onDestroyView(IPresenterKegelProgressCallback listener);
    void onClickEnableRemindNotification(boolean isChecked);
}
